/*
 * Turns every hint back on in memory when chosen; the change reaches the hints file only when
 * HintSettings.save runs.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trainer.hints.HintSettings;

final class ResetHintsListener implements ActionListener {

    private MainFrame mainFrame;

    ResetHintsListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        HintSettings.enableAllHints();
    }
}
