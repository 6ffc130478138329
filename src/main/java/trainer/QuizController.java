/*
 * Wraps the main frame and five panels behind one object, so callers never touch the panels
 * directly. Add methods hand listeners to the right buttons or menu items, set methods fill a
 * panel, and show methods bring a panel into the frame. All panels are created once in the
 * constructor and reused, so each keeps its contents until it is set again. Each add call
 * registers another listener, and for menu entries it creates another item, so these are meant to
 * be called once.
 */
package trainer;

import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import Allgemein.AntwortTyp;
import trainer.hints.HintSettings;
import trainer.hints.HintType;

/**
 * The view of the exam trainer: the main frame and its screens (main menu, exam selection,
 * history, questions, result). Each show method puts one screen into the frame.
 */
public final class QuizController {
    private MainFrame frame;
    private MainMenuPanel mainMenuPanel;
    private ExamSelectionPanel examSelectionPanel;
    private HistoryPanel historyPanel;
    private ResultPanel resultPanel;
    private QuestionPanel questionPanel;
    /**
     * The jobs that no screen has a button for: the written themes and the five oral modes.
     */
    private JMenu writtenMenu;
    private JMenu oralMenu;

    public QuizController() {
        mainMenuPanel = new MainMenuPanel();
        examSelectionPanel = new ExamSelectionPanel();
        historyPanel = new HistoryPanel();
        resultPanel = new ResultPanel();
        questionPanel = new QuestionPanel();
        frame = new MainFrame(mainMenuPanel);
        writtenMenu = new JMenu("Schriftliche Prüfung");
        oralMenu = new JMenu("Mündliche Prüfung");
        // The two menus go to positions 1 and 2 of the bar, after the item at index 0.
        // Container.add rejects index 1 unless the bar already holds at least one item.
        frame.getJMenuBar().add(writtenMenu, 1);
        frame.getJMenuBar().add(oralMenu, 2);
    }

    private void show(JPanel panel) {
        // The content is replaced only when isSameContentType reports a difference. Revalidate and
        // repaint run either way, so a panel refilled by a set method shows its new contents.
        if (!frame.isSameContentType(panel)) {
            frame.setContentPanel(panel);
        }
        frame.revalidate();
        frame.repaint();
    }

    // Frame

    public void setVisible(boolean visible) {
        frame.setVisible(visible);
    }

    public void setTitle(String title) {
        frame.setTitle(title);
    }

    public JFrame getFrame() {
        return frame;
    }

    public void repaintView() {
        frame.repaint();
    }

    public void showMessage(String message) {
        frame.showMessage(message);
    }

    public boolean confirm(String message) {
        return frame.confirm(message);
    }

    public void showHint(HintType hintType) {
        // HintSettings gets the frame as the parent for the hint.
        HintSettings.showHint(frame, hintType);
    }

    public void addExitListener(ActionListener listener) {
        frame.addExitListener(listener);
    }

    public void addWindowListener(WindowListener listener) {
        frame.addCloseListener(listener);
    }

    public void addSettingsListener(ActionListener listener) {
        frame.addSettingsListener(listener);
    }

    // Menu items

    public void addUpdateListener(ActionListener listener) {
        // Each call appends a new item to the help menu, so calling it twice shows the entry
        // twice.
        frame.helpMenu.add("Nach Aktualisierungen suchen").addActionListener(listener);
    }

    public void addAutoRefreshListener(ActionListener listener) {
        // The auto-refresh item already exists in the frame; only the listener is added.
        frame.autoRefreshItem.addActionListener(listener);
    }

    public void addWrittenThemesListener(ActionListener listener) {
        // The written menu gets this single Themen item, and each further call adds another one.
        writtenMenu.add("Themen").addActionListener(listener);
    }

    public void addOralOriginalListener(ActionListener listener) {
        // The oral menu lists its items in the order these five methods are called.
        oralMenu.add("Original-Prüfung").addActionListener(listener);
    }

