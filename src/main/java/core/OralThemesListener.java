package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OralThemesListener implements ActionListener {
    private ExamController controller;

    private OralThemesListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Medium and mode are set before refresh, which picks the theme tree from both. Unlike the
        // written variant, no hint is shown.
        controller.medium = Medium.MUENDLICH;
        controller.selection = StudyMode.THEMEN;
        controller.phase = Phase.EINSTELLUNG;
        controller.refresh();
    }

    OralThemesListener(ExamController controller, byte tag) {
        this(controller);
    }
}
