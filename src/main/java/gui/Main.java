/*
 * Starts the launcher window. On the event dispatch thread it applies the Synthetica skin named by
 * the LAF property and loads the UI language from the LANGUAGE property. It then builds a
 * fixed-size frame with two text labels and a progress bar over a background panel, shows it, and
 * hands the bar and both labels to a StartingThread. The three properties objects are shared
 * statically with the rest of the program. The frame and progress bar are static too, so the
 * positioning helpers reach them directly, but they exist only after getJFrame has run.
 */
package gui;

import de.javasoft.plaf.synthetica.SyntheticaBlackMoonLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlackStarLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlueIceLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlueMoonLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaBlueSteelLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaMauveMetallicLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaOrangeMetallicLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaSilverMoonLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaSimple2DLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaSkyMetallicLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaStandardLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaWhiteVisionLookAndFeel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jezik.ControlerLanguage;

import settings.DataBaseProperties;
import settings.FileStructureProperties;
import settings.MainWindowProperties;

import work.StartingThread;

public class Main {

	//Core datoteke
	public static final String FILE_CORE1= "Core1.raf";
	public static final String FILE_CORE2= "Core2.raf";
	public static final String FILE_CORE3= "Core3.raf";
	
	//Programi
	public static final String CAMain_NAME="CAMain.jar";
	public static final String CAStarter_NAME="CAStarter.jar";
	
	//Properties datoteke, globalno dostupni
	public static DataBaseProperties databaseProperties = new DataBaseProperties(FILE_CORE1);
	/**
	 * These are built when Main is first loaded, before main runs, so every property lookup in
	 * this file works against the same shared instances.
	 */
	public static MainWindowProperties mainWindowProperties = new MainWindowProperties(FILE_CORE2);
	public static FileStructureProperties fileStructureProperties = new FileStructureProperties(FILE_CORE3);
	
	//Update
	public static final String UPDATE_ROOT ="http://www.product.example/CA_update/";
	public static final String BUY_PAGE = "https://secure.avangate.com/order/checkout.php?PRODS=PRODUCT_ID&QTY=1&CART=1";
	public static final String FORGOT_LICENSE_KEY = "http://www.product.example/feedback";
	/**
	 * Set only by main, from the first command-line argument; it stays false when no argument is
	 * given.
	 */
	public static boolean nadogradiBezPitanja = false; //da li automatski update bez pitanja

	/**
	 * Static so postaviLokacijuProzora and postaviLokacijuDijaloga can reach it without an
	 * instance; it is null until getJFrame first runs, and both helpers dereference it.
	 */
	public static JFrame jFrame = null;
	private JPanel jContentPane = null;
	private static JLabel jLabelVersionText = null;
	private static JLabel jLabelLicenseText = null;  
	/**
	 * Public and static so it can be passed to StartingThread; it is created inside getJFrame
	 * through the content pane chain.
	 */
	public static JProgressBar jProgressBar = null;
	private BackgroundPanel jPanel = null;
	
	//Kreiranje frame-a
	private JFrame getJFrame() {
		// Lazy creation: repeated calls return the same frame, and only the first call applies the
		// settings below.
		if (jFrame == null) {
			jFrame = new JFrame();
			try {
				// When LAF is "OS default", no branch in postaviSkinPrograma matched, so the
				// platform look and feel is installed here instead; any exception from the lookup
				// or the switch is ignored and the current look and feel stays.
				if (Main.mainWindowProperties.getStringPropertyValue("LAF").equals("OS default")){
			     	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			    }
			}
	        catch (Exception e) {}
			jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			jFrame.setSize(488, 309);
			jFrame.setResizable(false);
			jFrame.setContentPane(getJContentPane());
			// The size must already be set at this point, because postaviLokacijuProzora centres
			// the frame using its current width and height.
			jFrame.setTitle("ClipArchiver starter");
			//Postavljam lokaciju, ako ne postaje defaultna
			postaviLokacijuProzora();
			
			
		}
		return jFrame;
	}

	//Panel glavnog frame-a - kreiranje GUI-ja
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			// The two labels are created here, before getJPanel runs below, because getJPanel adds
			// these static fields to the background panel and would add null otherwise.
			jLabelLicenseText = new JLabel();
			// Absolute bounds take effect only because the background panel uses a null layout.
			jLabelLicenseText.setBounds(new Rectangle(208, 212, 269, 21));
			jLabelLicenseText.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelLicenseText.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelLicenseText.setForeground(Color.darkGray);
			jLabelLicenseText.setFont(new Font("Calibri", Font.BOLD, 14));
			
