/*
 * Drives the exam screen, its result screen and the history screen through the inherited frame,
 * then checks the controller's exam and store. The helpers find widgets by what they show rather
 * than by field: the counts label by its text, the comment as the last JTextArea, a status square
 * as an untitled button whose action command is its index, and the pie chart's values by
 * reflection. Each test starts an exam and follows one path of clicks.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;

import org.junit.Test;

/**
 * The question screen, the result screen and the history of a written original exam. The first
 * exam holds, in this order: a single answer (right: "Etwa zwei Wochen"), a multiple answer (right:
 * the first three), a combination (right: "Nur 1, 3 und 4 sind richtig") and three more.
 */
public class ExamScreenTest extends TrainerTestSupport {

    private void startFirstExam() throws Exception {
        startExam(button("Original-Prüfung"), 0);
    }

    /**
     * Returns the label's text, or "" when the label exists but is hidden, as in exam mode, or
     * null when no such label is found.
     */
    private String countsLine() {
        for (Component c : components(frame.getContentPane())) {
            if (c instanceof JLabel && String.valueOf(((JLabel) c).getText()).startsWith("Beantwortet:")) {
                return c.isVisible() ? ((JLabel) c).getText() : "";
            }
        }
        return null;
    }

    /**
     * The last JTextArea in component order is taken as the comment; its grandparent's visibility
     * decides, so a hidden comment reads as "".
     */
    private String comment() {
        JTextArea comment = null;
        for (Component c : components(frame.getContentPane())) {
            if (c instanceof JTextArea) {
                comment = (JTextArea) c;
            }
        }
        return comment.getParent().getParent().isVisible() ? comment.getText() : "";
    }

