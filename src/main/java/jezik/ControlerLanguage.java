/*
 * Holds the UI strings as public static fields, which start empty and are filled from the
 * jezik/MojJezik resource bundle when setLanguage is called. It also lists the languages offered
 * to the user. Callers read the fields directly, so setLanguage must run first; Main does this at
 * startup from the LANGUAGE property.
 */
package jezik;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class ControlerLanguage {
	
	private static Locale locale;
	private static ResourceBundle rb;
	
	//Vaznije poruke
	public static String mainVersionMsg="";
	
	//Progres msg
	public static String progresMsg1="";
	public static String progresMsg2="";
	public static String progresMsg3="";
	public static String progresMsg4="";
	public static String progresMsg5="";
	public static String progresMsg6="";
	public static String progresMsg7="";
	public static String progresMsg8="";
	public static String progresMsg9="";
	public static String progresMsg10="";
	
	public static String msgUpdate1="";
	public static String msgUpdate2="";
	public static String msgUpdate3="";
	
	//Message bar
	public static String error="";
	public static String information="";
	public static String warning="";
	public static String unknown="";
	
	/**
	 * Builds a Locale from the stored code alone and loads the bundle with the normal
	 * ResourceBundle fallback. Each getString throws MissingResourceException if its key is
	 * absent; fields assigned before that point keep their new values, and the rest stay
	 * unchanged.
	 */
	public static void setLanguage(String local){
		locale=new Locale(local);
		rb=ResourceBundle.getBundle("jezik/MojJezik",locale);
		
		mainVersionMsg=rb.getString("mainVersionMsg");
		
		progresMsg1=rb.getString("progresMsg1");
		progresMsg2=rb.getString("progresMsg2");
		progresMsg3=rb.getString("progresMsg3");
		progresMsg4=rb.getString("progresMsg4");
		progresMsg5=rb.getString("progresMsg5");
		progresMsg6=rb.getString("progresMsg6");
		progresMsg7=rb.getString("progresMsg7");
		progresMsg8=rb.getString("progresMsg8");
		progresMsg9=rb.getString("progresMsg9");
		progresMsg10=rb.getString("progresMsg10");
		
		msgUpdate1=rb.getString("msgUpdate1");
		msgUpdate2=rb.getString("msgUpdate2");
		msgUpdate3=rb.getString("msgUpdate3");
		
		//message bar
		error=rb.getString("error");
		information=rb.getString("information");
		warning=rb.getString("warning");
		unknown=rb.getString("unknown");
	}
	
	/**
	 * Returns a fresh vector in a fixed order. Language_GUI maps a combo box index into a new call
	 * of this method, so the order must stay stable between calls.
	 */
	public static Vector<Language> getLanguages(){
		Vector <Language> list = new Vector<Language>();
		
		list.addElement(new Language("English","en",""));
		list.addElement(new Language("Srpski","rs","cirilica"));
		
		return list;
	}	
}
