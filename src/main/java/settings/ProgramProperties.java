/*
 * Keeps named string settings in a file as one name=value line each, stored as two-byte chars
 * through DataOutputStream.writeChars. Subclasses supply the defaults. propertyList starts null
 * and is filled by readPropertiesFromFile, which every public accessor calls first, so the file is
 * read at most once per object unless saveDefaultPropertiesToFile replaces the list. Each change
 * edits the in-memory list and rewrites the whole file. Names are compared ignoring case, and a
 * missing name falls back to the subclass default, which is then stored.
 */
package settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

public abstract class ProgramProperties {

	protected String fileName;
	protected String filePath;
	/**
	 * Null until the first load; the loaders test it to skip reloading.
	 */
	protected Vector<MyProperty> propertyList;
	
	//the file is looked up in the working directory
	public ProgramProperties(String fileName) {
		this.fileName = fileName;
		this.filePath = "";
		this.propertyList = null;
	}
	
	public ProgramProperties(String fileName, String filePath) {
		this.fileName = fileName;
		this.filePath = filePath;
		this.propertyList = null;
	}
	
	public abstract Vector<MyProperty> getDefaultProperties();
	
	//add element to list and save to file
	public void addProperty(String name, String value){
		readPropertiesFromFile();
		propertyList.addElement(new MyProperty(name,value));
		savePropertiesToFile();
	}
	
	//remove elements with this name from list and save to file
	public void removeProperty(String name){
		readPropertiesFromFile();
		for(int i=0; i<propertyList.size(); i++){
			if(propertyList.elementAt(i).getName().equalsIgnoreCase(name)){
				propertyList.removeElementAt(i);
				// Steps back after a removal so the entry that moved into slot i is checked too;
				// with entries A, a, B and the name a, both A and a are removed.
				i--;
			}
		}
		savePropertiesToFile();
	}
	
	//change value of element for name and save to file
	public void changeProperty(String name, String value){
		readPropertiesFromFile();
		// An empty string means "not found" unless the name is stored; every value contains "", so
		// isPropertyValue(name, "") finds a stored empty value, which is then changed too.
		if(getStringPropertyValue(name).equals("")==false || isPropertyValue(name, "")){
			for(int i=0; i<propertyList.size(); i++){
				if(propertyList.elementAt(i).getName().equalsIgnoreCase(name)){
					propertyList.elementAt(i).setValue(value);
				}
			}
		}else addProperty(name, value);
		savePropertiesToFile();
	}
	
	public void readPropertiesFromFile(){
		if(propertyList!=null) return;
		System.out.println("readPropertiesFromFile() - ProgramProperties.java: pocetak");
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
			// On a missing or unreadable file the defaults become the list and are written to the
			// working directory file.
			saveDefaultPropertiesToFile();
			return;
		}
		
		//fill
		String[] lines = ulaz.split("\n");
		for(int i=0; i<lines.length; i++){
			propertyList.addElement(new MyProperty(lines[i].split("=")[0],lines[i].split("=", 2)[1]));
		}

		
		System.out.println("readPropertiesFromFile() - ProgramProperties.java: kraj - ucitano osobina="+propertyList.size());
		System.out.println("");
	}
	
	public void savePropertiesToFile(){
		String userDir = System.getProperty("user.dir");
		// Always the working directory plus fileName, even when filePath was given for reading.
		File f = new File(userDir+File.separator+fileName);
		DataOutputStream dos = null;
		try{
			dos = new DataOutputStream(new FileOutputStream(f));
			for(int i=0; i<propertyList.size(); i++){
				dos.writeChars( propertyList.elementAt(i).getName()+"="+propertyList.elementAt(i).getValue() );
				dos.writeChar('\n');
			}
			dos.close();
		}catch(Exception exc){
			exc.printStackTrace();
			try{ dos.close(); }catch(Exception ex){}
			return;
		}
	}
	
	public String getStringPropertyValue(String propertyName){
		readPropertiesFromFile();
		for(int i=0; i<propertyList.size(); i++){
			// When names repeat, the first case-insensitive match wins.
			if(propertyList.elementAt(i).getName().equalsIgnoreCase(propertyName)) 
				return propertyList.elementAt(i).getValue();
		}
		
		//check default list
		Vector<MyProperty> defLista = getDefaultProperties();
		boolean hasMP = false;
		String defaultValue = "";
		// There is no break, so if the defaults repeat a name the last one is used.
		for(int i=0; i<defLista.size(); i++){
			if(defLista.elementAt(i).getName().equalsIgnoreCase(propertyName)){
				hasMP = true;
				defaultValue = defLista.elementAt(i).getValue();
			}
		}
		if(hasMP){
			// Stores the default so later reads find it in the file; an unknown name stores
			// nothing and yields an empty string.
			addProperty(propertyName, defaultValue);
			return defaultValue;
		}
		
		return "";
	}
	
	public double[] getDoublePropertyValue(String propertyName){
		readPropertiesFromFile();
		String value = getStringPropertyValue(propertyName);
		// Example: SIZE 960,615 gives [960.0, 615.0], and a part that does not parse, such as yes,
		// becomes 0. parseDouble ignores surrounding spaces, so ' 62' reads as 62.
		if(value.indexOf(",")!=-1){
			String[] array = value.split(",");
			double[] values = new double[array.length];
			for(int i=0; i<array.length; i++){
				try{
					values[i] = Double.parseDouble(array[i]);
				}catch(NumberFormatException nfe){
					values[i] = 0;
				}
			}
			return values;
		}
			
		// Without a comma the whole value is one number: 356 gives [356.0], while an empty or text
		// value gives [0.0].
		double[] values = new double[1];
		try{
			values[0] = Double.parseDouble(value);
		}catch(NumberFormatException nfe){
			values[0] = 0;
		}
		return values;		
	}
	
	//proverava da li na zadati name postoji zadati value (npr. da li postoji movie_1 osobina)
	public boolean isPropertyValue(String name, String value){
		readPropertiesFromFile();
		for(int i=0; i<propertyList.size(); i++){
			if(propertyList.elementAt(i).getName().equalsIgnoreCase(name)){
				if(MyProperty.sadrzi(propertyList.elementAt(i).getValue(), value)==true) return true;
			}
		}
		return false;
	}
	
	public void saveDefaultPropertiesToFile(){
		System.out.println("saveDefaultPropertiesToFile() - ProgramProperties.java: pocetak");
		Vector<MyProperty> defaults = getDefaultProperties();
		// A fresh list replaces any loaded entries, so earlier additions are lost from memory and
		// from the file.
		propertyList = new Vector<MyProperty>();
		for(int i=0; i<defaults.size(); i++) propertyList.addElement(defaults.elementAt(i));
		savePropertiesToFile();
		System.out.println("saveDefaultPropertiesToFile() - ProgramProperties.java: kraj");
		System.out.println("");
	}
}
