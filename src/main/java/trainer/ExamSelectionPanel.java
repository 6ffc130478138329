/*
 * Builds the screen for choosing exams and the options of a training run: a tree of exams on the
 * left, option controls on the right, and the main-menu and start buttons below. Outside code
 * fills the tree through setTreeModel, changes its selection through addSelectedPath and
 * removeSelectedPath, shows a count through setTotalCount, and reads the chosen settings back
 * through the getters before a run starts. The three show*Options methods reset every option to a
 * fixed state for three ways of starting. The option controls are wired to listener objects built
 * on this panel, and filterChanged re-announces the tree selection so tree selection listeners can
 * recount.
 */
package trainer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

@SuppressWarnings("serial")
final class ExamSelectionPanel extends JPanel 
{
	/**
	 * Left package-visible; it holds the exam hierarchy, and its selection paths are the exams
	 * chosen for a run.
	 */
	JTree examTree;
	/**
	 * Links the two radio buttons so that selecting one deselects the other.
	 */
	private ButtonGroup modeGroup;
	private JButton mainMenuButton;
	private JButton startButton;
	private JCheckBox intensiveCheckBox;
	private JCheckBox unansweredCheckBox;
	/**
	 * Left package-visible because ExamModeListener reads its state directly.
	 */
	JCheckBox examModeCheckBox;
	private JLabel totalLabel;
	private JLabel countTitleLabel;
	private JLabel countLabel;
	private JLabel examsHeaderLabel;
	private JLabel optionsHeaderLabel;
	private JLabel totalCountLabel;
	private JPanel buttonPanel;
	private JPanel optionsPanel;
	private JPanel examsPanel;
	private JRadioButton allSelectedRadio;
	private JRadioButton maxCountRadio;
	private JScrollPane treeScrollPane;
	/**
	 * Left package-visible; its value is a boxed Integer, and getMaxCount reads it only while
	 * maxCountRadio is selected.
	 */
	JSpinner maxCountSpinner;
	
	/**
	 * Shows the total as a plain decimal number, for example 128 as "128".
	 */
	final void setTotalCount(int total)
	{
		totalCountLabel.setText(Integer.toString(total));
	}
	
	final void setTreeModel(TreeModel model)
	{
		examTree.setModel(model);
	}
	
	/**
	 * Builds an array one slot longer than the current selection, copies the old paths into the
	 * front, puts the new path in the last slot, and then replaces the whole selection. For
	 * example, with two paths selected the new array has three slots: indices 0 and 1 hold the old
	 * paths and index 2 holds the new one.
	 */
	final void addSelectedPath(TreePath path)
	{
		TreePath[] selection = new TreePath[examTree.getSelectionPaths().length + 1];
		System.arraycopy(examTree.getSelectionPaths(), 0, selection, 0, selection.length - 1);
		
		// The old selection length is exactly the index of the extra slot, so the new path goes
		// last.
		selection[examTree.getSelectionPaths().length] = path;
		examTree.setSelectionPaths(selection);
	}
	
	/**
	 * Removes only this path; other selected paths stay selected.
	 */
	final void removeSelectedPath(TreePath path)
	{
		examTree.removeSelectionPath(path);
	}
	
	/**
	 * Returns the tree's selection array, which JTree gives as null when nothing is selected.
	 */
	final TreePath[] getSelectedPaths()
	{
		return examTree.getSelectionPaths();
	}
	
	final boolean isExamModeSelected()
	{
		return examModeCheckBox.isSelected();
	}

	final boolean isIntensiveOnly()
	{
		return intensiveCheckBox.isSelected();
	}
	
	final boolean isUnansweredOnly()
	{
		return unansweredCheckBox.isSelected();
	}
	
	/**
	 * Integer.MAX_VALUE stands for "no limit" while "Alle ausgewählten Fragen" is chosen. For
	 * example, with the spinner at 50, this returns 50 if maxCountRadio is selected and 2147483647
	 * otherwise.
	 */
	final int getMaxCount()
	{
		return (maxCountRadio.isSelected() ? (Integer)maxCountSpinner.getValue() : Integer.MAX_VALUE);
	}
	
