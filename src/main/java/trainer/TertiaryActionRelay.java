package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's selectionChanged handler.
 */
final class TertiaryActionRelay implements ActionListener {

   private ExamSelectionPanel mainWindow;

   TertiaryActionRelay(ExamSelectionPanel mainWindow) {
      this.mainWindow = mainWindow;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      mainWindow.selectionChanged(e);
   }

}
