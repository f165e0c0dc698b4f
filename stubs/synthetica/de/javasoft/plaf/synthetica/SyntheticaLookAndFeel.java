/*
 * Stand-in for the commercial Synthetica look-and-feel library, which no registry serves:
 * the Metal look and feel under Synthetica's name, with only the members gui.Main calls.
 */
package de.javasoft.plaf.synthetica;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class SyntheticaLookAndFeel extends MetalLookAndFeel {
	private static final long serialVersionUID = 1L;

	private static boolean rememberFileChooserPreferences;

	public static void setRememberFileChooserPreferences(boolean remember) {
		rememberFileChooserPreferences = remember;
	}
}
