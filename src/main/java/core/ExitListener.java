package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import Allgemein.StateStore;
import trainer.hints.HintSettings;

/**
 * Listener for the exit button
 */
final class ExitListener implements ActionListener {

    private ExamController controller;

    private ExitListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Speichert Daten und beendet Anwendung
     *
     * @param e
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        HintSettings.save();

        // Only a running exam is saved: its timer is stopped, the time is booked, then it is
        // stored as written or oral and cleared.
        if (this.controller.exam != null) {
            long zeit = this.controller.view.getElapsedTime();
            this.controller.view.stopTimer();
            this.controller.exam.addZeitZuAktuelleFrage(zeit);
            this.controller.store.savePruefung(this.controller.exam, (this.controller.medium == Medium.SCHRIFTLICH));
            this.controller.exam = null;
        }
        this.controller.store.save();
        StateStore.save();
        // System.exit ends the JVM, so every save must come before it.
        System.exit(0);
    }

    // the byte parameter is unused and only distinguishes this constructor
    ExitListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
