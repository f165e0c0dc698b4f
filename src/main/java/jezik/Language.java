package jezik;

//jezik iz ControlerLanguage.getLanguages
public class Language {

	private String name;
	private String local;
	//pismo, npr. "cirilica"
	private String script;
	
	public Language(String name, String local, String script) {
		this.name = name;
		this.local = local;
		this.script = script;
	}
	
	public String getLocal(){
		return local;
	}
	
	//ime se prikazuje u comboBox-u
	@Override
	public String toString(){
		return name;
	}
}
