/*
 * Turns a window-close request into a programmatic click on the frame's exit item, so closing runs
 * that item's listeners.
 */
package trainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitListener extends WindowAdapter {

    private MainFrame mainFrame;

    ExitListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        mainFrame.exitItem.doClick();
    }
}
