/*
 * Shows one hint's text in a modal, always-on-top dialog centered on a parent frame, unless
 * HintSettings has that hint turned off. The constructor builds and packs the widgets, then either
 * shows the dialog or disposes it at once. While the dialog is shown the constructor does not
 * return. The OK listener reads the checkbox and the hint type, may turn the hint off, and
 * disposes the dialog, which lets the constructor finish. The checkbox's own listener does
 * nothing; the box is read only when OK is pressed.
 */
package trainer.hints;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;

import Allgemein.AppConfig;

public final class HintDialog extends JDialog {

    /**
     * Package-visible so the OK listener can read it; that listener sets it to null when closing.
     */
    HintType hintType;

    private JButton okButton;

    /**
     * Package-visible; the OK listener reads its state on OK to decide whether this hint gets
     * turned off.
     */
    JCheckBox dontShowAgainBox;

    private JLabel titleLabel;

    private JScrollPane scrollPane;

    private JTextArea textArea;

    public HintDialog(JFrame parentFrame, HintType hintType) {
        // Must run first, because pack() at its end sets the size that the centering below reads.
        initComponents();

        this.hintType = hintType;

        if (HintSettings.isHintEnabled(this.hintType)) {
            // Example: a parent 850x650 at (100, 50) and a dialog 360x300 give
            // x=(850-360)/2+100=345 and y=(650-300)/2+50=225.
            int x = (parentFrame.getWidth() - this.getWidth()) / 2 + parentFrame.getX();
            int y = (parentFrame.getHeight() - this.getHeight()) / 2 + parentFrame.getY();
            // Modality is set before setVisible(true), so that call blocks until the dialog is
            // disposed.
            setModal(true);
            setLocation(x, y);
            textArea.setText(HintSettings.getHintText(this.hintType));
            // A caret at 0 keeps the view on the first line of the text.
            textArea.setCaretPosition(0);
            dontShowAgainBox.setSelected(false);
            setVisible(true);
        } else {
            // A disabled hint never becomes visible; the dialog is released right away.
            dispose();
        }
    }

    private void initComponents() {
        okButton = new JButton();
        dontShowAgainBox = new JCheckBox();
        titleLabel = new JLabel();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();

        setTitle("Hinweis");
        setAlwaysOnTop(true);
        setBackground(AppConfig.whiteColor);
        setResizable(false);

        okButton.setText("OK");
        okButton.setOpaque(false);
        okButton.addActionListener(new HintDialogOkListener(this));

        dontShowAgainBox.setBackground(AppConfig.whiteColor);
        dontShowAgainBox.setText("Diesen Hinweis in Zukunft nicht mehr anzeigen");
        dontShowAgainBox.setOpaque(false);
        dontShowAgainBox.addActionListener(new HintDontShowListener(this));

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        titleLabel.setText("HINWEIS");

        scrollPane.setBackground(AppConfig.whiteColor);
        // With word wrapping on and no horizontal scroll bar, long lines wrap to the pane's width.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new Dimension(50, 50));

        textArea.setEditable(false);
        textArea.setColumns(20);
        textArea.setFont(new Font("Tahoma", Font.PLAIN, 13)); // NOI18N
        textArea.setLineWrap(true);
        textArea.setRows(5);
        textArea.setWrapStyleWord(true);
        textArea.setFocusable(false);
        scrollPane.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The title and the OK button sit between two flexible gaps that share the spare width,
        // which centers them; the OK button is indented 16 px from the title's left edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dontShowAgainBox, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(titleLabel)
                .addGroup(layout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addComponent(okButton)))
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
                );
        // The scroll pane prefers 160 px of height between the title above and the checkbox and
        // button below.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(titleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dontShowAgainBox)
                .addGap(18, 18, 18)
                .addComponent(okButton)
                .addContainerGap())
                );
        pack();
    }
}
