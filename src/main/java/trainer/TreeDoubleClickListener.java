/*
 * Forwards a double press on a row of the result panel's tree to that panel's listener field as an
 * ActionEvent; presses that miss every row are ignored.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

final class TreeDoubleClickListener extends MouseAdapter{
    private ResultPanel resultPanel;

    TreeDoubleClickListener(ResultPanel panel) {
        super();
        this.resultPanel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        int selRow = resultPanel.tree.getRowForLocation(e.getX(), e.getY());
        TreePath selPath = resultPanel.tree.getPathForLocation(e.getX(), e.getY());
        if (selRow != -1) {
            if (e.getClickCount() == 2) {
                // The row index travels in the event's id, with the tree as source and an empty
                // command string.
                ActionEvent event = new ActionEvent(resultPanel.tree, selRow, "");
                resultPanel.listener.actionPerformed(event);
            }
        }
    }
}
