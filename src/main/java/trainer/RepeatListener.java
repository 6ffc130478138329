/*
 * Action listener holding the result panel passed to its constructor; ResultPanel attaches one to
 * its repeat button.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepeatListener implements ActionListener {
    private ResultPanel resultPanel;

    RepeatListener(ResultPanel panel) {
        this.resultPanel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {


    }
}