	/**
	 * Adds a listener next to the MainMenuButtonListener that the constructor already attached, so
	 * a click reaches both.
	 */
	final void addMainMenuListener(ActionListener listener)
	{
		mainMenuButton.addActionListener(listener);
	}
	
	/**
	 * The constructor attaches no listener to the start button, so a click does nothing until one
	 * is added here.
	 */
	final void addStartListener(ActionListener listener)
	{
		startButton.addActionListener(listener);
	}
	
	final void addTreeSelectionListener(TreeSelectionListener listener)
	{
		examTree.addTreeSelectionListener(listener);
	}
		
	// Konstruktor
    ExamSelectionPanel() 
    {
    	// Every component is created before any of them is set up, because the layout groups below
    	// refer to all of them.
    	modeGroup = new ButtonGroup();
        countTitleLabel = new JLabel();
        countLabel = new JLabel();
        buttonPanel = new JPanel();
        mainMenuButton = new JButton();
        startButton = new JButton();
        optionsPanel = new JPanel();
        totalLabel = new JLabel();
        totalCountLabel = new JLabel();
        examModeCheckBox = new JCheckBox();
        allSelectedRadio = new JRadioButton();
        maxCountRadio = new JRadioButton();
        maxCountSpinner = new JSpinner();
        intensiveCheckBox = new JCheckBox();
        unansweredCheckBox = new JCheckBox();
        optionsHeaderLabel = new JLabel();
        examsPanel = new JPanel();
        treeScrollPane = new JScrollPane();
        examTree = new JTree();
        examsHeaderLabel = new JLabel();

        countTitleLabel.setText("Anzahl Fragen:");

        countLabel.setText(Integer.toString(0));

        // A minimum of 610x430 and a preferred size of 620x475, the same as the main menu panel.
        this.setMinimumSize(new Dimension(610, 430));
        this.setName(""); // NOI18N
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(620, 475));

        buttonPanel.setOpaque(false);

        mainMenuButton.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        mainMenuButton.setText("zum Hauptmenü");
        mainMenuButton.setOpaque(false);
        // This listener is built on this panel and is attached here, so the main-menu button has a
        // handler from the start.
        mainMenuButton.addActionListener(new MainMenuButtonListener(this));

        startButton.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        startButton.setText("Prüfung starten");
        startButton.setOpaque(false);

