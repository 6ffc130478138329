/*
 * Handles the previous-question action. The view's elapsed time is added to the current question
 * before vorherigeFrage moves back, so the time goes to the question just left; refresh then
 * redraws.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextQuestionListener implements ActionListener {
    private ExamController controller;

    private NextQuestionListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        long bearbeitungszeit = controller.view.getElapsedTime();
        controller.exam.addZeitZuAktuelleFrage(bearbeitungszeit);
        controller.exam.vorherigeFrage();
        controller.refresh();
    }

    NextQuestionListener(ExamController controller, byte tag) {
        this(controller);
    }
}
