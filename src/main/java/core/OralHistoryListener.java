package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OralHistoryListener implements ActionListener {
    private ExamController controller;

    private OralHistoryListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Mode and medium are set before refresh, which then loads the oral history tree. Unlike
        // the written variant, no hint follows.
        controller.medium = Medium.MUENDLICH;
        controller.selection = StudyMode.VERLAUF;
        controller.phase = Phase.EINSTELLUNG;
        controller.refresh();
    }

    OralHistoryListener(ExamController controller, byte tag) {
        this(controller);
    }
}
