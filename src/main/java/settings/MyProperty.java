package settings;

//jedna osobina iz fajla: name=value
public class MyProperty {

	private String name;
	private String value;
	
	public MyProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}
	
	public String getName(){
		return name;
	}
	
	public String getValue(){
		return value;
	}
	
	public void setValue(String value){
		this.value = value;
	}
	
	//proverava da li value sadrzi zadati deo
	public static boolean sadrzi(String value, String part){
		return value.indexOf(part)!=-1;
	}
}
