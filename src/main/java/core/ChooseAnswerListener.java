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
        // Multiple-answer questions read the choice from getAnswers, and all other types read it
        // from getQuestions. refresh then redraws the question screen.
        if (controller.exam.getAktuelleFrage().getFrageTyp() == AntwortTyp.MEHRFACHANTWORT) {
            controller.exam.antwortWaehlen(controller.view.getAnswers());
        } else {
            controller.exam.antwortWaehlen(controller.view.getQuestions());
        }

        controller.refresh();
    }

    ChooseAnswerListener(ExamController controller, byte tag) {
        this(controller);
    }
}
