/*
 * Window layout and user option settings, with defaults for location, size, column widths,
 * dividers, recent folders, download limits, tray and update choices. Several values are comma
 * lists, such as LOCATION 50,50, which getDoublePropertyValue splits into numbers. Unlike the base
 * loader, this one always reads the working directory plus fileName and ignores filePath. A failed
 * read writes the defaults, then opens Language_GUI on Main.jFrame before returning. A file that
 * is too large is also reset to the defaults.
 */
package settings;

import gui.Main;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import jezik.Language_GUI;

public class MainWindowProperties extends ProgramProperties{

	public MainWindowProperties(String fileName) {
		super(fileName);
	}
	
	public MainWindowProperties(String fileName, String filePath) {
		super(fileName, filePath);
	}
	
	@Override
	public Vector<MyProperty> getDefaultProperties(){
		Vector<MyProperty> list = new Vector<MyProperty>();
		list.addElement(new MyProperty("MAX", "no"));
		list.addElement(new MyProperty("LOCATION", "50,50"));
		list.addElement(new MyProperty("SIZE", "960,615"));
		list.addElement(new MyProperty("TABLE_SIMPLE", "200,100,140,65,65,60, 62, 180, 180"));
		list.addElement(new MyProperty("TABLE_COMPLEX", "380,360"));
		list.addElement(new MyProperty("DIVIDER1", "356"));
		list.addElement(new MyProperty("DIVIDER2", "200"));
		list.addElement(new MyProperty("LAST_DIR_1", "-"));
		list.addElement(new MyProperty("LAST_DIR_2", "-"));
		list.addElement(new MyProperty("LAST_DIR_3", "-"));
		// Computed on each call, so it follows the current working directory; on Unix, /home/app
		// gives /home/app/Downloads.
		list.addElement(new MyProperty("DOWNLOAD_DIR", System.getProperty("user.dir")+File.separator+"Downloads"));
		list.addElement(new MyProperty("CLIPBOARD_MONITOR", "yes"));
		list.addElement(new MyProperty("TYPE_OF_QUALITY", "1"));
		list.addElement(new MyProperty("PARALLEL_DOWNLOADS", "3"));
		list.addElement(new MyProperty("PARALLEL_CONVERTS", "1"));
		list.addElement(new MyProperty("CLEANING_D1", "yes"));
		list.addElement(new MyProperty("CLEANING_D2", "yes"));
		list.addElement(new MyProperty("CLEANING_D3", "no"));
		list.addElement(new MyProperty("STOP_PLAYER", "no"));
		list.addElement(new MyProperty("LAF", "Black Moon"));
		list.addElement(new MyProperty("SIMPLE_TABLE_MODEL", "no"));
		list.addElement(new MyProperty("STATUS_BAR", "12"));
		list.addElement(new MyProperty("TRAY_MIN", "yes"));
		list.addElement(new MyProperty("TRAY_MAX", "yes"));
		list.addElement(new MyProperty("TRAY_BALLON1", "yes"));
		list.addElement(new MyProperty("TRAY_BALLON2", "yes"));
		list.addElement(new MyProperty("UPDATE_TYPE", "1"));
		return list;
	}
	
	@Override
	public void readPropertiesFromFile(){
		if(propertyList!=null) return;
		System.out.println("readPropertiesFromFile() - MainWindowProperties.java: pocetak");
		propertyList = new Vector<MyProperty>();
		
		String userDir = System.getProperty("user.dir");
		File ulazniFajl = new File(userDir+File.separator+fileName);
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
			// No stack trace is printed here, unlike the other loaders; dis is still null when the
			// file could not be opened, and the inner catch absorbs the resulting exception.
			try{ dis.close(); }catch(Exception ex){}
			saveDefaultPropertiesToFile();
			Language_GUI lg = new Language_GUI(Main.jFrame);
			lg.setVisible(true);
			return;
		}
		
		//fill
		String[] lines = ulaz.split("\n");
		for(int i=0; i<lines.length; i++){
			// Each line is split at its first '='; TABLE_COMPLEX=380,360 gives name TABLE_COMPLEX
			// and value 380,360. The final newline adds no empty entry, because split drops
			// trailing empty strings.
			propertyList.addElement(new MyProperty(lines[i].split("=")[0],lines[i].split("=", 2)[1]));
		}

		Vector<MyProperty> defLista = getDefaultProperties();
		// 27 defaults give a limit of 54 entries; a larger file is replaced by the defaults.
		if(propertyList.size() > (defLista.size() * 2) ){
			System.out.println("-GRESKA!!! Opet se nenormalno povecava broj osobina u fajlu. popravljam.");
			saveDefaultPropertiesToFile();
		}
		
		System.out.println("readPropertiesFromFile() - MainWindowProperties.java: kraj - ucitano osobina="+propertyList.size());
		System.out.println("");
	}
}
