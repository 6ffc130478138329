/*
 * Shows a fixed HTML summary of the four main-menu modes in a dialog that cannot be resized and
 * closes through its Ok button or the window's close control. The size of the dialog comes from
 * the text pane and the button, fitted by pack.
 */
package trainer;

import java.awt.Dialog;
import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;

// Info-Dialog zum Hauptmenü
@SuppressWarnings("serial")
final class InfoDialog extends JDialog 
{
	
    private JButton okButton;
	
    // Konstruktor
    InfoDialog() 
    {
        okButton = new JButton("Ok");
        JTextPane descriptionPane = new JTextPane();
        
        // InfoDialogListener disposes this dialog when Ok is clicked.
        okButton.addActionListener(new InfoDialogListener(this));

        descriptionPane.setEditable(false);
        // Setting the width to 250 makes the HTML wrap at that width before pack reads the pane's
        // preferred height.
        descriptionPane.setSize(new Dimension(250, Short.MAX_VALUE));
        descriptionPane.setBorder(null);
        descriptionPane.setContentType("text/html");
        descriptionPane.setOpaque(false);
        descriptionPane.setText("<font size=3 face=tahoma>" +
        					   "<p><b>Original-Prüfung:</b><br>Die Original-Prüfungen der letzten Jahre trainieren.</p>" +
        					   "<p><b>Zufallsmodus:</b><br>Zufällige Fragen trainieren.</p>" +
        					   "<p><b>Intensivstation:</b><br>In die Intensivstation gelegte Fragen trainieren.</p>" +
        					   "<p><b>Verlauf:</b><br>Begonnene Trainingseinheiten wiederaufnehmen oder beendete ansehen.</p>"+
        					   "</font>");
        
        // Layout
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // The text and the button are centred in one column with 10 px on each side.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(descriptionPane)
                    .addComponent(okButton))
                .addGap(10, 10, 10)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addComponent(descriptionPane)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton)
                .addGap(5, 5, 5)
        );
        this.setTitle("Kurzanleitung");
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setBackground(Allgemein.AppConfig.whiteColor);
        this.setResizable(false);
        // A dialog with the default modality blocks input to the application's other windows while
        // it is shown.
        this.setModalityType(Dialog.DEFAULT_MODALITY_TYPE);
        
        // pack runs last, after the layout and all content are set, so the dialog is sized to fit
        // them.
        this.pack();
    }
    
    
}