    /**
     * Status squares are buttons without text whose action command is their zero-based index, the
     * same string StatusSquareListener parses.
     */
    private AbstractButton statusSquare(int index) {
        for (Component c : components(frame.getContentPane())) {
            if (c instanceof AbstractButton && ((AbstractButton) c).getText().isEmpty()
                    && ((AbstractButton) c).getActionCommand().equals(Integer.toString(index))) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    @Test
    public void answersInTrainingModeAreScoredAtOnce() throws Exception {
        startFirstExam();
        // In training mode "Antworten" scores at once, shows the explanation, hides itself and
        // locks the answer buttons.
        click("Etwa zwei Wochen");
        click("Antworten");
        assertEquals(1, controller.exam.getAnzahlRichtigeAntworten());
        assertTrue(comment().startsWith("Richtig ist B"));
        assertFalse(isShown("Antworten"));
        assertFalse(button("Einige Tage").isEnabled());

        click("Weiter");
        click("Gedrückte Stimmung");
        click("Ideenflucht");
        click("Antworten");
        assertTrue(countsLine().contains("Richtig: 1   Falsch: 1"));

        click("Weiter");
        // With nothing chosen on the third question, submitting opens a message dialog instead of
        // scoring.
        clickOpening(button("Antworten"));
        assertEquals("Sie müssen mindestens eine Antwortmöglichkeit wählen", answer(JOptionPane.OK_OPTION));
        click("Nur 1, 3 und 4 sind richtig");
        click("Antworten");
        assertEquals(2, controller.exam.getAnzahlRichtigeAntworten());
    }

    @Test
    public void buttonsAndStatusSquaresMoveBetweenQuestions() throws Exception {
        startFirstExam();
        click("Weiter");
        assertTrue(questionHeader().endsWith("Frage 2 von 6"));
        click("Letzte");
        assertTrue(questionHeader().endsWith("Frage 6 von 6"));
        // Navigation wraps: "Weiter" on the last question leads to the first, and "Zurück" on the
        // first leads back to the last.
        click("Weiter");
        assertTrue(questionHeader().endsWith("Frage 1 von 6"));
        click("Zurück");
        assertTrue(questionHeader().endsWith("Frage 6 von 6"));
        click("Erste");
        assertTrue(questionHeader().endsWith("Frage 1 von 6"));
        // Square 3 is the fourth question, as the zero-based exam index confirms.
        click(statusSquare(3));
        assertTrue(questionHeader().endsWith("Frage 4 von 6"));
        assertEquals(3, controller.exam.getNummerAktuelleFrage());
    }

    @Test
    public void examModeScoresOnlyAtTheEvaluation() throws Exception {
        click("Original-Prüfung");
        click("Prüfungsmodus");
        onEdt(() -> shown(JTree.class).setSelectionRow(0));
        click("Prüfung starten");
        // In exam mode the answer buttons work, but there is no submit, no counts line and no
        // comment, and nothing counts until "Auswertung" scores the choice.
        click("Etwa zwei Wochen");
        assertFalse(isShown("Antworten"));
        assertEquals("", countsLine());
        assertEquals(0, controller.exam.getAnzahlBeantwortet());
        assertEquals("", comment());

        click("Auswertung");
        assertTrue(isShown("Trainig fortsetzen"));
        assertEquals(1, controller.exam.getAnzahlRichtigeAntworten());
    }

    @Test
    public void icuCheckBoxPutsTheQuestionInAndTakesItOut() throws Exception {
        startFirstExam();
        click("Weiter");
        // Ticking the box flags question id 2 in the store at once; leaving and coming back shows
        // it still ticked, and unticking clears the flag.
        click("Intensivstation (ICU)");
        assertTrue(controller.store.getFrageById(2).getIntensivstation());
        click("Weiter");
        click("Zurück");
        assertTrue(((JCheckBox) button("Intensivstation (ICU)")).isSelected());
        click("Intensivstation (ICU)");
        assertFalse(controller.store.getFrageById(2).getIntensivstation());
    }

    /** The result screen's pie chart: right, wrong and unanswered. */
    private double[] pieSlices() throws Exception {
        // Matches by simple class name and reads the private "values" field, which holds right,
        // wrong and unanswered in that order.
        for (Component c : components(frame.getContentPane())) {
            if (c.getClass().getSimpleName().equals("PieChartPanel")) {
                Field values = c.getClass().getDeclaredField("values");
                values.setAccessible(true);
                return (double[]) values.get(c);
            }
        }
        return null;
    }

    @Test
    public void resultScreenContinuesRepeatsAndSendsWrongAnswersToIcu() throws Exception {
        startFirstExam();
        click("Einige Tage");
        click("Antworten");
        click("Auswertung");
        assertTrue(isShown("Trainig fortsetzen"));
        assertEquals(1, controller.exam.getAnzahlFalscheAntworten());
        // One wrong answer and five untouched questions give slices of 0 right, 1 wrong and 5
        // unanswered.
        assertArrayEquals(new double[] { 0, 1, 5 }, pieSlices(), 0);

        // Once confirmed, the result screen's ICU button flags the wrongly answered question id 1
        // but not the unanswered id 2.
        clickOpening(button("Intensivstation (ICU)"));
        answer(JOptionPane.YES_OPTION);
        assertTrue(controller.store.getFrageById(1).getIntensivstation());
        assertFalse(controller.store.getFrageById(2).getIntensivstation());

        click("Trainig fortsetzen");
        assertTrue(isShown("Auswertung"));
        click("Auswertung");

        // A pressed event with a click count of 2 on the third row opens question 3.
        JTree questions = shown(JTree.class);
        Rectangle row = questions.getRowBounds(2);
        onEdt(() -> questions.dispatchEvent(new MouseEvent(questions, MouseEvent.MOUSE_PRESSED, 0, 0,
                row.x + 5, row.y + 5, 2, false)));
        assertTrue(questionHeader().endsWith("Frage 3 von 6"));

        click("Auswertung");
        // Once confirmed, repeating clears all answers and returns to question 1, and the written
        // history then holds one entry.
        clickOpening(button("Wiederholen"));
        answer(JOptionPane.YES_OPTION);
        assertEquals(0, controller.exam.getAnzahlBeantwortet());
        assertTrue(questionHeader().endsWith("Frage 1 von 6"));
        assertEquals(1, controller.store.getVerlaufInfo(true).size());
    }

    @Test
    public void historyLoadsAndDeletesSavedExams() throws Exception {
        startFirstExam();
        click("Etwa zwei Wochen");
        click("Antworten");
        click("zum Hauptmenü");
        click("Verlauf");
        JTable table = shown(JTable.class);
        assertEquals(1, table.getRowCount());

        // Loading with no row selected shows a message and starts no exam.
        clickOpening(button("Training laden"));
        assertEquals("Es muss eine Prüfung gewählt werden!", answer(JOptionPane.OK_OPTION));
        assertNull(controller.exam);

        onEdt(() -> table.setRowSelectionInterval(0, 0));
        // Loading restores the saved answer and removes the entry from the history. Returning to
        // the main menu saves the exam back, so the next Verlauf again shows one row to delete.
        click("Training laden");
        assertEquals(1, controller.exam.getAnzahlBeantwortet());
        assertTrue(questionHeader().endsWith("Frage 1 von 6"));
        assertEquals(0, controller.store.getVerlaufInfo(true).size());

        click("zum Hauptmenü");
        click("Verlauf");
        onEdt(() -> shown(JTable.class).setRowSelectionInterval(0, 0));
        click("Löschen");
        assertEquals(0, shown(JTable.class).getRowCount());
        assertEquals(0, controller.store.getVerlaufInfo(true).size());
    }

    @Test
    public void mainMenuButtonSavesTheRunningExam() throws Exception {
        startFirstExam();
        click("Etwa zwei Wochen");
        // Leaving mid-exam drops the controller's exam and saves it to the written history only.
        click("zum Hauptmenü");
        assertNull(controller.exam);
        assertTrue(button("Zufallsmodus").isShowing());
        assertEquals(1, controller.store.getVerlaufInfo(true).size());
        assertEquals(0, controller.store.getVerlaufInfo(false).size());
    }
}
