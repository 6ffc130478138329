package core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

import Allgemein.AppConfig;
import trainer.hints.HintSettings;
import trainer.hints.HintType;

/**
 * Starts the program as its start does, in the test's working folder with the shipped question
 * file and none of the files an earlier run wrote, and clicks through it by the texts on screen.
 */
public abstract class TrainerTestSupport {

    ExamController controller;
    JFrame frame;

    @Before
    public void startProgram() throws Exception {
        freshWorkingFolder();
        // Hints are modal; a test that is about them switches them on again.
        for (HintType hint : HintType.values()) {
            HintSettings.disableHint(hint);
        }
        controller = new ExamController();
        controller.showView();
        frame = controller.view.getFrame();
    }

    /** The shipped question file, and none of the files an earlier test wrote. */
    public static void freshWorkingFolder() throws Exception {
        for (String written : new String[] { AppConfig.variableDataFile, AppConfig.historyFile,
                AppConfig.serialNumberFile, AppConfig.hintsFile, AppConfig.stateFile, "browser-urls.txt" }) {
            Files.deleteIfExists(Path.of(written));
        }
        Files.copy(Path.of(System.getProperty("basedir"), AppConfig.festDataFile), Path.of(AppConfig.festDataFile),
                StandardCopyOption.REPLACE_EXISTING);
    }

    @After
    public void closeProgram() throws Exception {
        onEdt(() -> {
            controller.view.stopTimer();
            frame.dispose();
        });
    }

    static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    static List<Component> components(Component root) {
        List<Component> found = new ArrayList<>();
        found.add(root);
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children) {
            found.addAll(components(child));
        }
        return found;
    }

    /** The first visible component of the type with the text given, or of the type alone. */
    static <T> T find(Component root, Class<T> type, String text) {
        for (Component c : components(root)) {
            String shown = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                    : c instanceof JLabel ? ((JLabel) c).getText() : null;
            if (type.isInstance(c) && c.isVisible() && (text == null || text.equals(shown))) {
                return type.cast(c);
            }
        }
        fail("not on screen: " + type.getSimpleName() + " " + text);
        return null;
    }

    /** A button, check box or radio button of the screen shown. */
    AbstractButton button(String text) {
        return find(frame.getContentPane(), AbstractButton.class, text);
    }

    AbstractButton menuItem(String menu, String item) {
        return find(find(frame.getJMenuBar(), JMenu.class, menu), AbstractButton.class, item);
    }

    <T> T shown(Class<T> type) {
        return find(frame.getContentPane(), type, null);
    }

    boolean isShown(String text) {
        return components(frame.getContentPane()).stream().anyMatch(
                c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) && c.isVisible());
    }

    void click(String text) throws Exception {
        click(button(text));
    }

    /** Clicks and waits until the click is handled, also where it closes a modal dialog. */
    static void click(AbstractButton button) throws Exception {
        onEdt(button::doClick);
        onEdt(() -> { });
    }

    /** Clicks a button that opens a modal dialog and returns the dialog once it shows. */
    static JDialog clickOpening(AbstractButton button) throws Exception {
        SwingUtilities.invokeLater(button::doClick);
        return waitForDialog();
    }

    static JDialog waitForDialog() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog opened");
        return null;
    }

    /** Answers the message or question that shows with the option given and returns its text. */
    static String answer(int option) throws Exception {
        JOptionPane pane = find(waitForDialog(), JOptionPane.class, null);
        assertNotNull(pane);
        onEdt(() -> pane.setValue(option));
        onEdt(() -> { });
        return String.valueOf(pane.getMessage());
    }

    /** The number the exam selection screen shows after "Gesamtanzahl Fragen:". */
    String totalCount() {
        for (Component c : components(frame.getContentPane())) {
            if (c instanceof JLabel && ((JLabel) c).getText().matches("\\d+")) {
                return ((JLabel) c).getText();
            }
        }
        return null;
    }

    /** The header of the question screen, such as "Prüfung - Frage 1 von 6". */
    String questionHeader() {
        for (Component c : components(frame.getContentPane())) {
            if (c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains(" - Frage ")) {
                return ((JLabel) c).getText().trim();
            }
        }
        return null;
    }

    /** Opens a written or oral selection screen, selects tree rows and starts the exam. */
    void startExam(AbstractButton mode, int... rows) throws Exception {
        click(mode);
        onEdt(() -> shown(JTree.class).setSelectionRows(rows));
        click("Prüfung starten");
    }
}
