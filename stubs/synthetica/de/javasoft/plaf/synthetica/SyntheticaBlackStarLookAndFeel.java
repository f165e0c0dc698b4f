/*
 * Stand-in for a skin of the commercial Synthetica look-and-feel library: a plain subclass of
 * the SyntheticaLookAndFeel stand-in.
 */
package de.javasoft.plaf.synthetica;

public class SyntheticaBlackStarLookAndFeel extends SyntheticaLookAndFeel {
	private static final long serialVersionUID = 1L;
}
