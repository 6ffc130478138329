package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's subTextSelectionChanged handler.
 */
final class QuaternaryActionRelay implements ActionListener {

   private ExamSelectionPanel mainWindow;

   QuaternaryActionRelay(ExamSelectionPanel mainWindow) {
      this.mainWindow = mainWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      mainWindow.subTextSelectionChanged(e);
   }

}
