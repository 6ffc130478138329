/*
 * Builds the application's main window: a menu bar, and a background panel that holds one
 * swappable content panel inside fixed margins. Callers pass the first content panel to the
 * constructor and can later swap it with setContentPanel. They hook the exit and settings items
 * through addExitListener and addSettingsListener, while the other menu items get their listeners
 * here. Closing the window clicks the exit item, so the close button and the menu item reach the
 * same listeners. The frame also offers message and confirmation dialogs that it owns.
 */
package trainer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

final class MainFrame extends JFrame {

    /**
     * Package-visible so that ExitListener can click it when the window closes.
     */
    JMenuItem exitItem;

    private JMenuItem settingsItem;

    private JMenuItem resetHintsItem;

    private GradientPanel backgroundPanel;

    /**
     * The panel currently placed in the background layout; setContentPanel needs it to know which
     * component to replace.
     */
    private JPanel contentPanel;

    /**
     * Package-visible and checked at start; no listener is attached to it here.
     */
    JCheckBoxMenuItem autoRefreshItem;

    private JMenuItem upgradeDvdItem;

    private JMenuItem upgradeDownloadItem;

    private JMenuItem shortGuideItem;

    private JMenuItem aboutItem;

    private JMenuBar menuBar;

    private JMenu fileMenu;

    private JMenu optionsMenu;

    JMenu helpMenu;

    private JMenu upgradeMenu;

    MainFrame(JPanel contentPanel) {
        // Must be set before initComponents, which places this panel in the background layout.
        this.contentPanel = contentPanel;

        initComponents();

        setIconImage(new ImageIcon(
                getClass().getResource("/Allgemein/Bilder/logo_nur_kreis_transparent.gif")).getImage());

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // pack() has already run in initComponents, so the width and height are real; a 1920x1080
        // screen and the 850x650 frame give the position (535, 215).
        setLocation((int) ((screenSize.getWidth() - this.getWidth()) / 2), (int) ((screenSize.getHeight() - this.getHeight()) / 2));
        // The image is read from the file bg.gif relative to the working directory, not from the
        // classpath like the icon above.
        this.backgroundPanel.refreshLayout(Toolkit.getDefaultToolkit().createImage("bg.gif"));
    }

    final void addExitListener(final ActionListener listener) {
        // These listeners also run when the window is closed, because ExitListener clicks this
        // item.
        this.exitItem.addActionListener(listener);
    }

    final void addCloseListener(final WindowListener listener) {
        this.addWindowListener(listener);
    }

    final void setContentPanel(final JPanel contentPanel) {
        // GroupLayout.replace gives the new panel the old panel's place, so the 40 px side gaps
        // and 20 px top and bottom gaps stay; the old panel must be the one the layout currently
        // manages.
        GroupLayout layout = (GroupLayout) backgroundPanel.getLayout();
        layout.replace(this.contentPanel, contentPanel);
        // The field is updated after the replace, so the next call replaces this new panel.
        this.contentPanel = contentPanel;
    }

    final boolean isSameContentType(final Object control) {
        // Compares exact runtime classes, so a subclass of the current panel's class counts as a
        // different type; control must not be null.
        return contentPanel.getClass().equals(control.getClass());
    }

    final void showMessage(String message) {
        JOptionPane.showMessageDialog(this, message);
    }

    final boolean confirm(String message) {
        // showConfirmDialog offers Yes, No and Cancel; OK_OPTION and YES_OPTION are both 0, so
        // only Yes returns true, while No, Cancel or closing the dialog return false.
        if (JOptionPane.showConfirmDialog(this, message) == JOptionPane.OK_OPTION) {
            return true;
        }
        return false;
    }

    static void noOpStart() {}

    static void noOpStop() {}