    public void addOralRandomListener(ActionListener listener) {
        oralMenu.add("Zufallsmodus").addActionListener(listener);
    }

    public void addOralIntensiveListener(ActionListener listener) {
        oralMenu.add("Intensivstation").addActionListener(listener);
    }

    public void addOralThemesListener(ActionListener listener) {
        oralMenu.add("Themen").addActionListener(listener);
    }

    public void addOralHistoryListener(ActionListener listener) {
        oralMenu.add("Verlauf").addActionListener(listener);
    }

    // Main menu

    public void showMainMenu() {
        show(mainMenuPanel);
    }

    public void addWrittenOriginalListener(ActionListener listener) {
        mainMenuPanel.addOriginalListener(listener);
    }

    public void addWrittenRandomListener(ActionListener listener) {
        mainMenuPanel.addRandomModeListener(listener);
    }

    public void addWrittenIntensiveListener(ActionListener listener) {
        mainMenuPanel.addIntensiveListener(listener);
    }

    public void addWrittenHistoryListener(ActionListener listener) {
        mainMenuPanel.addHistoryListener(listener);
    }

    /**
     * Every "zum Hauptmenü" button gets the listener.
     */
    public void addMainMenuListener(ActionListener listener) {
        // The main menu panel has no such button and is left out.
        examSelectionPanel.addMainMenuListener(listener);
        historyPanel.addMenuListener(listener);
        resultPanel.addMenuListener(listener);
        questionPanel.addMenuListener(listener);
    }

    // Exam selection

    public void addStartListener(ActionListener listener) {
        examSelectionPanel.addStartListener(listener);
    }

    public void addTreeSelectionListener(TreeSelectionListener listener) {
        examSelectionPanel.addTreeSelectionListener(listener);
    }

    public void setTreeModel(TreeModel model) {
        // Replacing the model swaps the whole tree shown on the selection screen.
        examSelectionPanel.setTreeModel(model);
    }

    public TreePath[] getSelectedPaths() {
        return examSelectionPanel.getSelectedPaths();
    }

    public void selectPath(TreePath path) {
        examSelectionPanel.addSelectedPath(path);
    }

    public void deselectPath(TreePath path) {
        examSelectionPanel.removeSelectedPath(path);
    }

    public void setTotalCount(int count) {
        examSelectionPanel.setTotalCount(count);
    }

    public int getMaxCount() {
        return examSelectionPanel.getMaxCount();
    }

    public boolean isExamModeSelected() {
        return examSelectionPanel.isExamModeSelected();
    }

    public boolean isIntensiveOnly() {
        return examSelectionPanel.isIntensiveOnly();
    }

    public boolean isUnansweredOnly() {
        return examSelectionPanel.isUnansweredOnly();
    }

    public void showExamSelection() {
        // The options are set before the panel is shown, so it appears already in the default
        // mode. The two methods below do the same for the intensive and max-count options.
        examSelectionPanel.showDefaultOptions();
        show(examSelectionPanel);
    }

    public void showIntensiveSelection() {
        examSelectionPanel.showIntensiveOptions();
        show(examSelectionPanel);
    }

    public void showRandomSelection() {
        examSelectionPanel.showMaxCountOptions();
        show(examSelectionPanel);
    }

    // History

    public void setHistory(ArrayList history) {
        // setHistory only fills the panel; showHistory must follow to bring it into view.
        historyPanel.setHistory(history);
    }

    public void showHistory() {
        show(historyPanel);
    }

    public void addLoadListener(ActionListener listener) {
        historyPanel.addLoadListener(listener);
    }

    public void addDeleteListener(ActionListener listener) {
        historyPanel.addDeleteListener(listener);
    }

    public int getSelectedExamIndex() {
        return historyPanel.getSelectedRow();
    }

    // Result

