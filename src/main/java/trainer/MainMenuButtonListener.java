package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener der Hauptmenü-Schaltfläche der Prüfungsauswahl
final class MainMenuButtonListener implements ActionListener
{
	private ExamSelectionPanel esp;

	/**
	 * Keeps the panel it is attached to; clicks cause no action. The real behaviour comes through
	 * addMainMenuListener.
	 */
	MainMenuButtonListener(ExamSelectionPanel esp)
	{
		this.esp = esp;
	}

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		// Keine Aktion
	}
}
