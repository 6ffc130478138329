/*
 * Jumps to a chosen question: starts the timer, enters Phase.PRUEFUNG, sets the current question
 * and redraws.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectQuestionListener implements ActionListener {

    private ExamController controller;

    private SelectQuestionListener(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.controller.view.startTimer();
        this.controller.phase = Phase.PRUEFUNG;
        // The question index travels in the ActionEvent id, so the sender must build the event
        // with that value as its id.
        this.controller.exam.setAktuelleFrage(e.getID());
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    SelectQuestionListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
