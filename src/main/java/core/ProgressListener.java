package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the learning progress of every question.
 */
final class ProgressListener implements ActionListener {

    private ExamController controller;

    private ProgressListener(ExamController pruf) {
        this.controller = pruf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.controller.store.save();
    }

    // the byte parameter is unused and only distinguishes this constructor
    ProgressListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
