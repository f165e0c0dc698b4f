package work;

import gui.Main;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import jezik.ControlerLanguage;

import settings.DataBaseProperties;
import settings.FileNode;
import settings.FileStructureProperties;

/**
 * Prikazuje verziju i licencu, proverava update server, skida promenjene fajlove i pokrece
 * glavni program CAMain.jar. Konstruktor pokrece thread.
 */
public class StartingThread extends Thread {

	private JProgressBar jProgressBar;
	private JLabel jLabelVersionText;
	private JLabel jLabelLicenseText;
	
	private String userDir = System.getProperty("user.dir");
	//update.root pokazuje na drugi server, npr. na ovoj masini
	private String updateRoot = System.getProperty("update.root", Main.UPDATE_ROOT);
	
	public StartingThread(JProgressBar jProgressBar, JLabel jLabelVersionText, JLabel jLabelLicenseText) {
		this.jProgressBar = jProgressBar;
		this.jLabelVersionText = jLabelVersionText;
		this.jLabelLicenseText = jLabelLicenseText;
		start();
	}
	
	public void run(){
		postaviVerziju(Main.databaseProperties.getStringPropertyValue("VERSION"));
		postaviTekst(jLabelLicenseText, Main.databaseProperties.getStringPropertyValue("LICENSE"));
		nadogradi();
		pokreniProgram();
	}
	
	//Proverava da li postoji nova verzija i skida promenjene fajlove
	private void nadogradi(){
		prikazi(ControlerLanguage.progresMsg1, 10);
		File tempCore1 = preuzmi(Main.FILE_CORE1, null);
		if(tempCore1==null){
			prikazi(ControlerLanguage.progresMsg2, 80);
			return;
		}
		// Remote Core1.raf is read only after a successful download; a failed read would write
		// defaults over the local Core1.raf.
		DataBaseProperties remoteProperties = new DataBaseProperties(Main.FILE_CORE1, tempCore1.getPath());
		String novaVerzija = remoteProperties.getStringPropertyValue("VERSION");
		if(remoteProperties.getDoublePropertyValue("VERSION")[0] <= Main.databaseProperties.getDoublePropertyValue("VERSION")[0]){
			prikazi(ControlerLanguage.progresMsg3, 80);
			return;
		}
		
		//Pitam korisnika, osim kad je 333
		if(!Main.nadogradiBezPitanja){
			int odgovor = JOptionPane.showConfirmDialog(Main.jFrame, ControlerLanguage.msgUpdate1+" "+novaVerzija,
					ControlerLanguage.information, JOptionPane.YES_NO_OPTION);
			if(odgovor!=JOptionPane.YES_OPTION){
				prikazi(ControlerLanguage.progresMsg4, 80);
				return;
			}
		}
		
		prikazi(ControlerLanguage.progresMsg5, 20);
		File tempCore3 = preuzmi(Main.FILE_CORE3, null);
		if(tempCore3==null){
			prikazi(ControlerLanguage.msgUpdate3, 80);
			return;
		}
		FileStructureProperties remoteFiles = new FileStructureProperties(Main.FILE_CORE3, tempCore3.getPath());
		Vector<FileNode> lokalniFajlovi = Main.fileStructureProperties.getFileList();
		//Core fajlovi i starter koji radi se nikad ne menjaju
		List<String> zasticeni = Arrays.asList(Main.FILE_CORE1, Main.FILE_CORE2, Main.FILE_CORE3, Main.CAStarter_NAME);
		for(FileNode novi : remoteFiles.getFileList()){
			if(zasticeni.contains(novi.getRelativePath())) continue;
			boolean isti = false;
			for(FileNode lokalni : lokalniFajlovi){
				if(lokalni.getRelativePath().equals(novi.getRelativePath()) && lokalni.getCrc32().equals(novi.getCrc32())) isti = true;
			}
			if(isti) continue;
			prikazi(ControlerLanguage.progresMsg6+" "+novi.getName(), 40);
			if(preuzmi(novi.getRelativePath(), new File(userDir, novi.getRelativePath()))==null){
				prikazi(ControlerLanguage.msgUpdate3, 80);
				return;
			}
		}
		
		//Sve je stiglo: nova lista postaje lokalni Core3.raf (save uvek pise u radni direktorijum)
		remoteFiles.savePropertiesToFile();
		Main.databaseProperties.changeProperty("VERSION", novaVerzija);
		postaviVerziju(novaVerzija);
		prikazi(ControlerLanguage.msgUpdate2, 80);
	}
	
	//Skida updateRoot + relativePath u cilj (null: privremeni fajl); vraca null ako ne uspe
	private File preuzmi(String relativePath, File cilj){
		try{
			if(cilj==null){
				cilj = File.createTempFile("CAStarter", ".raf");
				cilj.deleteOnExit();
			}
			cilj.getParentFile().mkdirs();
			InputStream is = new URL(updateRoot+relativePath.replace(File.separatorChar, '/')).openStream();
			try{
				Files.copy(is, cilj.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}finally{
				is.close();
			}
			return cilj;
		}catch(Exception exc){
			exc.printStackTrace();
			return null;
		}
	}
	
	//Pokrece CAMain.jar iz radnog direktorijuma i zatvara starter
	private void pokreniProgram(){
		prikazi(ControlerLanguage.progresMsg7, 90);
		try{
			if(!new File(userDir, Main.CAMain_NAME).isFile()) throw new Exception(Main.CAMain_NAME+" not found in "+userDir);
			String java = System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
			new ProcessBuilder(java, "-jar", Main.CAMain_NAME).directory(new File(userDir)).inheritIO().start();
			Main.jFrame.dispose();
		}catch(Exception exc){
			exc.printStackTrace();
			prikazi(ControlerLanguage.error+": "+ControlerLanguage.progresMsg8+" "+Main.CAMain_NAME, 100);
		}
	}
	
	private void postaviVerziju(String verzija){
		postaviTekst(jLabelVersionText, ControlerLanguage.mainVersionMsg+" "+verzija);
	}
	
	private void postaviTekst(final JLabel label, final String tekst){
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				label.setText(tekst);
			}
		});
	}
	
	//Poruka i vrednost progres bara
	private void prikazi(final String tekst, final int vrednost){
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jProgressBar.setString(tekst);
				jProgressBar.setValue(vrednost);
			}
		});
	}
}
