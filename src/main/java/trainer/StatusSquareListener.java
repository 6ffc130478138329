package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns a click on a status square into an event whose id is the question's index, as
 * TreeDoubleClickListener does for the result tree.
 */
final class StatusSquareListener implements ActionListener {
    private QuestionPanel questionPanel;

    StatusSquareListener(QuestionPanel panel) {
        this.questionPanel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int index = Integer.parseInt(e.getActionCommand());
        questionPanel.statusListener.actionPerformed(new ActionEvent(e.getSource(), index, ""));
    }
}
