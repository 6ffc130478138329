/*
 * Keeps a reference to the main menu panel and leaves state unchanged when a button's action event
 * arrives.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener des Hauptmenüs
final class MainMenuListener implements ActionListener
{
	private MainMenuPanel mmp;
	
	MainMenuListener(MainMenuPanel mmp)
	{
		this.mmp = mmp;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) 
	{
		// Keine Aktion
	}
	
}
