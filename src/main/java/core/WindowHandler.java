/*
 * On window closing, saves the data store, StateStore and HintSettings. If an exam is running, it
 * also adds the elapsed time to the current question, stops the timer and saves the exam under its
 * medium. All other window callbacks do nothing.
 */
package core;

import Allgemein.StateStore;

import trainer.hints.HintSettings;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

final class WindowHandler implements WindowListener {
    private ExamController controller;

    private WindowHandler(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
    }

    @Override
    public final void windowOpened(WindowEvent event) {
    }

    @Override
    public final void windowClosing(WindowEvent event) {
        controller.store.save();
        StateStore.save();
        HintSettings.save();

        if (controller.exam != null) {
            // The elapsed time is read before stopTimer, and it is booked to the question that was
            // open when the window closed.
            long bearbeitungszeit = controller.view.getElapsedTime();
            controller.view.stopTimer();
            controller.exam.addZeitZuAktuelleFrage(bearbeitungszeit);
            controller.store.savePruefung(controller.exam, controller.medium == Medium.SCHRIFTLICH);
            // Clearing exam means a repeated closing event saves the settings again but skips this
            // block.
            controller.exam = null;
        }
    }

    @Override
    public final void windowIconified(WindowEvent event) {
    }

    @Override
    public final void windowDeiconified(WindowEvent event) {
    }

    @Override
    public final void windowActivated(WindowEvent event) {
    }

    @Override
    public final void windowDeactivated(WindowEvent event) {
    }

    WindowHandler(ExamController controller, byte tag) {
        this(controller);
    }
}
