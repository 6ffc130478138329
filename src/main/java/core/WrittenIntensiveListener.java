package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trainer.hints.HintType;

/**
 * Auswahlmenü für den Start einer schriftlichen Intensiv-Prüfung
 */
final class WrittenIntensiveListener implements ActionListener {

    private ExamController controller;

    private WrittenIntensiveListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Startet die Einstellungen
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.controller.medium = Medium.SCHRIFTLICH;
        this.controller.selection = StudyMode.INTENSIV;
        this.controller.phase = Phase.EINSTELLUNG;
        this.controller.refresh();
        // Only the written variant shows the intensive-station hint, and it comes after refresh()
        // has taken on the new settings state.
        this.controller.view.showHint(HintType.h_Intensivstation);
    }

    // the byte parameter is unused and only distinguishes this constructor
    WrittenIntensiveListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
