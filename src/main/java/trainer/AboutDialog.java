/*
 * Builds a modal About dialog of fixed size, with a logo on the left and an HTML info text above
 * an Ok button to its right. The text combines program and question version numbers read from
 * StateStore with fixed contact and legal text. A LogoClickListener on the logo reads the
 * package-visible browserLauncher field, which the constructor creates as its last step. The Ok
 * button gets an AboutOkListener that holds this dialog.
 */
package trainer;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;

import Allgemein.AppConfig;
import Allgemein.StateStore;

final class AboutDialog extends JDialog {

   /**
    * Left null when the launcher cannot be created; LogoClickListener checks for null before
    * opening a page, so logo clicks then do nothing.
    */
   BrowserLauncher browserLauncher;
   private JButton okButton;
   private JLabel logoLabel;
   private JScrollPane textScrollPane;
   private JTextPane infoPane;

   AboutDialog() {
      okButton = new JButton();
      logoLabel = new JLabel();
      textScrollPane = new JScrollPane();
      infoPane = new JTextPane();

      this.setTitle("Über");
      // Closing the window frees the dialog's resources, so each showing needs a new AboutDialog.
      this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.setBackground(AppConfig.whiteColor);
      // The minimum size sets the dialog's size: pack below enlarges the window to at least 620 by
      // 550, and setResizable(false) keeps it there.
      this.setMinimumSize(new Dimension(620, 550));
      this.setResizable(false);

      // The default modality type blocks input to the application's other windows while the dialog
      // is showing.
      this.setModalityType(JDialog.DEFAULT_MODALITY_TYPE);

      okButton.setText("Ok");
      okButton.addActionListener(new AboutOkListener(this));

      logoLabel.setIcon(new ImageIcon(getClass().getResource("/Allgemein/Bilder/logo.png")));
      logoLabel.addMouseListener(new LogoClickListener(this));

      // Both scroll bars are switched off, so the pane only clips the text: anything longer than
      // the visible area cannot be scrolled to.
      textScrollPane.setBorder(null);
      textScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      textScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      textScrollPane.setOpaque(false);

      infoPane.setEditable(false);
      infoPane.setBorder(null);
      // The content type must be set before setText, so the markup set below is rendered as HTML
      // and not shown as plain text.
      infoPane.setContentType("text/html");
      infoPane.setOpaque(false);
      textScrollPane.setViewportView(infoPane);

      GroupLayout layout = new GroupLayout(getContentPane());
      this.getContentPane().setLayout(layout);
      // The logo comes first and the column of button and text follows it, with a fixed 10 pixel
      // margin at the right edge.
      layout.setHorizontalGroup(
         layout.createSequentialGroup()
            .addComponent(logoLabel)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
               .addComponent(okButton)
               .addComponent(textScrollPane)
            )
            .addGap(10, 10, 10)
      );
      // Logo and text start at the same top edge, with the button below both and standard
      // unrelated gaps above, between and below.
      layout.setVerticalGroup(
         layout.createSequentialGroup()
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(logoLabel)
               .addComponent(textScrollPane)
            )
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(okButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      );
      // pack runs before the text is set, so the empty text pane adds little to the preferred size
      // and the minimum size decides the final size.
      this.pack();

      // The version lines join major, minor and patch with dots; for example, program values 1, 2
      // and 3 give "Trainer-Version: 1.2.3".
      infoPane.setText(new StringBuilder("<h1>Beispiel Prüfungstrainer Heilpraktiker für Psychotherapie DEMO</h1>")
            .append("<font size=3 face=tahoma><p>")
            .append("Trainer-Version: ").append(StateStore.getProgramMajor()).append(".").append(StateStore.getProgramMinor()).append(".")
            .append(StateStore.getProgramPatch()).append("<br>")
            .append("Fragen-Version: ").append(StateStore.getQuestionMajor()).append(".").append(StateStore.getQuestionMinor()).append(".")
            .append(StateStore.getQuestionPatch()).append("<br><br>")
            .append("Inhalte (c) 2012-2013 <a href=www.beispiel.example>Beispielfirma AG</a><br>Software (c) 2012-2013 Max Mustermann<br>")
            .append("Anregungen, Kritik und Hinweise zu Fehlern bitte an <a href=mailto:trainer@beispiel.example> trainer@beispiel.example</a> senden.<br>")
            .append("Der Beispiel Prüfungstrainer im Internet: <a href=http://www.beispiel-trainer.example>http://www.beispiel-trainer.example</a>")
            .append("</p><br><p>")
            .append("<b>Unsere Anschrift und Kontaktadresse:</b><br>")
            .append("Beispielfirma AG<br>")
            .append("Musterstrasse 1<br>")
            .append("00000 Musterstadt<br><br>")
            .append("HRB 000000<br>")
            .append("Umsatzsteuer-Identifikationsnummer: DE 000000000<br><br>")
            .append("<b>Haftungshinweis:</b><br>")
            .append("Wir haben in einigen Texten des Prüfungstrainers Links zu Seiten im Internet gelegt. Wir betonen ausdrücklich,")
            .append(" dass wir keinerlei Einfluss auf die Gestaltung und die Inhalte der gelinkten Seiten haben. Deshalb")
            .append(" distanzieren wir uns hiermit von allen Inhalten aller gelinkten Seiten und machen uns ihre Inhalte nicht zueigen.")
            .append(" Diese Erklärung gilt für alle innerhalb der Texte dieser Software gesetzten Links und Verweise.<br>")
            .append("Verantwortlicher gemäß § 6 MDStV: Erika Mustermann")
            .append("</font>").toString());

      // Created last, after all components are set up; if either launcher exception is thrown, the
      // field keeps its null value.
      try {
         browserLauncher = new BrowserLauncher();
      } catch (BrowserLaunchingInitializingException ex) {
      } catch (UnsupportedOperatingSystemException ex) {
      }
   }
}
