package trainer;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Runs the panel's question count check whenever the watched component loses focus.
 */
final class FocusLostRelay extends FocusAdapter {

   private ExamSelectionPanel mainWindow;

   FocusLostRelay(ExamSelectionPanel mainWindow) {
      this.mainWindow = mainWindow;
   }

   @Override
   public final void focusLost(FocusEvent e) {
      mainWindow.validateQuestionCount(e);
   }

}
