/*
 * Builds the main menu: a title and a one-line description above a two-by-two grid of buttons for
 * the four training modes, all inside one bordered panel that fills this panel. The constructor
 * attaches a MainMenuListener to the first button only. Other code adds the handlers that react to
 * clicks through the four add*Listener methods, so the buttons start no mode until those are
 * registered.
 */
package trainer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
final class MainMenuPanel extends JPanel 
{
    /**
     * The four mode buttons; their handlers come from outside through the add*Listener methods.
     */
    private JButton randomModeButton;
    private JButton intensiveButton;
    private JButton originalButton;
    private JButton historyButton;
    private JLabel titleLabel;
    private JLabel descriptionLabel;
    private JPanel buttonPanel;
    
    // Konstruktor
    MainMenuPanel() 
    {
        // Every component is created before any is set up, because the layouts below refer to all
        // of them.
        buttonPanel = new JPanel();
        originalButton = new JButton();
        randomModeButton = new JButton();
        intensiveButton = new JButton();
        historyButton = new JButton();
        titleLabel = new JLabel();
        descriptionLabel = new JLabel();
        
        // Same minimum and preferred size as the exam selection panel.
        setBackground(Allgemein.AppConfig.whiteColor);
        setMinimumSize(new Dimension(610, 430));
        setPreferredSize(new Dimension(620, 475));

        // This must come after setBackground above, since it copies this panel's background at
        // this moment; later changes to the panel are not copied.
        buttonPanel.setBackground(this.getBackground());
        buttonPanel.setBorder(BorderFactory.createEtchedBorder());
        // The inner panel takes the same size limits as this panel, which it fills completely.
        buttonPanel.setMinimumSize(new Dimension(610, 430));
        buttonPanel.setPreferredSize(new Dimension(620, 475));

        originalButton.setFont(new Font("Tahoma", Font.BOLD, 14)); 
        originalButton.setForeground(Allgemein.AppConfig.accentColor);
        originalButton.setText("Original-Prüfung");
        originalButton.setOpaque(false);
        // The preferred size is 200x100, but the layouts below allow each button to grow without a
        // limit.
        originalButton.setPreferredSize(new Dimension(200, 100));
        // This is the only listener attached in the constructor; the other three buttons have none
        // until the add*Listener methods are called.
        originalButton.addActionListener(new MainMenuListener(this));

        randomModeButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        randomModeButton.setForeground(Allgemein.AppConfig.accentColor);
        randomModeButton.setText("Zufallsmodus");
        randomModeButton.setOpaque(false);
        randomModeButton.setPreferredSize(new Dimension(200, 100));

        intensiveButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        intensiveButton.setForeground(Allgemein.AppConfig.accentColor);
        intensiveButton.setText("Intensivstation");
        intensiveButton.setOpaque(false);
        intensiveButton.setPreferredSize(new Dimension(200, 100));

        historyButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        historyButton.setForeground(Allgemein.AppConfig.accentColor);
        historyButton.setText("Verlauf");
        historyButton.setOpaque(false);
        historyButton.setPreferredSize(new Dimension(200, 100));

        // The title and the description use the accent colour and are centred in their own width.
        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        titleLabel.setForeground(Allgemein.AppConfig.accentColor);
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Training für Schriftliche Prüfung");

        descriptionLabel.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        descriptionLabel.setForeground(Allgemein.AppConfig.accentColor);
        descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        descriptionLabel.setText("Schriftliche Prüfungen bestehen aus Fragen nach dem Multiple-Choice-Prinzip");

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The buttons form two rows, "Original-Prüfung" next to "Zufallsmodus" and
        // "Intensivstation" next to "Verlauf", each pair 30 px apart. Flexible gaps on both sides
        // centre the grid, and the two text labels sit in their own column with gaps of at least
        // 74 px and 75 px.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addComponent(intensiveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(30, 30, 30)
                        .addComponent(historyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addComponent(originalButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(30, 30, 30)
                        .addComponent(randomModeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap(74, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(titleLabel)
                    .addComponent(descriptionLabel))
                .addContainerGap(75, Short.MAX_VALUE))
        );
        // From the top: the default gap, the title, 3 px, the description, a gap of at least 79
        // px, the first button row, 60 px, the second row, and at least 79 px below. The rows
        // share baselines, and the buttons may grow in height.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addGap(3, 3, 3)
                .addComponent(descriptionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 79, Short.MAX_VALUE)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(originalButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(randomModeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(60, 60, 60)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(intensiveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(historyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(79, Short.MAX_VALUE))
        );

        // The bordered inner panel fills this panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        
    }
    
    // Listener hinzufügen
    final void addOriginalListener(ActionListener listener){originalButton.addActionListener(listener);}
    /**
     * Each call adds one more listener, so calling it twice makes a click run both.
     */
    final void addRandomModeListener(ActionListener listener){randomModeButton.addActionListener(listener);}
    final void addIntensiveListener(ActionListener listener){intensiveButton.addActionListener(listener);}
    final void addHistoryListener(ActionListener listener){historyButton.addActionListener(listener);}
    
    
    
}
