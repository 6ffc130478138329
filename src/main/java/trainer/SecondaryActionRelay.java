package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's maxCountChosen handler.
 */
final class SecondaryActionRelay implements ActionListener {

   private ExamSelectionPanel panel;

   SecondaryActionRelay(ExamSelectionPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      panel.maxCountChosen(e);
   }

}
