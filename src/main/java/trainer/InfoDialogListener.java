/*
 * Closes the info dialog it was built for when that dialog's Ok button is pressed.
 */
package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener des Info-Dialogs
final class InfoDialogListener implements ActionListener 
{
	private InfoDialog dialog;
	
	InfoDialogListener(InfoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) 
	{
		dialog.dispose();
	}

}
