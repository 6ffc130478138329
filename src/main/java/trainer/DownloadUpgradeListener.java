/*
 * Opens the shop page for the download upgrade in a browser through BrowserLauncher when its menu
 * item is chosen.
 */
package trainer;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadUpgradeListener implements ActionListener {

    DownloadUpgradeListener(MainFrame mainFrame) {}

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Both launcher exceptions are caught with empty handlers, so if the launcher cannot start
        // or the platform is not supported, the click has no visible effect.
        try {
            BrowserLauncher bl = new BrowserLauncher ();
            bl.openURLinBrowser("http://shop.lernwerk.example/elektronische-medien/pruefungstrainer-fuer-psychotherapie-2013-download-version.html");
        } catch (BrowserLaunchingInitializingException e2) {
        } catch (UnsupportedOperatingSystemException e3) {
        }
    }
}
