package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's subsetChanged handler.
 */
final class PrimaryActionRelay implements ActionListener {

   private ExamSelectionPanel mainWindow;

   PrimaryActionRelay(ExamSelectionPanel mainWindow) {
      this.mainWindow = mainWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      mainWindow.subsetChanged(e);
   }

}
