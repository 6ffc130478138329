package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's subsubsetChanged handler.
 */
final class SecondaryActionRelay implements ActionListener {

   private ExamSelectionPanel mainWindow;

   SecondaryActionRelay(ExamSelectionPanel mainWindow) {
      this.mainWindow = mainWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      mainWindow.subsubsetChanged(e);
   }

}
