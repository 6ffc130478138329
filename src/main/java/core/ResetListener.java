package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Beendet eine laufende Prüfung
 */
final class ResetListener implements ActionListener {

    private ExamController controller;

    private ResetListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Setzt den Zustand der Anwendung wieder in den Grundzustand.
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.controller.exam != null) {
            // Time is booked only in phase PRUEFUNG, the phase entered together with startTimer();
            // otherwise the exam is saved without it.
            if (this.controller.phase == Phase.PRUEFUNG) {
                long zeit = this.controller.view.getElapsedTime();
                this.controller.exam.addZeitZuAktuelleFrage(zeit);
                this.controller.view.stopTimer();
            }
            this.controller.store.savePruefung(this.controller.exam, (this.controller.medium == Medium.SCHRIFTLICH));
            this.controller.exam = null;
        }
        // All three fields go back to NICHTS after saving, so refresh() shows the start state even
        // when no exam was running.
        this.controller.medium = Medium.NICHTS;
        this.controller.selection = StudyMode.NICHTS;
        this.controller.phase = Phase.NICHTS;
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    ResetListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