        // The two buttons sit side by side. Container gaps of at least 128 px on each side, and a
        // gap of at least 100 px between them, all grow with the width, which keeps the pair
        // centred.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap(128, Short.MAX_VALUE)
                .addComponent(mainMenuButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 100, Short.MAX_VALUE)
                .addComponent(startButton)
                .addContainerGap(128, Short.MAX_VALUE))
        );
        // A fixed 10 px gap sits above the buttons, which share a baseline; the gap below is at
        // least 14 px and takes up any extra height.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mainMenuButton)
                    .addComponent(startButton))
                .addContainerGap(14, Short.MAX_VALUE))
        );

        // The options panel is white with an etched border, while the exams panel uses the light
        // colour.
        optionsPanel.setBackground(Allgemein.AppConfig.whiteColor);
        optionsPanel.setBorder(BorderFactory.createEtchedBorder());
        optionsPanel.setPreferredSize(new Dimension(305, 418));

        totalLabel.setText("Gesamtanzahl Fragen:");

        totalCountLabel.setText("0");

        examModeCheckBox.setText("Prüfungsmodus");
        examModeCheckBox.setOpaque(false);
        // Clicking this box fires ExamModeListener, which shows the exam-mode hint only when the
        // box is now ticked.
        examModeCheckBox.addActionListener(new ExamModeListener(this));

        // The radio button is added to the group before it is selected, so the group records it as
        // the selected member.
        modeGroup.add(allSelectedRadio);
        allSelectedRadio.setSelected(true);
        allSelectedRadio.setText("Alle ausgewählten Fragen");
        allSelectedRadio.setOpaque(false);
        // Each radio button, the spinner and each filter box gets its own listener object built on
        // this panel.
        allSelectedRadio.addActionListener(new PrimaryActionRelay(this));

        modeGroup.add(maxCountRadio);
        maxCountRadio.setText("Maximale Anzahl Fragen");
        maxCountRadio.setOpaque(false);
        maxCountRadio.addActionListener(new SecondaryActionRelay(this));
            
        maxCountSpinner.setOpaque(false);
        // The first value is 50; each show*Options method later sets it to 60.
        maxCountSpinner.setValue(50);
        // The listener reacts when the spinner loses focus, not on each value change.
        maxCountSpinner.addFocusListener(new FocusLostRelay(this));

        intensiveCheckBox.setText("Nur Fragen aus der Intensivstation");
        intensiveCheckBox.setOpaque(false);
        intensiveCheckBox.addActionListener(new TertiaryActionRelay(this));

        unansweredCheckBox.setText("Nur unbeantwortete Fragen");
        unansweredCheckBox.setOpaque(false);
        unansweredCheckBox.addActionListener(new QuaternaryActionRelay(this));

        // The label must be opaque, or its background colour is not painted.
        optionsHeaderLabel.setBackground(Allgemein.AppConfig.lightColor);
        optionsHeaderLabel.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        optionsHeaderLabel.setText("Optionen");
        // A maximum width of 2000 lets the header stretch across the full panel width in the
        // layout below.
        optionsHeaderLabel.setMaximumSize(new Dimension(2000, 21));
        optionsHeaderLabel.setMinimumSize(new Dimension(46, 21));
        optionsHeaderLabel.setOpaque(true);
        optionsHeaderLabel.setPreferredSize(new Dimension(46, 21));

        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        // All controls sit in one left-aligned column, with a gap of at least 50 px before it and
        // 51 px after it; the spinner follows its radio button at a fixed 18 px. The header spans
        // the whole width.
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap(50, Short.MAX_VALUE)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(totalLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalCountLabel))
                    .addComponent(examModeCheckBox)
                    .addComponent(allSelectedRadio)
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(maxCountRadio)
                        .addGap(18, 18, 18)
                        .addComponent(maxCountSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(intensiveCheckBox)
                    .addComponent(unansweredCheckBox))
                .addContainerGap(51, Short.MAX_VALUE))
            .addComponent(optionsHeaderLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // From the top: the header, a 68 px gap, the total row, a 38 px gap, then the three check
        // boxes. A gap of at least 116 px that grows with the height pushes the two radio rows to
        // the bottom, with 41 px below them.
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addComponent(optionsHeaderLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(68, 68, 68)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(totalLabel)
                    .addComponent(totalCountLabel))
                .addGap(38, 38, 38)
                .addComponent(examModeCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(intensiveCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unansweredCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 116, Short.MAX_VALUE)
                .addComponent(allSelectedRadio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(maxCountRadio)
                    .addComponent(maxCountSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(41, 41, 41))
        );

        // Same etched border and preferred size as the options panel, but with the light
        // background.
        examsPanel.setBackground(Allgemein.AppConfig.lightColor);
        examsPanel.setBorder(BorderFactory.createEtchedBorder());
        examsPanel.setPreferredSize(new Dimension(305, 418));

        // A zero minimum size lets the scroll pane shrink instead of forcing the window to stay
        // larger than the tree.
        treeScrollPane.setMinimumSize(new Dimension(0, 0));

        // With the root hidden, the root's children appear as the top rows of the tree.
        examTree.setRootVisible(false);
        treeScrollPane.setViewportView(examTree);

        examsHeaderLabel.setBackground(Allgemein.AppConfig.lightColor);
        examsHeaderLabel.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        examsHeaderLabel.setText("Prüfungen");
        
        GroupLayout examsPanelLayout = new GroupLayout(examsPanel);
        examsPanel.setLayout(examsPanelLayout);
        // The header and the scroll pane both fill the panel's width, with the header starting at
        // 308 px.
        examsPanelLayout.setHorizontalGroup(
            examsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(examsHeaderLabel, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
            .addComponent(treeScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The header sits on top, and the scroll pane below it takes all remaining height,
        // starting at 393 px.
        examsPanelLayout.setVerticalGroup(
            examsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, examsPanelLayout.createSequentialGroup()
                .addComponent(examsHeaderLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(treeScrollPane, GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE))
        );

        // The exams panel and the options panel sit side by side with an unrelated-size gap
        // between them and grow equally. The button panel spans the full width beneath them, 10 px
        // lower, at its preferred height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(examsPanel, GroupLayout.DEFAULT_SIZE, 312, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(examsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(10, 10, 10)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );        
    }
   
    /**
     * Restores every option to its default: all controls visible, "all selected" chosen with the
     * spinner disabled, and no filter or exam mode ticked.
     */
    final void showDefaultOptions()
    {
		intensiveCheckBox.setVisible(true); 
		intensiveCheckBox.setSelected(false); 
		unansweredCheckBox.setVisible(true);
		allSelectedRadio.setVisible(true); 
		maxCountRadio.setVisible(true);
		maxCountSpinner.setVisible(true);
		// The value is set to 60 even though the spinner is disabled, so it is ready if the
		// max-count radio is chosen later.
		maxCountSpinner.setValue(60);
		allSelectedRadio.setSelected(true);
		maxCountSpinner.setEnabled(false);
		intensiveCheckBox.setSelected(false);
		unansweredCheckBox.setSelected(false);
		examModeCheckBox.setSelected(false);
		examTree.setVisible(true);
		totalCountLabel.setVisible(true);
    }
    
    /**
     * The same as the default state, except that the intensive-only filter is forced on.
     */
    final void showIntensiveOptions()
    {
	    unansweredCheckBox.setVisible(true);
		allSelectedRadio.setVisible(true); 
		maxCountRadio.setVisible(true);
		maxCountSpinner.setVisible(true);
		maxCountSpinner.setValue(60);
		allSelectedRadio.setSelected(true);
		maxCountSpinner.setEnabled(false);
		intensiveCheckBox.setSelected(true);
		// The box stays selected while hidden, so isIntensiveOnly keeps returning true and the
		// user cannot clear the filter.
		intensiveCheckBox.setVisible(false);
		unansweredCheckBox.setSelected(false);
		examModeCheckBox.setSelected(false);
		examTree.setVisible(true);
		totalCountLabel.setVisible(true);
    }
    
    /**
     * Prepares a run limited only by a question count: the tree, the total and the "all selected"
     * choice are hidden, and the max-count radio is selected with the spinner enabled at 60.
     */
    final void showMaxCountOptions()
    {
		intensiveCheckBox.setVisible(true);
		unansweredCheckBox.setVisible(true);
		allSelectedRadio.setVisible(false);
		maxCountRadio.setVisible(true);
		maxCountRadio.setSelected(true);
		maxCountSpinner.setEnabled(true);
		maxCountSpinner.setVisible(true);
		maxCountSpinner.setValue(60);
		intensiveCheckBox.setSelected(false);
		unansweredCheckBox.setSelected(false);
		examModeCheckBox.setSelected(false);
		// Hiding the tree leaves its selection in place; only the display is removed.
		examTree.setVisible(false);
		totalCountLabel.setVisible(false);
    }

    /**
     * "Alle ausgewählten Fragen": the spinner's value is ignored, so it is switched off.
     */
    final void allSelectedChosen(ActionEvent e)
    {
		maxCountSpinner.setEnabled(false);
    }

    /**
     * "Maximale Anzahl Fragen": the spinner's value counts, so it is switched on.
     */
    final void maxCountChosen(ActionEvent e)
    {
		maxCountSpinner.setEnabled(true);
    }

    /**
     * A filter box changed: the tree's selection is announced again, so that its listeners count
     * the questions anew.
     */
    final void filterChanged(ActionEvent e)
    {
		// The event carries only the tree's lead selection path, marked as not newly added, with
		// no old or new lead path. The listeners are called directly, so the real selection is not
		// changed.
		TreeSelectionEvent event = new TreeSelectionEvent(examTree, examTree.getSelectionPath(), false, null, null);
		for (TreeSelectionListener listener : examTree.getTreeSelectionListeners())
		    listener.valueChanged(event);
    }

    /**
     * Keeps the spinner within the 1 to 200 questions an exam may have.
     */
    final void validateQuestionCount(FocusEvent e)
    {
		// For example, 250 becomes min(200, 250) = 200 and then max(1, 200) = 200; 0 becomes 1; 37
		// stays 37.
		maxCountSpinner.setValue(Math.max(1, Math.min(200, (Integer) maxCountSpinner.getValue())));
    }
}
