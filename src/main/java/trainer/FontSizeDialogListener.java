package trainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener der Ok- und Abbrechen-Schaltflächen des Einstellungsdialogs
final class FontSizeDialogListener implements ActionListener
{
	private FontSizeDialog dialog;

	/**
	 * ok tells the Ok button from the Cancel button: only Ok keeps the spinner values.
	 */
	private boolean ok;

	FontSizeDialogListener(FontSizeDialog dialog, boolean ok)
	{
		this.dialog = dialog;
		this.ok = ok;
	}

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		if (ok)
		{
			dialog.takeSizes();
		}
		dialog.dispose();
	}
}
