package gui;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel pozadine starter prozora: crta sliku gui/background.png (488x309, velicina frame-a).
 */
public class BackgroundPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private Image slika = new ImageIcon(BackgroundPanel.class.getResource("background.png")).getImage();

	@Override
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		g.drawImage(slika, 0, 0, this);
	}
}
