/*
 * Starts the exam picked in the view's list: startPruefung gets the list index and whether the
 * medium is SCHRIFTLICH, its result becomes the controller's exam, and the timer is seeded with
 * that exam's getBearbeitetGesamt before starting.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trainer.hints.HintType;

/**
 * Startet aus Liste gewählte Prüfung
 */
final class StartSelectedExamListener implements ActionListener {

    private ExamController controller;

    private StartSelectedExamListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Startet ausgewählte Prüfung
     *
     * @param e
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        int q;

        // A negative index, such as -1, means nothing is chosen and only a message appears.
        if ((q = this.controller.view.getSelectedExamIndex()) >= 0) {
            this.controller.exam = this.controller.store.startPruefung((this.controller.medium == Medium.SCHRIFTLICH), q);
            this.controller.view.setElapsedTime(this.controller.exam.getBearbeitetGesamt());
            this.controller.view.startTimer();
            this.controller.phase = Phase.PRUEFUNG;
            this.controller.refresh();
            // The hint comes after refresh has run with the new phase.
            this.controller.view.showHint(HintType.h_Prüfung);
        } else {
            this.controller.view.showMessage("Es muss eine Prüfung gewählt werden!");
        }
    }

    // the byte parameter is unused and only distinguishes this constructor
    StartSelectedExamListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
