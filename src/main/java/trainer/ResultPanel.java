/*
 * Builds a results screen with a tree on the left whose model callers supply, a statistics column
 * below, and buttons along the bottom. The statistics column holds a pie chart and rows of counts,
 * rates and elapsed time. Callers fill the screen through the setters after construction; the
 * count setters also pass their values to the pie chart, which uses them on its next paint. Button
 * handlers come from outside through the add methods. Double-clicks on tree rows reach the
 * listener field through a TreeDoubleClickListener, which reads the package-visible tree and
 * listener fields. setTotalCount must run before setAnsweredCount, because the latter parses the
 * total back out of its label.
 */
package trainer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.tree.TreeModel;

final class ResultPanel extends JPanel {
    private PieChartPanel pieChart;
    private JButton continueButton;
    private JButton menuButton;
    private JButton icuButton;
    private JButton repeatButton;
    private JLabel headerLabel;
    private JLabel wrongLabel;
    private JLabel successRateLabel;
    private JLabel sofarLabel;
    private JLabel allQuestionsLabel;
    private JLabel timeLabel;
    private JLabel minutesLabel;
    private JLabel youHaveLabel;
    private JLabel statisticsLabel;
    private JLabel ofLabel;
    private JLabel answeredLabel;
    private JLabel ofWhichLabel;
    private JLabel correctLabel;
    private JLabel overallRateLabel;
    private JLabel sofarRateLabel;
    private JLabel answeredCountLabel;
    private JLabel wrongCountLabel;
    private JLabel correctCountLabel;
    private JLabel totalCountLabel;
    private JLabel elapsedLabel;
    private JPanel treePanel;
    private JPanel statsPanel;
    private JPanel repeatPanel;
    private JPanel buttonPanel;
    private JScrollPane treeScroll;
    /**
     * Receives one ActionEvent per double-clicked tree row. It is null until setListener runs, and
     * TreeDoubleClickListener calls it without checking, so a double-click before then throws
     * NullPointerException.
     */
    ActionListener listener;
    /**
     * Package-visible so TreeDoubleClickListener can map mouse positions to rows.
     */
    JTree tree;

    /**
     * Each add method appends another listener to its button and keeps the earlier ones, so adding
     * the same handler twice runs it twice per click.
     */
    final void addMenuListener(ActionListener listener) {
        menuButton.addActionListener(listener);
    }

    final void addContinueListener(ActionListener listener) {
        continueButton.addActionListener(listener);
    }
    final void addIcuListener(ActionListener listener) {
        icuButton.addActionListener(listener);
    }
    /**
     * The repeat button already carries a RepeatListener from the constructor; listeners added
     * here run alongside it.
     */
    final void addRepeatListener(ActionListener listener) {
        repeatButton.addActionListener(listener);
    }

    /**
     * Replaces any earlier handler, so unlike the buttons only one object receives double-click
     * events.
     */
    final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The number is shown as given with a percent sign appended, so 75 becomes "75%". There is no
     * range check, and 140 or -5 appear unchanged.
     */
    final void setOverallRate(int rate) {
        overallRateLabel.setText(Integer.toString(rate) + "%");
    }

    final void setSofarRate(int rate) {
        sofarRateLabel.setText(Integer.toString(rate) + "%");
    }

    /**
     * The unanswered slice is the total less the answered questions, so the total comes first.
     */
    final void setAnsweredCount(int count) {
        answeredCountLabel.setText(Integer.toString(count));
        // With a total of 20 and 15 answered, the unanswered slice is 20 - 15 = 5. While the total
        // label still holds its placeholder "xx", parseInt throws NumberFormatException after the
        // answered label has already changed but before the chart value is set.
        pieChart.setUnansweredValue(Integer.parseInt(totalCountLabel.getText()) - count);
    }

    final void setWrongCount(int count) {
        wrongCountLabel.setText(Integer.toString(count));
        // Only stores the slice value and triggers no repaint, so the chart changes on its next
        // paint.
        pieChart.setWrongValue(count);
    }

    final void setCorrectCount(int count) {
        correctCountLabel.setText(Integer.toString(count));
        pieChart.setCorrectValue(count);
    }

    final void setTotalCount(int count) {
        // Changes only the label. An unanswered slice already computed from an older total is not
        // recalculated, so setAnsweredCount must run again after the total changes.
        totalCountLabel.setText(Integer.toString(count));
    }

