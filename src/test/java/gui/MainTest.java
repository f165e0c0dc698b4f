package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.javasoft.plaf.synthetica.SyntheticaBlackMoonLookAndFeel;

import java.awt.Point;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import settings.MainWindowProperties;

public class MainTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	// Starts the starter with no update server and no CAMain.jar, and waits for the thread's end.
	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("user.dir", folder.getRoot().getPath());
		System.setProperty("update.root", new File(folder.getRoot(), "missing").toURI() + "/");
		MainWindowProperties core2 = new MainWindowProperties(Main.FILE_CORE2);
		core2.saveDefaultPropertiesToFile();
		core2.changeProperty("LANGUAGE", "en");
		core2.changeProperty("LOCATION", "100,50");
		core2.changeProperty("SIZE", "800,600");
		Main.main(new String[0]);
		for (int i = 0; i < 200 && !isEnded(); i++) Thread.sleep(100);
	}

	private static boolean isEnded() {
		return Main.jProgressBar != null && "Error: cannot start CAMain.jar".equals(Main.jProgressBar.getString());
	}

	@Test
	public void withoutServerAndProgramTheBarEndsOnErrorAndWindowStays() {
		assertTrue(isEnded());
		assertTrue(Main.jFrame.isDisplayable());
	}

	@Test
	public void lafSettingSetsSkin() {
		assertEquals(SyntheticaBlackMoonLookAndFeel.class, UIManager.getLookAndFeel().getClass());
	}

	@Test
	public void frameAndDialogAreCentred() {
		assertEquals(new Point(256, 196), Main.jFrame.getLocation());
		JDialog dialog = new JDialog();
		dialog.setSize(100, 50);
		Main.postaviLokacijuDijaloga(dialog);
		assertEquals(new Point(450, 325), dialog.getLocation());
		dialog.setSize(2000, 2000);
		Main.postaviLokacijuDijaloga(dialog);
		assertEquals(new Point(0, 0), dialog.getLocation());
	}
}
