package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Auswahlmenü für den Start einer mündlichen Auto-Prüfung
 */
final class OralAutoSettingsListener implements ActionListener {

    private ExamController controller;

    private OralAutoSettingsListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Startet die Einstellungen
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.controller.medium = Medium.MUENDLICH;
        this.controller.selection = StudyMode.AUTO;
        this.controller.phase = Phase.EINSTELLUNG;
        // Medium, mode and phase are all set before refresh(), so it sees one consistent state:
        // oral, auto mode, settings phase.
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    OralAutoSettingsListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
