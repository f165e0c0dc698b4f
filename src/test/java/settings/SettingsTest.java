package settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		System.setProperty("user.dir", folder.getRoot().getPath());
	}

	@Test
	public void storeWritesDefaultsKeepsChangesAndResetsRunawayFile() {
		DataBaseProperties properties = new DataBaseProperties("Core1.raf");
		assertEquals("1.00", properties.getStringPropertyValue("VERSION"));
		assertTrue(new File(folder.getRoot(), "Core1.raf").isFile());
		properties.changeProperty("LICENSE", "pro user");
		properties.addProperty("SIZES", "800,x,600");
		properties.removeProperty("NEWS");

		DataBaseProperties reread = new DataBaseProperties("Core1.raf");
		assertEquals("pro user", reread.getStringPropertyValue("LICENSE"));
		assertArrayEquals(new double[] { 800, 0, 600 }, reread.getDoublePropertyValue("SIZES"), 0);
		assertTrue(reread.isPropertyValue("LICENSE", "pro"));
		assertFalse(reread.isPropertyValue("LICENSE", "free"));
		assertFalse(reread.isPropertyValue("NEWS", "..."));

		// 6 entries now; 7 more make 13, over twice the 6 defaults
		for (int i = 0; i < 7; i++) reread.addProperty("EXTRA" + i, "x");
		DataBaseProperties reset = new DataBaseProperties("Core1.raf");
		assertEquals("free user", reset.getStringPropertyValue("LICENSE"));
		assertFalse(reset.isPropertyValue("EXTRA0", "x"));
	}

	@Test
	public void emptyValuesAndEqualsSignsReadBackAndChange() {
		DataBaseProperties properties = new DataBaseProperties("Core1.raf");
		properties.changeProperty("NEWS", "a=b");
		properties.addProperty("EMPTY", "");
		MainWindowProperties window = new MainWindowProperties("Core2.raf");
		window.saveDefaultPropertiesToFile();
		window.changeProperty("LAST_DIR_1", "");

		DataBaseProperties reread = new DataBaseProperties("Core1.raf");
		assertEquals("a=b", reread.getStringPropertyValue("NEWS"));
		reread.changeProperty("EMPTY", "x");
		assertEquals("x", new DataBaseProperties("Core1.raf").getStringPropertyValue("EMPTY"));
		assertEquals("", new MainWindowProperties("Core2.raf").getStringPropertyValue("LAST_DIR_1"));
	}

	@Test
	public void fileListGivesRelativePathsLengthsAndCrc() throws Exception {
		Files.writeString(new File(folder.getRoot(), "a.txt").toPath(), "abc");
		File sub = folder.newFolder("sub=1");
		Files.writeString(new File(sub, "b.txt").toPath(), "hello");
		new FileStructureProperties("Core3.raf").getFileList();

		// a second instance reads the list back from Core3.raf
		Map<String, FileNode> byPath = new HashMap<String, FileNode>();
		for (FileNode node : new FileStructureProperties("Core3.raf").getFileList()) byPath.put(node.getRelativePath(), node);
		assertEquals(2, byPath.size());
		assertEquals(3, byPath.get("a.txt").getLength());
		assertEquals("891568578", byPath.get("a.txt").getCrc32());
		assertEquals(5, byPath.get("sub=1" + File.separator + "b.txt").getLength());
		assertEquals("907060870", byPath.get("sub=1" + File.separator + "b.txt").getCrc32());
	}
}
