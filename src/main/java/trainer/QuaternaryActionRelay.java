package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's filterChanged handler.
 */
final class QuaternaryActionRelay implements ActionListener {

   private ExamSelectionPanel panel;

   QuaternaryActionRelay(ExamSelectionPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      panel.filterChanged(e);
   }

}
