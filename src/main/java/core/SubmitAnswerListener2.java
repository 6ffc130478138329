/*
 * Submits the answer to the current question: the elapsed time is booked first, then
 * frageBeantworten is called and a nonzero result shows a message; refresh runs either way.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitAnswerListener2 implements ActionListener {

    private ExamController controller;

    private SubmitAnswerListener2(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        long zeit = controller.view.getElapsedTime();
        controller.exam.addZeitZuAktuelleFrage(zeit);

        // A nonzero result, for example 1, shows the choose-an-option message.
        if (controller.exam.frageBeantworten() != 0) {
            controller.view.showMessage("Sie müssen mindestens eine Antwortmöglichkeit wählen");
        }
        controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    SubmitAnswerListener2(ExamController pruf, byte marker) {
        this(pruf);
    }
}
