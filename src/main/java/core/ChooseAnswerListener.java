package core;

import Allgemein.AntwortTyp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseAnswerListener implements ActionListener {
    private ExamController controller;

    private ChooseAnswerListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Multiple-answer questions read the choice from getCheckBoxStates, and all other types read
        // it from getRadioButtonStates. refresh then redraws the question screen.
        if (controller.exam.getAktuelleFrage().getFrageTyp() == AntwortTyp.MEHRFACHANTWORT) {
            controller.exam.antwortWaehlen(controller.view.getCheckBoxStates());
        } else {
            controller.exam.antwortWaehlen(controller.view.getRadioButtonStates());
        }

        controller.refresh();
    }

    ChooseAnswerListener(ExamController controller, byte tag) {
        this(controller);
    }
}
