/*
 * Builds one reusable screen for a running exam and refills it for each question through
 * setQuestion. The caller supplies all texts, choices, states and counts, and reads the user's
 * choice back with getCheckBoxStates or getRadioButtonStates. Each of the five answer slots owns a
 * check box and a radio button, and both are always in the layout. setQuestion makes at most one
 * of the pair visible, and GroupLayout gives invisible components no space. The status row holds
 * one square per question and is rebuilt only when the number of questions changes, while the add
 * methods pass outside listeners to the matching components.
 */
package trainer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;

import Allgemein.AntwortTyp;
import Allgemein.AppConfig;
import Allgemein.FrageStatus;

/**
 * The question screen: exam name and number, the question, its answers as check boxes (multiple
 * answers) or radio buttons (single answer, or the combinations of a combination question), the
 * commented answer, one status square per question, counts, clock, ICU box and the buttons.
 */
final class QuestionPanel extends JPanel {
    private JLabel headerLabel;
    private JTextArea questionArea;
    private JScrollPane questionScroll;
    private JCheckBox[] answerBoxes;
    private JRadioButton[] answerRadios;
    private ButtonGroup radioGroup;
    private JTextArea commentArea;
    private JScrollPane commentScroll;
    private JPanel statusRow;
    private JScrollPane statusScroll;
    private JLabel countsLabel;
    /**
     * Package-visible because QuizController runs the exam's clock through it.
     */
    ElapsedTimePanel timePanel;
    private JCheckBox icuBox;
    private JButton firstButton;
    private JButton previousButton;
    private JButton nextButton;
    private JButton lastButton;
    private JButton answerButton;
    private JButton evaluateButton;
    private JButton menuButton;
    /**
     * Receives the clicks on the status squares; it stays null until setStatusListener is called.
     */
    ActionListener statusListener;

    QuestionPanel() {
        headerLabel = new JLabel();
        questionArea = new JTextArea();
        questionScroll = new JScrollPane(questionArea);
        answerBoxes = new JCheckBox[5];
        answerRadios = new JRadioButton[5];
        // Joining the radios in one group keeps at most one selected, which single-answer and
        // combination questions need.
        radioGroup = new ButtonGroup();
        commentArea = new JTextArea();
        commentScroll = new JScrollPane(commentArea);
        statusRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        statusScroll = new JScrollPane(statusRow);
        countsLabel = new JLabel();
        timePanel = new ElapsedTimePanel();
        icuBox = new JCheckBox("Intensivstation (ICU)");
        firstButton = new JButton("Erste");
        previousButton = new JButton("Zurück");
        nextButton = new JButton("Weiter");
        lastButton = new JButton("Letzte");
        answerButton = new JButton("Antworten");
        evaluateButton = new JButton("Auswertung");
        menuButton = new JButton("zum Hauptmenü");

        setBackground(AppConfig.whiteColor);
        setBorder(BorderFactory.createEtchedBorder());

        headerLabel.setBackground(AppConfig.lightColor);
        headerLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        // A JLabel paints its background colour only when opaque.
        headerLabel.setOpaque(true);

        questionArea.setEditable(false);
        questionArea.setLineWrap(true);
        questionArea.setWrapStyleWord(true);
        commentArea.setEditable(false);
        commentArea.setLineWrap(true);
        commentArea.setWrapStyleWord(true);
        commentArea.setBackground(AppConfig.lightColor);
        // These five fixed slots cap every question at five answers or combinations; setQuestion
        // hides the slots it does not need.
        for (int i = 0; i < 5; i++) {
            answerBoxes[i] = new JCheckBox();
            // Non-opaque buttons let the panel's white show through.
            answerBoxes[i].setOpaque(false);
            answerRadios[i] = new JRadioButton();
            answerRadios[i].setOpaque(false);
            radioGroup.add(answerRadios[i]);
        }
        // The squares stay in one row; the scroll bar appears when they do not fit.
        statusRow.setBackground(AppConfig.whiteColor);
        statusScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        statusScroll.setBorder(null);
        countsLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
        icuBox.setOpaque(false);
        for (JButton button : new JButton[] { firstButton, previousButton, nextButton, lastButton, answerButton,
                evaluateButton, menuButton }) {
            button.setFont(new Font("Tahoma", Font.BOLD, 12));
            button.setOpaque(false);
        }
        // Gives all texts a 12-point start until setFontSizes is called from outside.
        setFontSizes(12, 12, 12);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        GroupLayout.ParallelGroup answersHorizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.SequentialGroup answersVertical = layout.createSequentialGroup();
        for (int i = 0; i < 5; i++) {
            // A slot's check box and radio share the same column and row sequence. Only one of
            // them is visible per question, so each slot takes one line.
            answersHorizontal.addComponent(answerBoxes[i]).addComponent(answerRadios[i]);
            answersVertical.addComponent(answerBoxes[i]).addComponent(answerRadios[i]);
        }
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(questionScroll, 0, 500, Short.MAX_VALUE)
                    .addGroup(answersHorizontal)
                    .addComponent(commentScroll, 0, 500, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(statusScroll, 0, 400, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(icuBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(countsLabel)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(firstButton)
                        .addComponent(previousButton)
                        .addComponent(nextButton)
                        .addComponent(lastButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(answerButton)
                        .addComponent(evaluateButton)
                        .addComponent(menuButton)))
                .addContainerGap())
        );
        // The question and the comment share the height left over by the fixed rows.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addComponent(headerLabel, 21, 21, 21)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(questionScroll, 40, 120, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(answersVertical)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(commentScroll, 40, 100, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(statusScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(icuBox)
                .addComponent(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(countsLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(firstButton)
                .addComponent(previousButton)
                .addComponent(nextButton)
                .addComponent(lastButton)
                .addComponent(answerButton)
                .addComponent(evaluateButton)
                .addComponent(menuButton))
            .addContainerGap()
        );
    }

