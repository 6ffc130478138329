/*
 * Shows an undecorated, always-on-top window holding the splash image, with a wait cursor, sized
 * to the image and centred on the screen.
 */
package trainer;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

// Splashscreen beim Start der App
public final class SplashFrame extends JFrame
{
   	@SuppressWarnings("serial")
    private JLabel splashLabel;
  
   // Konstruktor
    public SplashFrame() 
    {
        // This must happen before pack, because a frame's decoration can no longer be changed once
        // it is displayable.
        this.setUndecorated(true);
        
        splashLabel = new JLabel();
        
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setAlwaysOnTop(true);
        // The wait cursor applies only while the pointer is over this window.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.setMaximumSize(new Dimension(530, 320));
        this.setMinimumSize(new Dimension(530, 320));
        // Application-modal dialogs do not block this window.
        this.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        this.setResizable(false);

        // The image is loaded from the classpath, not from the file system.
        splashLabel.setIcon(new ImageIcon(getClass().getResource("/Allgemein/Bilder/splash.png")));

        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(splashLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(splashLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Packing first gives the frame its real width and height; before that, both read as 0 and
        // the centring below would be wrong.
        this.pack();
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1920x1080 screen, a 530x320 frame gets x = (1920 - 530) / 2 = 695 and y =
        // (1080 - 320) / 2 = 380.
        int x = (int)((screenSize.getWidth() - this.getWidth()) / 2);
        int y = (int)((screenSize.getHeight() - this.getHeight()) / 2);
        this.setLocation(x, y);
        
        this.pack();
    }
}
