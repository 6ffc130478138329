/*
 * Begins the exam phase: the view's timer starts, the phase becomes PRUEFUNG and refresh redraws.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartExamListener implements ActionListener {

    private ExamController controller;

    private StartExamListener(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.controller.view.startTimer();
        // Only the phase changes; controller.exam is left exactly as it is.
        this.controller.phase = Phase.PRUEFUNG;
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    StartExamListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
