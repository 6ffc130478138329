/*
 * Shows the exam-mode hint when the exam-mode box on the exam selection panel becomes ticked;
 * unticking the box shows nothing.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import trainer.hints.HintSettings;
import trainer.hints.HintType;

// Listener der Prüfungsmodus-Checkbox
final class ExamModeListener implements ActionListener
{
	/**
	 * The panel whose exam-mode check box is read and whose window hosts the hint.
	 */
	private ExamSelectionPanel esp;
	
	ExamModeListener(ExamSelectionPanel esp)
	{
		this.esp = esp;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) 
	{
		// The cast needs the panel to sit inside a JFrame when the box is clicked.
		if (esp.examModeCheckBox.isSelected())
		    HintSettings.showHint((JFrame)esp.getTopLevelAncestor(), HintType.h_Pruefungsmodus);
	}
}
