/*
 * Builds a modal dialog with one spinner each for the question, answer and comment font sizes,
 * plus Ok and Cancel buttons. The caller creates it with the current sizes and calls
 * showAndGetSizes, which blocks until the dialog is disposed. The Ok listener calls takeSizes
 * before disposing, so the list is filled only on that path. Cancel and the window's close button
 * dispose without it.
 */
package trainer;

import java.awt.Dialog;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A modal dialog with the three font sizes of question, answers and comment.
 */
@SuppressWarnings("serial")
public final class FontSizeDialog extends JDialog
{
    private JSpinner questionSpinner;
    private JSpinner answerSpinner;
    private JSpinner commentSpinner;
    /**
     * Stays null unless Ok is pressed.
     */
    private ArrayList<Integer> sizes;

    public FontSizeDialog(JFrame parent, int questionSize, int answerSize, int commentSize)
    {
        super(parent, "Einstellungen", Dialog.DEFAULT_MODALITY_TYPE);

        // Each spinner allows 6 to 40 in steps of 1. SpinnerNumberModel throws
        // IllegalArgumentException if a starting size lies outside that range, such as 5 or 41.
        questionSpinner = new JSpinner(new SpinnerNumberModel(questionSize, 6, 40, 1));
        answerSpinner = new JSpinner(new SpinnerNumberModel(answerSize, 6, 40, 1));
        commentSpinner = new JSpinner(new SpinnerNumberModel(commentSize, 6, 40, 1));
        JLabel questionLabel = new JLabel("Schriftgröße der Frage:");
        JLabel answerLabel = new JLabel("Schriftgröße der Antworten:");
        JLabel commentLabel = new JLabel("Schriftgröße des Kommentars:");
        JButton okButton = new JButton("Ok");
        JButton cancelButton = new JButton("Abbrechen");
        okButton.addActionListener(new FontSizeDialogListener(this, true));
        cancelButton.addActionListener(new FontSizeDialogListener(this, false));

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Horizontally, the labels form one column and the spinners a second, with the button pair
        // below them pushed to the right edge by the trailing alignment.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(questionLabel)
                    .addComponent(answerLabel)
                    .addComponent(commentLabel))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(questionSpinner)
                    .addComponent(answerSpinner)
                    .addComponent(commentSpinner)))
            .addGroup(layout.createSequentialGroup()
                .addComponent(okButton)
                .addComponent(cancelButton))
        );
        // Vertically, there is one row per size, each label sitting on the baseline of its
        // spinner, and the buttons form the last row.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(questionLabel)
                .addComponent(questionSpinner))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(answerLabel)
                .addComponent(answerSpinner))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(commentLabel)
                .addComponent(commentSpinner))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(okButton)
                .addComponent(cancelButton))
        );
        // Closing with the window's frame only disposes the dialog, so sizes stays null and
        // showAndGetSizes reports a cancel.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setResizable(false);
        // pack gives the dialog its size first, so setLocationRelativeTo can centre it over the
        // parent.
        this.pack();
        this.setLocationRelativeTo(parent);
    }

    /**
     * Shows the dialog and blocks until it is closed. Returns the three sizes after Ok, and null
     * after Cancel or closing.
     */
    public ArrayList<Integer> showAndGetSizes()
    {
        this.setVisible(true);
        return sizes;
    }

    final void takeSizes()
    {
        // A new list is made on each Ok, in the fixed order question, answer, comment, matching
        // the order of the constructor's parameters.
        sizes = new ArrayList<>();
        sizes.add((Integer) questionSpinner.getValue());
        sizes.add((Integer) answerSpinner.getValue());
        sizes.add((Integer) commentSpinner.getValue());
    }
}
