/*
 * Deletes the selected saved exam of the current medium from the store, then loads the history
 * list for that medium back into the view and refreshes.
 */
package core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitAnswerListener implements ActionListener {
    private ExamController controller;

    private SubmitAnswerListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int selectedIndex;
        // A negative index means no row is selected, so nothing is deleted or redrawn.
        if ((selectedIndex = controller.view.getSelectedExamIndex()) >= 0) {
            controller.store.deletePruefung(controller.medium == Medium.SCHRIFTLICH, selectedIndex);
            controller.view.setHistory(controller.store.getVerlaufInfo(controller.medium == Medium.SCHRIFTLICH));
            controller.refresh();
        }
    }

    SubmitAnswerListener(ExamController controller, byte tag) {
        this(controller);
    }
}
