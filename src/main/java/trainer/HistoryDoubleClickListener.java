/*
 * Turns a double click on the history table into a programmatic click of the panel's load button,
 * so the listeners added through addLoadListener run; clicks with any other count do nothing.
 */
package trainer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HistoryDoubleClickListener extends MouseAdapter {

   private HistoryPanel historyPanel;

   HistoryDoubleClickListener(HistoryPanel historyPanel) {
      this.historyPanel = historyPanel;
   }

   @Override
   public final void mouseClicked(MouseEvent e) {
      if (e.getClickCount() == 2) {
         historyPanel.loadTrainingButton.doClick();
      }
   }
}
