package settings;

//jedan fajl iz liste fajlova (Core3.raf), vidi FileStructureProperties.getFileList
public class FileNode {

	private String name;
	private String relativePath;
	private double version;
	private long lastModified;
	private long length;
	private String crc32;
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public String getRelativePath(){
		return relativePath;
	}
	
	public void setRelativePath(String relativePath){
		this.relativePath = relativePath;
	}
	
	public void setVersion(double version){
		this.version = version;
	}
	
	public void setLastModified(long lastModified){
		this.lastModified = lastModified;
	}
	
	public long getLength(){
		return length;
	}
	
	public void setLength(long length){
		this.length = length;
	}
	
	public String getCrc32(){
		return crc32;
	}
	
	public void setCrc32(String crc32){
		this.crc32 = crc32;
	}
}