    private void initComponents() {
        backgroundPanel = new GradientPanel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exitItem = new JMenuItem();
        optionsMenu = new JMenu();
        resetHintsItem = new JMenuItem();
        settingsItem = new JMenuItem();
        helpMenu = new JMenu();
        autoRefreshItem = new JCheckBoxMenuItem();
        upgradeDvdItem = new JMenuItem();
        shortGuideItem = new JMenuItem();
        upgradeMenu = new JMenu();
        aboutItem = new JMenuItem();
        upgradeDownloadItem = new JMenuItem();

        // JFrame runs its window listeners, ExitListener among them, before it applies this close
        // operation, so the exit-item listeners run before the program exits.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Lernwerk Prüfungstrainer Heilpraktiker für Psychotherapie DEMO");
        setForeground(Allgemein.AppConfig.lightColor);
        // Minimum and preferred size are both 850x650, so pack() makes the frame exactly that
        // size.
        setMinimumSize(new Dimension(850, 650));
        setPreferredSize(new Dimension(850, 650));
        addWindowListener(new ExitListener(this));

        backgroundPanel.setBackground(new Color(240, 240, 0));
        backgroundPanel.setMinimumSize(new Dimension(690, 490));
        backgroundPanel.setPreferredSize(new Dimension(700, 535));

        GroupLayout backgroundLayout = new GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundLayout);
        // The content panel fills the width minus 40 px on each side and grows with the frame.
        backgroundLayout.setHorizontalGroup(
                backgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(backgroundLayout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(40, 40, 40))
                );
        // Vertically the content panel prefers 540 px between 20 px gaps and can grow without
        // limit.
        backgroundLayout.setVerticalGroup(
                backgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(backgroundLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE)
                .addGap(20, 20, 20))
                );

        // Equal minimum, preferred and maximum heights fix the menu bar at 20 px.
        menuBar.setMaximumSize(new Dimension(32769, 20));
        menuBar.setMinimumSize(new Dimension(0, 20));
        menuBar.setPreferredSize(new Dimension(64, 20));

        fileMenu.setText("Datei");

        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
        exitItem.setText("Beenden");
        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        optionsMenu.setText("Optionen");

        resetHintsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.ALT_MASK));
        resetHintsItem.setText("Hinweise Zurücksetzen");
        resetHintsItem.addActionListener(new ResetHintsListener(this));
        optionsMenu.add(resetHintsItem);

        settingsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.ALT_MASK));
        settingsItem.setText("Einstellungen");
        // No listener is attached here; callers supply one through addSettingsListener.
        optionsMenu.add(settingsItem);

        menuBar.add(optionsMenu);

        helpMenu.setText("Hilfe");

        autoRefreshItem.setSelected(true);
        autoRefreshItem.setText("Fragen automatisch aktualisieren");
        helpMenu.add(autoRefreshItem);

        shortGuideItem.setText("Kurzanleitung");
        shortGuideItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        shortGuideItem.addActionListener(new ShortGuideListener(this));
        helpMenu.add(shortGuideItem);

        aboutItem.setText("Über");
        aboutItem.addActionListener(new AboutListener(this));
        helpMenu.add(aboutItem);

        menuBar.add(helpMenu);

        upgradeMenu.setText("Upgrade auf Vollversion");

        upgradeDvdItem.setText("Upgrade auf Vollversion (DVD)");
        upgradeDvdItem.addActionListener(new DvdUpgradeListener(this));
        upgradeMenu.add(upgradeDvdItem);

        upgradeDownloadItem.setText("Upgrade auf Vollversion (Download)");
        upgradeDownloadItem.addActionListener(new DownloadUpgradeListener(this));
        upgradeMenu.add(upgradeDownloadItem);

        menuBar.add(upgradeMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        // The background panel prefers 580 px of height and fills the content pane, and the zero
        // gap keeps it flush with the bottom edge.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                .addGap(0, 0, 0))
                );

        getAccessibleContext().setAccessibleDescription("");

        pack();
    }

    final void addSettingsListener(ActionListener listener) {
        settingsItem.addActionListener(listener);
    }
}
