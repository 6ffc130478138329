package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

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
        Integer[] sizes = this.controller.store.getFontSizes();
        ArrayList<Integer> list;
        // A null result means the dialog gave no values; then nothing is changed, but refresh()
        // still runs.
        if ((list = new FontSizeDialog(this.controller.view.getFrame(), sizes[0], sizes[1], sizes[2]).showAndGetSizes()) != null) {
            this.controller.view.setFontSizes(list.get(0), list.get(1), list.get(2));
            // The same three values become the view's font sizes and the stored sizes; toArray
            // reuses the sizes array when the list fits.
            this.controller.store.setFontSizes(list.toArray(sizes));
        }
        this.controller.refresh();
    }

    // the byte parameter is unused and only distinguishes this constructor
    TimeSettingsListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
