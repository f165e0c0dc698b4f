/*
 * Settings with fixed defaults for version, build, license, price and news entries, read from
 * filePath when it is set and otherwise from the working directory. The file is loaded once, into
 * the propertyList inherited from ProgramProperties, and the inherited lookups and edits then save
 * back to the working directory file. If reading fails, or the file holds more than twice as many
 * entries as the defaults, the defaults replace everything and are written out.
 */
package settings;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

public class DataBaseProperties extends ProgramProperties{

	public DataBaseProperties(String fileName) {
		super(fileName);
	}
	
	public DataBaseProperties(String fileName, String filePath) {
		super(fileName, filePath);
	}
	
	@Override
	public Vector<MyProperty> getDefaultProperties(){
		Vector<MyProperty> list = new Vector<MyProperty>();
		list.addElement(new MyProperty("VERSION", "1.00"));
		list.addElement(new MyProperty("VERSION_CHANGES", "1000"));
		list.addElement(new MyProperty("BUILD_DATE", "1274868915437"));
		list.addElement(new MyProperty("LICENSE", "free user"));
		list.addElement(new MyProperty("PRICE", "9.95"));
		list.addElement(new MyProperty("NEWS", "..."));
		return list;
	}

	@Override
	public void readPropertiesFromFile(){
		// A non-null list means the file was already loaded, so repeated calls do no file work.
		if(propertyList!=null) return;
		System.out.println("readPropertiesFromFile() - DataBaseProperties.java: pocetak");
		propertyList = new Vector<MyProperty>();
		
		File ulazniFajl = null;
		//file location
		if(filePath.equals("")){
			String userDir = System.getProperty("user.dir");
			ulazniFajl = new File(userDir+File.separator+fileName);
		}else{
			ulazniFajl = new File(filePath);
		}
		System.out.println("-koristim fajl: "+ulazniFajl.getPath());
		
		String ulaz = "";
		DataInputStream dis = null;
		char bajt;
		try{
			dis = new DataInputStream(new FileInputStream(ulazniFajl));
			try{
				// readChar consumes two bytes per char, matching writeChars in
				// savePropertiesToFile; the loop ends only when EOFException is thrown.
				while(true){
					bajt = dis.readChar();
					ulaz = ulaz + bajt;
				}
			}catch(EOFException EOFex){
				dis.close();
			}
		}catch(Exception exc){
			exc.printStackTrace();
			try{ dis.close(); }catch(Exception ex){}
			saveDefaultPropertiesToFile();
			return;
		}
		
		//fill
		String[] lines = ulaz.split("\n");
		for(int i=0; i<lines.length; i++){
			// Each line must contain '='; a line without it throws ArrayIndexOutOfBounds. The value
			// is all after the first '=', so it may be empty or hold '='.
			propertyList.addElement(new MyProperty(lines[i].split("=")[0], lines[i].split("=", 2)[1]));
		}

		Vector<MyProperty> defLista = getDefaultProperties();
		// With six defaults the limit is twelve: a file with 13 entries is discarded and rewritten
		// with the six defaults.
		if(propertyList.size() > (defLista.size() * 2) ){
			System.out.println("-GRESKA!!! Opet se nenormalno povecava broj osobina u fajlu. popravljam.");
			saveDefaultPropertiesToFile();
		}
		
		System.out.println("readPropertiesFromFile() - DataBaseProperties.java: kraj - ucitano osobina="+propertyList.size());
		System.out.println("");
	}
}
