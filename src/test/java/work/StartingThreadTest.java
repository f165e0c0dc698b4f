package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.BackgroundPanel;
import gui.Main;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import settings.DataBaseProperties;
import settings.FileStructureProperties;
import settings.MainWindowProperties;

public class StartingThreadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void updateDownloadsChangedFilesAndRaisesVersion() throws Exception {
		File server = folder.newFolder("server");
		File work = folder.newFolder("work");
		Files.writeString(new File(server, "changed.txt").toPath(), "new");
		Files.writeString(new File(server, "same.txt").toPath(), "same");
		System.setProperty("user.dir", server.getPath());
		new DataBaseProperties(Main.FILE_CORE1).changeProperty("VERSION", "1.10");
		new FileStructureProperties(Main.FILE_CORE3).saveDefaultPropertiesToFile();
		// listed but not served: downloading it again would fail the update
		new File(server, "same.txt").delete();

		Files.writeString(new File(work, "changed.txt").toPath(), "old");
		Files.writeString(new File(work, "same.txt").toPath(), "same");
		System.setProperty("user.dir", work.getPath());
		MainWindowProperties core2 = new MainWindowProperties(Main.FILE_CORE2);
		core2.saveDefaultPropertiesToFile();
		core2.changeProperty("LANGUAGE", "en");
		System.setProperty("update.root", server.toURI().toString());
		Main.main(new String[] { "333" });
		for (int i = 0; i < 200 && !(Main.jProgressBar != null && "Error: cannot start CAMain.jar".equals(Main.jProgressBar.getString())); i++) Thread.sleep(100);

		assertEquals("new", Files.readString(new File(work, "changed.txt").toPath()));
		assertEquals("1.10", new DataBaseProperties(Main.FILE_CORE1).getStringPropertyValue("VERSION"));
		List<String> labels = new ArrayList<String>();
		for (Component c : ((BackgroundPanel) Main.jFrame.getContentPane().getComponent(0)).getComponents())
			if (c instanceof JLabel) labels.add(((JLabel) c).getText());
		assertTrue(labels.toString(), labels.contains("Version 1.10"));
		assertTrue(labels.toString(), labels.contains("free user"));
	}
}
