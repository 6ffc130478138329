/*
 * Closes a hint dialog on OK, first turning that hint off in memory if the don't-show-again box is
 * checked.
 */
package trainer.hints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HintDialogOkListener implements ActionListener {

    private HintDialog dialog;

    HintDialogOkListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        if (this.dialog.dontShowAgainBox.isSelected()) {
            HintSettings.disableHint(this.dialog.hintType);
        }
        // Disposing the modal dialog ends the blocking setVisible call in its constructor.
        this.dialog.hintType = null;
        this.dialog.dispose();
    }
}