    /**
     * Shows one question of a running exam. Answered questions and finished exams cannot be
     * changed; counts and rates are hidden in exam mode until the end.
     */
    final void setQuestion(boolean examMode, boolean finished, String question, AntwortTyp type, ArrayList answers,
            ArrayList combinations, String comment, ArrayList chosen, boolean answered, int number, int count,
            int right, int wrong, int sofarRate, int overallRate, int answeredCount, int openCount, ArrayList states,
            boolean intensive, String examName) {
        // number is one-based, so the third of 20 questions shows Frage 3 von 20 after the exam
        // name.
        headerLabel.setText(" " + examName + " - Frage " + number + " von " + count);
        // A combination question lists its statements under the question and offers its
        // combinations as the choices.
        String text = question;
        ArrayList choices = answers;
        if (type == AntwortTyp.KOMBIANTWORT) {
            for (int i = 0; i < answers.size(); i++) {
                text += "\n" + (i + 1) + ". " + answers.get(i);
            }
            choices = combinations;
        }
        questionArea.setText(text);
        // Moving the caret to the start keeps a long text scrolled to its top when the question
        // changes.
        questionArea.setCaretPosition(0);

        boolean changeable = !answered && !finished;
        // ButtonGroup ignores setSelected(false) on its selected radio, so the group is cleared
        // first. Without this, the previous question's radio would stay selected even where chosen
        // says false.
        radioGroup.clearSelection();
        for (int i = 0; i < 5; i++) {
            // Slots past choices.size() are hidden and get an empty label. chosen must still have
            // five entries, because every slot reads chosen.get(i).
            boolean shown = i < choices.size();
            String label = shown ? (String) choices.get(i) : "";
            // Only multiple-answer questions use check boxes; single-answer and combination
            // questions use radios.
            answerBoxes[i].setVisible(shown && type == AntwortTyp.MEHRFACHANTWORT);
            answerRadios[i].setVisible(shown && type != AntwortTyp.MEHRFACHANTWORT);
            answerBoxes[i].setText(label);
            answerRadios[i].setText(label);
            answerBoxes[i].setSelected((Boolean) chosen.get(i));
            answerRadios[i].setSelected((Boolean) chosen.get(i));
            answerBoxes[i].setEnabled(changeable);
            answerRadios[i].setEnabled(changeable);
        }

        commentArea.setText(comment);
        commentArea.setCaretPosition(0);
        // comment must not be null. An empty comment hides its whole area, and the question area,
        // which may grow without limit, takes the freed height.
        commentScroll.setVisible(!comment.isEmpty());

        // Squares are rebuilt only when the question count changes, so moving within one exam
        // reuses them. Two exams of equal length also reuse them, since each square carries only
        // its index.
        if (statusRow.getComponentCount() != states.size()) {
            statusRow.removeAll();
            StatusSquareListener squareListener = new StatusSquareListener(this);
            for (int i = 0; i < states.size(); i++) {
                JButton square = new JButton();
                // Each square asks for 14 by 14 pixels and has no text.
                square.setPreferredSize(new Dimension(14, 14));
                square.setFocusable(false);
                // The zero-based index is the action command, so a click on the fifth square sends
                // 4.
                square.setActionCommand(Integer.toString(i));
                square.addActionListener(squareListener);
                statusRow.add(square);
            }
        }
        for (int i = 0; i < states.size(); i++) {
            JButton square = (JButton) statusRow.getComponent(i);
            // Colours and borders are set on every call. With number 3, the square at index 2 gets
            // the 3-pixel border and all others get 1 pixel.
            square.setBackground(statusColor((FrageStatus) states.get(i)));
            // The current question's square gets a thicker frame.
            square.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY, i == number - 1 ? 3 : 1));
        }

        // sofarRate and overallRate are shown as given, as whole percent.
        countsLabel.setText("Beantwortet: " + answeredCount + "   Offen: " + openCount + "   Richtig: " + right
                + "   Falsch: " + wrong + "   Erfolgsquote: " + sofarRate + "% (bisher), " + overallRate + "% (gesamt)");
        countsLabel.setVisible(!examMode || finished);
        icuBox.setSelected(intensive);
        // Antworten appears only outside exam mode and only while the question can still be
        // answered.
        answerButton.setVisible(!examMode && changeable);
    }

    /**
     * The colours of the h_Prüfung hint: white new, grey not yet worked on, blue chosen, green
     * right, red wrong.
     */
    private static Color statusColor(FrageStatus status) {
        switch (status) {
            case NEU:
                return Color.WHITE;
            case UNBEARBEITET:
                return Color.LIGHT_GRAY;
            case BEARBEITET:
                return AppConfig.accentColor;
            case RICHTIG_BEANTWORTET:
                return new Color(128, 255, 128);
            // The four cases above leave only FALSCH_BEANTWORTET for the default, so it gets light
            // red.
            default:
                return new Color(255, 128, 128);
        }
    }

    final void setFontSizes(int questionSize, int answerSize, int commentSize) {
        // Check boxes and radios get the same size, so a change of question type does not change
        // the answer font.
        questionArea.setFont(new Font("Tahoma", Font.PLAIN, questionSize));
        for (int i = 0; i < 5; i++) {
            answerBoxes[i].setFont(new Font("Tahoma", Font.PLAIN, answerSize));
            answerRadios[i].setFont(new Font("Tahoma", Font.PLAIN, answerSize));
        }
        commentArea.setFont(new Font("Tahoma", Font.PLAIN, commentSize));
    }

    /**
     * The states of the five check boxes, used for multiple-answer questions.
     */
    final ArrayList getCheckBoxStates() {
        return selectionStates(answerBoxes);
    }

    /**
     * The states of the five radio buttons, used for single-answer and combination questions.
     */
    final ArrayList getRadioButtonStates() {
        return selectionStates(answerRadios);
    }

    /**
     * Always returns five entries, index i for slot i, hidden buttons included. A multiple-answer
     * question with boxes 1 and 3 ticked gives true, false, true, false, false.
     */
    private static ArrayList selectionStates(AbstractButton[] buttons) {
        ArrayList<Boolean> states = new ArrayList<>();
        for (AbstractButton button : buttons) {
            states.add(button.isSelected());
        }
        return states;
    }

    final boolean isIntensiveSelected() {
        return icuBox.isSelected();
    }

    /**
     * Every answer box, check box or radio button, gets the listener.
     */
    final void addChoiceListener(ActionListener listener) {
        // Both kinds of button get the listener, so it hears a choice whichever kind the current
        // question shows.
        for (int i = 0; i < 5; i++) {
            answerBoxes[i].addActionListener(listener);
            answerRadios[i].addActionListener(listener);
        }
    }

    final void addIntensiveListener(ActionListener listener) {
        icuBox.addActionListener(listener);
    }

    final void addFirstListener(ActionListener listener) {
        firstButton.addActionListener(listener);
    }

    final void addPreviousListener(ActionListener listener) {
        previousButton.addActionListener(listener);
    }

    final void addNextListener(ActionListener listener) {
        nextButton.addActionListener(listener);
    }

    final void addLastListener(ActionListener listener) {
        lastButton.addActionListener(listener);
    }

    final void addAnswerListener(ActionListener listener) {
        answerButton.addActionListener(listener);
    }

    final void addEvaluateListener(ActionListener listener) {
        evaluateButton.addActionListener(listener);
    }

    final void addMenuListener(ActionListener listener) {
        menuButton.addActionListener(listener);
    }

    /**
     * The field is only stored here. The squares get a StatusSquareListener built with this panel,
     * not this listener itself.
     */
    final void setStatusListener(ActionListener listener) {
        this.statusListener = listener;
    }
}
