/*
 * After the user confirms, saves a clone of the current exam under its medium, then resets the
 * exam in place, zeroes and restarts the timer, and returns to the question phase. The clone is
 * stored before reset is called on the exam.
 */
package core;

import DormeRix.PruefungPkg.Pruefung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepeatTestListener implements ActionListener {
    private ExamController controller;

    private RepeatTestListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (controller.view.confirm("Wollen Sie wirklich wiederholen?")) {
            Pruefung pruefung = controller.exam.machKlon();

            controller.store.savePruefung(pruefung, controller.medium == Medium.SCHRIFTLICH);
            controller.exam.reset();
            controller.view.setElapsedTime(0L);
            controller.view.startTimer();
            controller.phase = Phase.PRUEFUNG;
            controller.refresh();
        }
    }

    RepeatTestListener(ExamController controller, byte tag) {
        this(controller);
    }
}
