/*
 * Handles the next-question button: the view's elapsed time is booked to the current question,
 * then naechsteFrage moves the exam and refresh redraws.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextQuestionListener2 implements ActionListener {

    private ExamController controller;

    private NextQuestionListener2(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        long zeit = this.controller.view.getElapsedTime();
        // Runs before naechsteFrage; a null exam here throws NullPointerException.
        this.controller.exam.addZeitZuAktuelleFrage(zeit);
        this.controller.exam.naechsteFrage();
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    NextQuestionListener2(ExamController pruf, byte marker) {
        this(pruf);
    }
}
