package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener des Info-Dialogs
final class InfoDialogListener implements ActionListener 
{
	private InfoDialog id;
	
	InfoDialogListener(InfoDialog id)
	{
		this.id = id;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) 
	{
		// Dispose closes the dialog and lets a caller blocked on the modal dialog continue.
		id.dispose();
	}

}
