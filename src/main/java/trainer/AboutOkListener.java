package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener der Ok-Schaltfläche des Über-Dialogs
final class AboutOkListener implements ActionListener
{
	private AboutDialog dialog;

	AboutOkListener(AboutDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		// Dispose closes the dialog and lets the caller blocked on the modal dialog continue.
		dialog.dispose();
	}
}
