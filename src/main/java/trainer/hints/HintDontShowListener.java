package trainer.hints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HintDontShowListener implements ActionListener {

    private HintDialog dialog;

    HintDontShowListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This listener does nothing. The checkbox is evaluated by HintDialogOkListener when OK is
     * pressed.
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The checkbox state is evaluated when the dialog is confirmed.
    }
}
