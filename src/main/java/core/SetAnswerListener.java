package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetAnswerListener implements ActionListener {

    private ExamController controller;

    private SetAnswerListener(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Puts the current question in the intensive station or takes it out, as the view's ICU
        // check box says; a running exam is required.
        this.controller.exam.getAktuelleFrage().setIntensivstation(this.controller.view.isIntensiveSelected());
    }

    // the byte parameter is unused and only distinguishes this constructor
    SetAnswerListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
