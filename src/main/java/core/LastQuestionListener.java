/*
 * Handles the last-question button: the view's elapsed time is booked to the current question,
 * then letzteFrage moves the exam and refresh redraws.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LastQuestionListener implements ActionListener {

    private ExamController controller;

    private LastQuestionListener(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        long zeit = this.controller.view.getElapsedTime();
        // Must come before letzteFrage, else the time would land on the new question.
        this.controller.exam.addZeitZuAktuelleFrage(zeit);
        this.controller.exam.letzteFrage();
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    LastQuestionListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
