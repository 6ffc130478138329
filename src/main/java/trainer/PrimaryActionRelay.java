package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's allSelectedChosen handler.
 */
final class PrimaryActionRelay implements ActionListener {

   private ExamSelectionPanel panel;

   PrimaryActionRelay(ExamSelectionPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      panel.allSelectedChosen(e);
   }

}
