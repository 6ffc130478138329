package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;

import trainer.FontSizeDialog;

final class TimeSettingsListener implements ActionListener {

    private ExamController controller;

    private TimeSettingsListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Lässt den Benutzer die drei gespeicherten Werte in einem Dialog
     * einstellen und übernimmt sie, wenn der Dialog ein Ergebnis liefert.
     *
     * @param e
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        Integer[] counts = this.controller.store.getQuestionCounts();
        ArrayList<Integer> list;
        // A null result means the dialog gave no values; then nothing is changed, but refresh()
        // still runs.
        if ((list = new FontSizeDialog((JFrame) this.controller.view.getFrame(), counts[0], counts[1], counts[2]).showAndGetSizes()) != null) {
            this.controller.view.setFontSizes(list.get(0), list.get(1), list.get(2));
            // The same three values become the view's font sizes and the stored counts; toArray
            // reuses the counts array when the list fits.
            this.controller.store.setQuestionCounts(list.toArray(counts));
        }
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    TimeSettingsListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
