/*
 * Switches to the written history. With medium, mode and settings phase set, refresh loads
 * getVerlaufInfo for the written medium into the view and opens the history screen.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trainer.hints.HintType;

final class WrittenHistoryListener implements ActionListener {
    private ExamController controller;

    private WrittenHistoryListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // All three fields must be set before refresh, which reads them to choose the screen.
        controller.medium = Medium.SCHRIFTLICH;
        controller.selection = StudyMode.VERLAUF;
        controller.phase = Phase.EINSTELLUNG;
        controller.refresh();
        // The hint is shown after refresh, once the history screen is in place.
        controller.view.showHint(HintType.h_Verlauf);
    }

    WrittenHistoryListener(ExamController controller, byte tag) {
        this(controller);
    }
}
