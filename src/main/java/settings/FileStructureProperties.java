/*
 * Describes every regular file under the working directory as one property per file, keyed by file
 * name, and turns the stored entries back into FileNode objects. getDefaultProperties rescans the
 * whole tree on each call, clearing fileList and refilling it through the recursive
 * findFileWithRoot. getFileList loads the stored list and splits each value on TEXT_SEPARATOR, so
 * both sides must keep the same five-field order.
 */
package settings;

import checksum.MyCRC32;

import java.io.File;
import java.util.Vector;

public class FileStructureProperties extends ProgramProperties{

	//separates the file node fields: relative path, version, last modified, length, crc
	public static final String TEXT_SEPARATOR = "#%#";
	
	private Vector<File> fileList;
	
	public FileStructureProperties(String fileName) {
		super(fileName);
		fileList = new Vector<File>();
	}
	
	public FileStructureProperties(String fileName, String filePath) {
		super(fileName, filePath);
		fileList = new Vector<File>();
	}
	
	@Override
	public Vector<MyProperty> getDefaultProperties(){
		Vector<MyProperty> list = new Vector<MyProperty>();
		File root = new File(System.getProperty("user.dir"));
		fileList.removeAllElements();
		findFileWithRoot(root);
		for(int i=0; i<fileList.size(); i++){
			File f = fileList.elementAt(i);
			// Example: with root /app, the 1200-byte file /app/lib/a.jar becomes name a.jar and
			// value lib/a.jar#%#0#%#0#%#1200#%# followed by its checksum; the +1 drops the
			// separator after the root.
			list.addElement(new MyProperty(
					//name of this file
					f.getName(),
					//relative path of this file
					f.getPath().substring(root.getPath().length()+1)+
					//separator
					TEXT_SEPARATOR+
					//version
					0+
					//separator
					TEXT_SEPARATOR+
					//last modified
					0+
					//separator
					TEXT_SEPARATOR+
					//file length
					f.length()+
					//separator
					TEXT_SEPARATOR+
					//crc of this file
					MyCRC32.doChecksum(f.getPath())
			));
		}
		return list;
	}

	private void findFileWithRoot(File f){
		try{
			if(f.isDirectory()){
				File[] list = f.listFiles();
				for(int i=0; i<list.length; i++) findFileWithRoot(list[i]);
			}else fileList.addElement(f);
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}

	//extract data from super class
	public Vector<FileNode> getFileList(){
		readPropertiesFromFile();
		Vector<FileNode> fileList = new Vector<FileNode>();
		for(int i=0; i<propertyList.size(); i++){
			String name = propertyList.elementAt(i).getName();
			String value = propertyList.elementAt(i).getValue();

			FileNode fn = new FileNode();
			fn.setName(name);
			// split takes a regex, but #%# has no special characters, so it matches literally; a
			// value with fewer than five fields throws ArrayIndexOutOfBoundsException.
			fn.setRelativePath(value.split(FileStructureProperties.TEXT_SEPARATOR)[0]);
			fn.setVersion( Double.parseDouble(value.split(FileStructureProperties.TEXT_SEPARATOR)[1]) );
			fn.setLastModified( Long.parseLong(value.split(FileStructureProperties.TEXT_SEPARATOR)[2]) );
			fn.setLength( Long.parseLong(value.split(FileStructureProperties.TEXT_SEPARATOR)[3]) );
			fn.setCrc32(value.split(FileStructureProperties.TEXT_SEPARATOR)[4]);
			fileList.addElement(fn);
		}
		return fileList;
	}
	
	
}