    /**
     * Written as minutes, a colon, then two-digit seconds, e.g. 12 and 5 give "12:05".
     */
    final void setElapsedTime(int min, int sec) {
        elapsedLabel.setText(Integer.toString(min) + ":" + new DecimalFormat("00").format(sec));
    }

    final void setTreeModel(TreeModel model) {
        // Hiding the root and the double-click mouse listener are properties of the tree, not the
        // model, so they stay in effect for the new model.
        tree.setModel(model);
    }

    /**
     * Every child is created before any layout code, because the GroupLayouts below refer to
     * components across several panels.
     */
    ResultPanel() {
        treePanel = new JPanel();
        headerLabel = new JLabel();
        treeScroll = new JScrollPane();
        tree = new JTree();
        statsPanel = new JPanel();
        youHaveLabel = new JLabel();
        answeredCountLabel = new JLabel();
        ofLabel = new JLabel();
        totalCountLabel = new JLabel();
        answeredLabel = new JLabel();
        ofWhichLabel = new JLabel();
        correctCountLabel = new JLabel();
        correctLabel = new JLabel();
        wrongCountLabel = new JLabel();
        wrongLabel = new JLabel();
        successRateLabel = new JLabel();
        sofarRateLabel = new JLabel();
        overallRateLabel = new JLabel();
        sofarLabel = new JLabel();
        allQuestionsLabel = new JLabel();
        timeLabel = new JLabel();
        elapsedLabel = new JLabel();
        minutesLabel = new JLabel();
        statisticsLabel = new JLabel();
        pieChart = new PieChartPanel();
        repeatPanel = new JPanel();
        repeatButton = new JButton();
        icuButton = new JButton();
        buttonPanel = new JPanel();
        continueButton = new JButton();
        menuButton = new JButton();

        // Not opaque, so whatever lies behind this panel shows through around the child panels.
        setOpaque(false);

        treePanel.setBorder(BorderFactory.createEtchedBorder());

        headerLabel.setBackground(Allgemein.AppConfig.lightColor);
        headerLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        headerLabel.setText("Fragen - Doppelklicken zur Ansicht");
        // Minimum, preferred and maximum are all 187 by 21, so the layout cannot change this
        // header's height.
        headerLabel.setMaximumSize(new Dimension(187, 21));
        headerLabel.setMinimumSize(new Dimension(187, 21));
        // A JLabel paints its background colour only when opaque.
        headerLabel.setOpaque(true);
        headerLabel.setPreferredSize(new Dimension(187, 21));

        treeScroll.setBorder(null);
        // A zero minimum lets the tree panel shrink below the tree's preferred size; the vertical
        // group below also gives the scroll pane a minimum height of 0.
        treeScroll.setMinimumSize(new Dimension(0, 0));

        // With the root hidden, the model's top-level children appear as the first rows, and row
        // indices in double-click events count from them.
        tree.setRootVisible(false);
        treeScroll.setViewportView(tree);

        GroupLayout treePanelLayout = new GroupLayout(treePanel);
        treePanel.setLayout(treePanelLayout);
        // Header and scroll pane share the panel's width; the scroll pane prefers 200 pixels and
        // may grow without limit.
        treePanelLayout.setHorizontalGroup(
            treePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(treeScroll, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
           .addComponent(headerLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The header sits at its preferred height flush against the top with a zero gap, and the
        // scroll pane takes all remaining height.
        treePanelLayout.setVerticalGroup(
            treePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(GroupLayout.Alignment.TRAILING, treePanelLayout.createSequentialGroup()
           .addComponent(headerLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
           .addGap(0, 0, 0)
           .addComponent(treeScroll, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE))
        );

        statsPanel.setBackground(Allgemein.AppConfig.whiteColor);
        statsPanel.setBorder(BorderFactory.createEtchedBorder());

        youHaveLabel.setBackground(Allgemein.AppConfig.whiteColor);
        youHaveLabel.setText("Sie haben");

        answeredCountLabel.setBackground(Allgemein.AppConfig.whiteColor);
        answeredCountLabel.setText("x");

        ofLabel.setBackground(Allgemein.AppConfig.whiteColor);
        ofLabel.setText("von");

        totalCountLabel.setBackground(Allgemein.AppConfig.whiteColor);
        // These placeholder texts remain until the matching setter runs; "xx" in particular is
        // what setAnsweredCount would try to parse.
        totalCountLabel.setText("xx");

        answeredLabel.setBackground(Allgemein.AppConfig.whiteColor);
        answeredLabel.setText("Fragen beantwortet");

        ofWhichLabel.setBackground(Allgemein.AppConfig.whiteColor);
        ofWhichLabel.setText("Davon haben Sie");

        correctCountLabel.setBackground(Allgemein.AppConfig.whiteColor);
        correctCountLabel.setText("x");

        correctLabel.setBackground(Allgemein.AppConfig.whiteColor);
        correctLabel.setText("Frage(n) korrekt beantwortet");

        wrongCountLabel.setBackground(Allgemein.AppConfig.whiteColor);
        wrongCountLabel.setText("x");

        wrongLabel.setBackground(Allgemein.AppConfig.whiteColor);
        wrongLabel.setText("Frage(n) falsch beantwortet");

        successRateLabel.setBackground(Allgemein.AppConfig.whiteColor);
        successRateLabel.setText("Das entspricht einer Erfolgsquote von");

        sofarRateLabel.setBackground(Allgemein.AppConfig.whiteColor);
        sofarRateLabel.setText("x%");

        overallRateLabel.setBackground(Allgemein.AppConfig.whiteColor);
        overallRateLabel.setText("x%");

        sofarLabel.setBackground(Allgemein.AppConfig.whiteColor);
        sofarLabel.setText("bei den bisher bearbeiteten Fragen");

        allQuestionsLabel.setBackground(Allgemein.AppConfig.whiteColor);
        allQuestionsLabel.setText("bei allen Fragen");

        timeLabel.setBackground(Allgemein.AppConfig.whiteColor);
        timeLabel.setText("Sie haben dafür");

        elapsedLabel.setBackground(Allgemein.AppConfig.whiteColor);
        elapsedLabel.setText("xx:xx");

        minutesLabel.setBackground(Allgemein.AppConfig.whiteColor);
        minutesLabel.setText("Minuten benötigt");

        statisticsLabel.setBackground(Allgemein.AppConfig.lightColor);
        statisticsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        statisticsLabel.setText("Statistik");
        // Because its maximum width is 2000, the header can stretch across the whole statistics
        // panel rather than stopping at its preferred 43 pixels.
        statisticsLabel.setMaximumSize(new Dimension(2000, 21));
        statisticsLabel.setMinimumSize(new Dimension(43, 21));
        statisticsLabel.setOpaque(true);
        statisticsLabel.setPreferredSize(new Dimension(43, 21));

        // Gives the chart no minimum width and a minimum height of 135.
        // PieChartPanel.paintComponent installs its own 175 by 135 layout on each paint, which
        // replaces this one after the first paint.
        GroupLayout pieChartLayout = new GroupLayout(pieChart);
        pieChart.setLayout(pieChartLayout);
        pieChartLayout.setHorizontalGroup(
             pieChartLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE)
        );
        pieChartLayout.setVerticalGroup(
            pieChartLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 135, Short.MAX_VALUE)
        );

        GroupLayout statsPanelLayout = new GroupLayout(statsPanel);
        statsPanel.setLayout(statsPanelLayout);
        // Leaves 50 pixels on the left and 134 on the right around one column of rows, all aligned
        // at the leading edge. The column is not resizable, so it keeps the width of its widest
        // row, and the pie chart, allowed to grow, stretches to that width.
        statsPanelLayout.setHorizontalGroup(
            statsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(statisticsLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addGap(50, 50, 50)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addComponent(timeLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(elapsedLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(minutesLabel))
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addComponent(sofarRateLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(sofarLabel))
           .addComponent(successRateLabel)
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addComponent(wrongCountLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(wrongLabel))
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addComponent(correctCountLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(correctLabel))
           .addComponent(ofWhichLabel)
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addComponent(youHaveLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(answeredCountLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(ofLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(totalCountLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(answeredLabel))
           .addGroup(statsPanelLayout.createSequentialGroup()
           .addComponent(overallRateLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(allQuestionsLabel))
           .addComponent(pieChart, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
           .addGap(134, 134, 134))
        );
        // Stacks the header, then the pie chart, which takes all spare height, then the rows in
        // reading order. Each multi-label row is aligned on the text baseline. An 18-pixel gap
        // sets the rate block apart, and 22 pixels remain at the bottom.
        statsPanelLayout.setVerticalGroup(
            statsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(GroupLayout.Alignment.TRAILING, statsPanelLayout.createSequentialGroup()
           .addComponent(statisticsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(pieChart, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(youHaveLabel)
           .addComponent(answeredCountLabel)
           .addComponent(ofLabel)
           .addComponent(totalCountLabel)
           .addComponent(answeredLabel))
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(ofWhichLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(correctCountLabel)
           .addComponent(correctLabel))
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(wrongCountLabel)
           .addComponent(wrongLabel))
           .addGap(18, 18, 18)
           .addComponent(successRateLabel)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(sofarRateLabel)
           .addComponent(sofarLabel))
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(overallRateLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
           .addComponent(allQuestionsLabel))
           .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
           .addGroup(statsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(timeLabel)
           .addComponent(elapsedLabel)
           .addComponent(minutesLabel))
           .addGap(22, 22, 22))
        );

        repeatPanel.setBackground(Allgemein.AppConfig.whiteColor);
        repeatPanel.setOpaque(false);

        repeatButton.setText("Wiederholen");
        repeatButton.setOpaque(false);
        // Added here, before anything given to addRepeatListener, so this listener is registered
        // first.
        repeatButton.addActionListener(new RepeatListener(this));

        icuButton.setText("Intensivstation (ICU)");
        icuButton.setOpaque(false);

        GroupLayout repeatPanelLayout = new GroupLayout(repeatPanel);
        repeatPanel.setLayout(repeatPanelLayout);
        // Container gaps with unlimited maximum on both sides split the spare width evenly,
        // centering the two stacked buttons.
        repeatPanelLayout.setHorizontalGroup(
            repeatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(repeatPanelLayout.createSequentialGroup()
           .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addGroup(repeatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(icuButton)
           .addComponent(repeatButton))
           .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Gaps of 19 pixels above and 27 below are preferred sizes and can grow when the panel is
        // taller.
        repeatPanelLayout.setVerticalGroup(
            repeatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(repeatPanelLayout.createSequentialGroup()
           .addContainerGap(19, Short.MAX_VALUE)
           .addComponent(repeatButton)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(icuButton)
           .addContainerGap(27, Short.MAX_VALUE))
        );

        buttonPanel.setBackground(Allgemein.AppConfig.whiteColor);
        buttonPanel.setOpaque(false);

        continueButton.setFont(new Font("Tahoma", Font.BOLD, 12));
        continueButton.setText("Trainig fortsetzen");
        continueButton.setOpaque(false);

        menuButton.setFont(new Font("Tahoma", Font.BOLD, 12));
        menuButton.setText("zum Hauptmenü");
        menuButton.setOpaque(false);

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The two main buttons are kept 129 pixels apart, and the growable container gaps on
        // either side center the pair.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(buttonPanelLayout.createSequentialGroup()
           .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(continueButton)
           .addGap(129, 129, 129)
           .addComponent(menuButton)
           .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The buttons line up on their text baseline, with a default gap above and a preferred 26
        // pixels below.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(buttonPanelLayout.createSequentialGroup()
           .addContainerGap()
           .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(continueButton)
           .addComponent(menuButton))
           .addContainerGap(26, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The tree panel and repeat panel share one non-resizable column, so both take the width
        // of the wider one. The statistics panel fills the remaining width up to a 4-pixel right
        // margin, and the button panel spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addGroup(layout.createSequentialGroup()
           .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
           .addComponent(repeatPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(treePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(statsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addGap(4, 4, 4))
        );
        // The tree panel grows in height while the repeat panel below it stays at its preferred
        // height. The statistics panel spans the same height beside them, and the button panel
        // sits underneath at its preferred height after an unrelated-size gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(layout.createSequentialGroup()
           .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(layout.createSequentialGroup()
           .addComponent(treePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
           .addComponent(repeatPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
           .addComponent(statsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
           .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
           .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        listener = null;

        // The mouse listener reads tree and listener through this panel on every press, so a later
        // setListener takes effect without registering anything again.
        TreeDoubleClickListener mouseListener = new TreeDoubleClickListener(this);
        tree.addMouseListener(mouseListener);
    }
}