			jLabelVersionText = new JLabel();
			jLabelVersionText.setBounds(new Rectangle(208, 232, 269, 21));
			jLabelVersionText.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelVersionText.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelVersionText.setForeground(Color.darkGray);
			jLabelVersionText.setFont(new Font("Calibri", Font.BOLD, 14));
			jContentPane = new JPanel();
			// A single-cell grid makes the background panel fill the whole content pane.
			jContentPane.setLayout(gridLayout);
			jContentPane.add(getJPanel(), null);
		}
		return jContentPane;
	}

	//Kreiranje jProgressBar
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setStringPainted(true);
			jProgressBar.setFont(new Font("Calibri", Font.PLAIN, 12));
			// The bar sits along the bottom of the 488x309 frame, below the two labels.
			jProgressBar.setBounds(new Rectangle(4, 260, 473, 13));
		}
		return jProgressBar;
	}

	//Panel pozadine
	private BackgroundPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new BackgroundPanel();
			// With a null layout, each child keeps the setBounds rectangle it was given when
			// created.
			jPanel.setLayout(null);
			jPanel.add(jLabelLicenseText, null);
			jPanel.add(jLabelVersionText, null);
			jPanel.add(getJProgressBar(), null);
		}
		return jPanel;
	}

	
	public static void main(String[] args) {
		//Ako je 333 tad nadogradi bez pitanja
		try{
			// With no arguments args[0] throws, the exception is swallowed and the flag stays
			// false; any value other than "333" also leaves it false.
			if (args[0].equals("333")) nadogradiBezPitanja=true;
		} catch(Exception e){}
			
		SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The skin is applied before any component is built so the new components pick
					// it up, and the language strings are loaded before StartingThread is created.
					postaviSkinPrograma();
					//Postavljam Language
					ControlerLanguage.setLanguage(mainWindowProperties.getStringPropertyValue("LANGUAGE"));
					Main application = new Main();
					// getJFrame also creates jProgressBar and both labels, so they are non-null
					// when they are passed on below.
					application.getJFrame().setVisible(true);
					//Pokrece se nakon kreiranja frame-a
					new StartingThread(jProgressBar, jLabelVersionText, jLabelLicenseText);
				}
		});
	}
	
	/**
	 * Maps the LAF property text to one Synthetica look and feel. An unknown name, including "OS
	 * default", matches no branch and leaves the look and feel unchanged here. Any exception is
	 * printed and startup continues.
	 */
	private static void postaviSkinPrograma(){
		try{
			String skin = mainWindowProperties.getStringPropertyValue("LAF");
			if (skin.equals("Standard")) {
			    UIManager.setLookAndFeel(new SyntheticaStandardLookAndFeel());
			 } else if (skin.equals("Blue Moon")) {
				 UIManager.setLookAndFeel(new SyntheticaBlueMoonLookAndFeel());
			 } else if (skin.equals("Blue Steel")) {
				  UIManager.setLookAndFeel(new SyntheticaBlueSteelLookAndFeel());
			 } else if (skin.equals("Blue Ice")) {
				  UIManager.setLookAndFeel(new SyntheticaBlueIceLookAndFeel());
			 } else if (skin.equals("Black Moon")) {
				 UIManager.setLookAndFeel(new SyntheticaBlackMoonLookAndFeel());
			 } else if (skin.equals("Black Star")) {
				 UIManager.setLookAndFeel(new SyntheticaBlackStarLookAndFeel());
			 } else if (skin.equals("Mauve Metallic")) {
				 UIManager.setLookAndFeel(new SyntheticaMauveMetallicLookAndFeel());
			 } else if (skin.equals("Orange Metallic")) {
				 UIManager.setLookAndFeel(new SyntheticaOrangeMetallicLookAndFeel());
			 } else if (skin.equals("Silver Moon")) {
				 UIManager.setLookAndFeel(new SyntheticaSilverMoonLookAndFeel());
			 } else if (skin.equals("Simple 2D")) {
				 UIManager.setLookAndFeel(new SyntheticaSimple2DLookAndFeel());
			 } else if (skin.equals("Sky Metallic")) {
				 UIManager.setLookAndFeel(new SyntheticaSkyMetallicLookAndFeel());
			 } else if (skin.equals("White Vision")) {
				 UIManager.setLookAndFeel(new SyntheticaWhiteVisionLookAndFeel());
			 }
			// This runs whenever nothing above threw, whether or not a skin branch matched.
			SyntheticaLookAndFeel.setRememberFileChooserPreferences(false);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	//Namesta po propertisima lokaciju
	public static void postaviLokacijuProzora(){
		
	    // LOCATION and SIZE hold the saved main window's x/y and width/height, and this frame is
	    // centred on that window's centre. Example: location (100,200) and size (800,600) give a
	    // centre of (500,500); subtracting 488/2=244 and 309/2=154 (integer halves) gives
	    // (256,346). The result is not clamped.
	    double[] location = Main.mainWindowProperties.getDoublePropertyValue("LOCATION");
		double[] size = Main.mainWindowProperties.getDoublePropertyValue("SIZE");
		
		double xPolozaj = location[0];
		xPolozaj+=size[0]/2;
		
		double yPolozaj = location[1];
		yPolozaj+=size[1]/2;
	
		xPolozaj-=jFrame.getWidth()/2;
		yPolozaj-=jFrame.getHeight()/2;
		
		jFrame.setLocation((int)xPolozaj, (int)yPolozaj);
	}
	
	//Postavljam lokaciju prednog prozora u sredinu u odnosu na glavni
	public static void postaviLokacijuDijaloga(JDialog dijalog){
		
		// Centres the dialog over jFrame using integer halves. Example: a frame at (100,100) sized
		// 488x309 and a dialog of 318x108 give x=100+244-159=185 and y=100+154-54=200. A negative
		// result is clamped to 0. jFrame must exist and the dialog must already be sized.
		int sirina1 = jFrame.getWidth();
		int visina1  = jFrame.getHeight();
		double x1 = jFrame.getLocation().getX();
		double y1 = jFrame.getLocation().getY();
		
		int sirina2 = dijalog.getWidth();
		int visina2  = dijalog.getHeight();
		double x2 = x1;
		x2+=(sirina1/2);
		x2-=(sirina2/2);
		//Osigurac
		if(x2<0)x2=0;
		double y2 = y1;
		y2+=(visina1/2);
		y2-=(visina2/2);
		//Osigurac
		if(y2<0)y2=0;
		
		dijalog.setLocation((int)x2,(int)y2);
	}
}
