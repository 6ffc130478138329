/*
 * Switches to the written theme selection. With medium, mode and settings phase set, refresh loads
 * the written theme tree and opens the exam selection screen.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trainer.hints.HintType;

final class WrittenThemesListener implements ActionListener {
    private ExamController controller;

    private WrittenThemesListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // All three fields must be set before refresh, which reads them to choose the tree.
        controller.medium = Medium.SCHRIFTLICH;
        controller.selection = StudyMode.THEMEN;
        controller.phase = Phase.EINSTELLUNG;
        controller.refresh();
        // The hint is shown after refresh, once the tree screen is in place.
        controller.view.showHint(HintType.h_Themen);
    }

    WrittenThemesListener(ExamController controller, byte tag) {
        this(controller);
    }
}
