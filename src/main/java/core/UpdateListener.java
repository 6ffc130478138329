/*
 * Checks for an update and, if DataStore.checkForUpdate reports one, saves hints, any open exam,
 * the store and StateStore, runs the updater command and ends the process; otherwise it only says
 * none exists. The save steps match those in ExitListener.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import Allgemein.AppConfig;
import Allgemein.StateStore;
import DormeRix.DataStore;
import trainer.hints.HintSettings;

final class UpdateListener implements ActionListener {

    private ExamController controller;

    private UpdateListener(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (DataStore.checkForUpdate(controller.view.getFrame())) {
            HintSettings.save();

            if (this.controller.exam != null) {
                long zeit = this.controller.view.getElapsedTime();
                // Elapsed time is read before the timer stops, then booked, and the exam is saved
                // by medium and cleared.
                this.controller.view.stopTimer();
                this.controller.exam.addZeitZuAktuelleFrage(zeit);
                this.controller.store.savePruefung(this.controller.exam, (this.controller.medium == Medium.SCHRIFTLICH));
                this.controller.exam = null;
            }
            this.controller.store.save();
            StateStore.save();
            try {
                Runtime.getRuntime().exec(AppConfig.updaterCommand());
            } catch (IOException exc) {
                // The process still exits after this message, since System.exit follows the try
                // block.
                this.controller.view.showMessage("Es ist ein Fehler aufgetreten");
            }
            System.exit(0);
        } else {
            this.controller.view.showMessage("Es ist keine Aktualisierung vorhanden");
        }
    }

    // the byte parameter is unused and only distinguishes this constructor
    UpdateListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