    public void setResult(TreeModel tree, int total, int answered, int wrong, int right, int overallRate,
            int sofarRate, int min, int sec) {
        // setResult only fills the panel and showResult only shows it, so a result must be set
        // before the screen is brought up.
        resultPanel.setTreeModel(tree);
        resultPanel.setTotalCount(total);
        resultPanel.setAnsweredCount(answered);
        resultPanel.setWrongCount(wrong);
        resultPanel.setCorrectCount(right);
        resultPanel.setOverallRate(overallRate);
        resultPanel.setSofarRate(sofarRate);
        // The time arrives split into minutes and seconds: 125 seconds are passed as min 2 and sec
        // 5.
        resultPanel.setElapsedTime(min, sec);
    }

    public void showResult() {
        show(resultPanel);
    }

    public void addContinueListener(ActionListener listener) {
        resultPanel.addContinueListener(listener);
    }

    public void addIcuListener(ActionListener listener) {
        resultPanel.addIcuListener(listener);
    }

    public void addRepeatListener(ActionListener listener) {
        resultPanel.addRepeatListener(listener);
    }

    /**
     * The listener selects a question by the event id: a double-click in the result tree or a
     * click on a status square.
     */
    public void addQuestionSelectListener(ActionListener listener) {
        // One listener serves both screens. The result panel receives it through setListener,
        // while the question panel only stores it.
        resultPanel.setListener(listener);
        questionPanel.setStatusListener(listener);
    }

    // Questions

    public void setQuestion(boolean examMode, boolean finished, String question, AntwortTyp type, ArrayList answers,
            ArrayList combinations, String comment, ArrayList chosen, boolean answered, int number, int count,
            int right, int wrong, int sofarRate, int overallRate, int answeredCount, int openCount, ArrayList states,
            boolean intensive, String examName) {
        // All twenty values pass through unchanged and in the same order;
        // QuestionPanel.setQuestion shows what each one controls.
        questionPanel.setQuestion(examMode, finished, question, type, answers, combinations, comment, chosen, answered,
                number, count, right, wrong, sofarRate, overallRate, answeredCount, openCount, states, intensive,
                examName);
    }

    public void showQuestions() {
        show(questionPanel);
    }

    public void addChoiceListener(ActionListener listener) {
        questionPanel.addChoiceListener(listener);
    }

    public ArrayList getCheckBoxStates() {
        // Both getters return five booleans, one per slot. Check boxes carry multiple-answer
        // questions, and radios carry single-answer and combination questions.
        return questionPanel.getCheckBoxStates();
    }

    public ArrayList getRadioButtonStates() {
        return questionPanel.getRadioButtonStates();
    }

    public void addAnswerListener(ActionListener listener) {
        questionPanel.addAnswerListener(listener);
    }

    public void addEvaluateListener(ActionListener listener) {
        questionPanel.addEvaluateListener(listener);
    }

    public void addFirstListener(ActionListener listener) {
        questionPanel.addFirstListener(listener);
    }

    public void addPreviousListener(ActionListener listener) {
        questionPanel.addPreviousListener(listener);
    }

    public void addNextListener(ActionListener listener) {
        questionPanel.addNextListener(listener);
    }

    public void addLastListener(ActionListener listener) {
        questionPanel.addLastListener(listener);
    }

    public void addIntensiveListener(ActionListener listener) {
        questionPanel.addIntensiveListener(listener);
    }

    public boolean isIntensiveSelected() {
        return questionPanel.isIntensiveSelected();
    }

    public void setFontSizes(int questionSize, int answerSize, int commentSize) {
        // The sizes reach only the question screen.
        questionPanel.setFontSizes(questionSize, answerSize, commentSize);
    }

    // Clock of the question screen, in tenths of a second

    public long getElapsedTime() {
        // The clock is reached through the question panel's package-visible timePanel field.
        return questionPanel.timePanel.lap();
    }

    public void startTimer() {
        questionPanel.timePanel.start();
    }

    public void stopTimer() {
        questionPanel.timePanel.stop();
    }

    public void setElapsedTime(long tenths) {
        // Times are in tenths, so 900 sets the clock to 1 min 30 s.
        questionPanel.timePanel.setElapsed(tenths);
    }
}
