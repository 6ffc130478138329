/*
 * Forwards each focus-lost event unchanged to validateQuestionCount of the ExamSelectionPanel
 * given at construction.
 */
package trainer;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusLostRelay extends FocusAdapter {

   private ExamSelectionPanel panel;

   FocusLostRelay(ExamSelectionPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void focusLost(FocusEvent e) {
      panel.validateQuestionCount(e);
   }

}
