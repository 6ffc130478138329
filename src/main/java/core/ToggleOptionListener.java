package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Schaltet eine Einstellung über einen Menüeintrag ein oder aus
 */
final class ToggleOptionListener implements ActionListener {

    private ExamController controller;

    private ToggleOptionListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Übernimmt den Auswahlzustand des Menüeintrags
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event source must be a JMenuItem, or the cast throws; its selected state is stored
        // unchanged.
        this.controller.store.setAutoRefresh(((JMenuItem) e.getSource()).isSelected());
    }

    // the byte parameter is unused and only distinguishes this constructor
    ToggleOptionListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
