package trainer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the web site in the default browser on every click on the logo, so each click of a double
 * click opens it once.
 */
final class LogoClickListener extends MouseAdapter {

   private AboutDialog dialog;

   LogoClickListener(AboutDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void mouseClicked(MouseEvent e) {
      // the launcher stays null when it could not be initialized
      if (dialog.browserLauncher != null) {
         dialog.browserLauncher.openURLinBrowser("http://www.beispiel.example/");
      }
   }

}
