package jezik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.Main;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import settings.MainWindowProperties;

public class LanguageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void setLanguageFillsTextsFromBundle() {
		ControlerLanguage.setLanguage("en");
		assertEquals("Version", ControlerLanguage.mainVersionMsg);
		assertEquals("Unknown", ControlerLanguage.unknown);
		ControlerLanguage.setLanguage("rs");
		assertEquals("Верзија", ControlerLanguage.mainVersionMsg);
		assertEquals("Непознато", ControlerLanguage.unknown);
	}

	@Test
	public void firstStartWritesDefaultsAndStoresChosenLanguage() throws Exception {
		System.setProperty("user.dir", folder.getRoot().getPath());
		// as Main reads its first setting; the modal language dialog blocks this thread
		Thread start = new Thread(() -> Main.mainWindowProperties.getStringPropertyValue("LAF"));
		start.start();
		Language_GUI dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window window : Window.getWindows()) if (window instanceof Language_GUI && window.isShowing()) dialog = (Language_GUI) window;
		}
		JComboBox<?> combo = null;
		JButton ok = null;
		for (Component c : dialog.getContentPane().getComponents()) {
			if (c instanceof JComboBox) combo = (JComboBox<?>) c;
			if (c instanceof JButton) ok = (JButton) c;
		}
		assertEquals("English", combo.getItemAt(0).toString());
		assertEquals("Srpski", combo.getItemAt(1).toString());
		final JComboBox<?> languages = combo;
		final JButton button = ok;
		SwingUtilities.invokeAndWait(() -> {
			languages.setSelectedIndex(1);
			button.doClick();
		});
		start.join(10000);
		assertFalse(start.isAlive());

		MainWindowProperties reread = new MainWindowProperties(Main.FILE_CORE2);
		assertTrue(reread.isPropertyValue("LANGUAGE", "rs"));
		assertTrue(reread.isPropertyValue("LAF", "Black Moon"));
		assertTrue(reread.isPropertyValue("SIZE", "960,615"));
	}
}
