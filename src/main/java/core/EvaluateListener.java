/*
 * Moves the shared ExamController into the evaluation phase when its action fires, closing out a
 * running exam first. The view's elapsed time is added to the current question before
 * beendePruefung, then refresh draws the result screen and the evaluation hint follows.
 */
package core;

import trainer.hints.HintType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EvaluateListener implements ActionListener {
    private ExamController controller;

    private EvaluateListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The exam is closed only when both a mode and a medium are chosen and either the exam
        // phase is active or every question is answered. In every other case only the phase
        // changes.
        if (controller.selection != StudyMode.NICHTS && controller.medium != Medium.NICHTS) {
            if (controller.phase == Phase.PRUEFUNG
                    || controller.exam.getAnzahlBeantwortet() == controller.exam.getAnzahlFragen()) {
                long bearbeitungszeit = controller.view.getElapsedTime();
                controller.exam.addZeitZuAktuelleFrage(bearbeitungszeit);

                controller.view.startTimer();
                controller.exam.beendePruefung();
            }
        }
        controller.phase = Phase.AUSWERTUNG;
        controller.refresh();
        controller.view.showHint(HintType.h_Auswertung);
    }

    EvaluateListener(ExamController controller, byte tag) {
        this(controller);
    }
}
