/*
 * Modal dialog that lets the user pick one of the languages from ControlerLanguage.getLanguages.
 * On Ok it stores the pick's getLocal value as the LANGUAGE property of the shared main window
 * settings. It does not call setLanguage, so the strings in ControlerLanguage change only when
 * setLanguage next runs, which Main does at startup.
 */
package jezik;

import gui.Main;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Language_GUI extends JDialog {
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel = null;
	private JComboBox jComboBoxLanguage = null;
	private JButton jButtonOk = null;
	
	public Language_GUI(Frame owner) {
		super(owner);
		initialize();
	}

	private void initialize() {
		this.setSize(318, 108);
		this.setTitle("Language");
		// Because the dialog is modal, setVisible(true) blocks the caller until Ok hides and
		// disposes it.
		this.setModal(true);
		this.setContentPane(getJContentPane());
		
		// The dialog is centred on the screen, not on the owner frame; for example, a 1920x1080
		// screen places it at (801,486).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((screenSize.width - getWidth()) / 2,
				(screenSize.height - getHeight()) / 2);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel = new JLabel();
			jLabel.setBounds(new Rectangle(8,8,133,21));
			jLabel.setText("Choose language:");
			jContentPane = new JPanel();
			// With a null layout, each child uses the bounds it was given when created.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(getJComboBoxLanguage(), null);
			jContentPane.add(getJButtonOk(), null);
		}
		return jContentPane;
	}

	private JComboBox getJComboBoxLanguage() {
		// The items are the Language objects themselves, so the combo shows each one's toString,
		// and item order equals list order.
		if (jComboBoxLanguage == null) {
			jComboBoxLanguage = new JComboBox();
			jComboBoxLanguage.setBounds(new Rectangle(144, 8, 157, 21));
			//Ubacivanje teksta u comboBox
			for(Language language : ControlerLanguage.getLanguages()) jComboBoxLanguage.addItem(language);
		}
		return jComboBoxLanguage;
	}

	private JButton getJButtonOk() {
		if (jButtonOk == null) {
			jButtonOk = new JButton();
			jButtonOk.setBounds(new Rectangle(116, 40, 77, 25));
			jButtonOk.setText("Ok");
			jButtonOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//Dobijam index odabranog iz comboBox
					int index = jComboBoxLanguage.getSelectedIndex();
					// An index of -1 means nothing is selected, and the dialog then stays open.
					// Otherwise the index is looked up in a new getLanguages list, which matches
					// only because that list's order is fixed.
					if(index==-1) return;
					
					//Permanentno cuvam izbor jezika mainWindowProperties
					Main.mainWindowProperties.changeProperty("LANGUAGE", ControlerLanguage.getLanguages().elementAt(index).getLocal());
					
					//Zatvaram prozor
					setVisible(false);
					// dispose releases the dialog's native window resources after it is hidden.
					dispose();
				}
			});
		}
		return jButtonOk;
	}
}
