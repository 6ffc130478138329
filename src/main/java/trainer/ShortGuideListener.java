/*
 * Opens the short-guide InfoDialog, centered over the main frame, each time its action fires.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShortGuideListener implements ActionListener {

    private MainFrame mainFrame;

    ShortGuideListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        InfoDialog dialog = new InfoDialog();
        // The frame's origin plus half the size difference centers the dialog; a frame 650 high at
        // y=50 with a dialog 250 high gives y=(650-250)/2+50=250.
        int x = (mainFrame.getWidth() - dialog.getWidth()) / 2 + mainFrame.getX();
        int y = (mainFrame.getHeight() - dialog.getHeight()) / 2 + mainFrame.getY();
        dialog.setLocation(x, y);
        dialog.setVisible(true);
    }
}
