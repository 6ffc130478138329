/*
 * Checks the main window and each selection screen up to the start of an exam, through the
 * inherited frame and controller. treeRows() reads the labels of the rows the shown tree displays,
 * and ids() turns a question list into its ids. The tests compare these, the total count and the
 * started exam against the shipped written and oral questions, some after first changing question
 * states in the store.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTree;

import org.junit.Test;

import DormeRix.PruefungFrage;

/**
 * The main window and the selection screens of every mode, up to the start of an exam.
 */
public class MainScreensTest extends TrainerTestSupport {

    /**
     * Only visible rows count, so the labels of collapsed children are left out.
     */
    private List<String> treeRows() {
        JTree tree = shown(JTree.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tree.getRowCount(); i++) {
            rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
        }
        return rows;
    }

    private Set<Integer> ids(List<PruefungFrage> questions) {
        Set<Integer> ids = new HashSet<>();
        for (PruefungFrage question : questions) {
            ids.add(question.getFrageId());
        }
        return ids;
    }

    @Test
    public void startShowsTheMainMenuWithItsFourButtonsAndMenus() {
        assertTrue(frame.isVisible());
        assertEquals("Lernwerk Prüfungstrainer Heilpraktiker für Psychotherapie DEMO", frame.getTitle());
        for (String mode : new String[] { "Original-Prüfung", "Zufallsmodus", "Intensivstation", "Verlauf" }) {
            assertTrue(mode, button(mode).isShowing());
        }
        menuItem("Datei", "Beenden");
        menuItem("Optionen", "Einstellungen");
        menuItem("Hilfe", "Nach Aktualisierungen suchen");
    }

    @Test
    public void writtenOriginalExamsAreCountedAndStarted() throws Exception {
        click("Original-Prüfung");
        assertEquals(List.of("Schriftliche Prüfung Frühjahr (Demo)", "Schriftliche Prüfung Herbst (Demo)"), treeRows());
        click("Prüfung starten");
        // Starting with nothing selected leaves no exam and puts the error text in the frame
        // title.
        assertEquals("Es muss mindestens eine Frage gewählt werden!", frame.getTitle());
        assertEquals(null, controller.exam);

        // Both written exams together hold six plus five questions, 11 in all; the header names
        // the first exam.
        onEdt(() -> shown(JTree.class).setSelectionRows(new int[] { 0, 1 }));
        assertEquals("11", totalCount());
        click("Prüfung starten");
        assertEquals(11, controller.exam.getAnzahlFragen());
        assertEquals("Schriftliche Prüfung Frühjahr (Demo) - Frage 1 von 11", questionHeader());
    }

    @Test
    public void writtenRandomExamHoldsWrittenQuestionsOnlyToItsEnd() throws Exception {
        // Taken before the run, these are all the written questions in box 1 of the fresh store,
        // and every drawn id must be among them.
        Set<Integer> written = ids(controller.store.getKarteikastenFragen(1, true));
        click("Zufallsmodus");
        click("Prüfung starten");
        // With no count set, the run has 60 questions, more than the eleven written ones, so
        // questions repeat.
        assertEquals(60, controller.exam.getAnzahlFragen());
        for (int i = 0; i < 60; i++) {
            assertTrue(written.contains(controller.exam.getAktuelleFrage().getFrageId()));
            click("Weiter");
        }
        click("Letzte");
        assertTrue(questionHeader().endsWith("Frage 60 von 60"));
    }

    @Test
    public void randomModeDrawsHalfFromTheFirstBoxAQuarterFromTheSecond() throws Exception {
        // Four written questions stay in box 1, two go to box 2, one to box 3, the rest to box 10.
        int[] boxes = { 1, 1, 1, 1, 2, 2, 3, 10, 10, 10, 10 };
        List<PruefungFrage> written = controller.store.getKarteikastenFragen(1, true);
        Set<Integer> lowBoxes = new HashSet<>();
        // Question i is marked right boxes[i] - 1 times and moves one box up each time, so it
        // lands in box boxes[i]; the seven below box 10 are the ones the run must draw.
        for (int i = 0; i < boxes.length; i++) {
            for (int up = 1; up < boxes[i]; up++) {
                written.get(i).markRichtigBeantwortet();
            }
            if (boxes[i] < 10) {
                lowBoxes.add(written.get(i).getFrageId());
            }
        }
        click("Zufallsmodus");
        // For eight questions, half is 4, the four in box 1, and a quarter is 2, the two in box 2;
        // the test also expects the box 3 question among the remaining two.
        onEdt(() -> shown(JSpinner.class).setValue(8));
        click("Prüfung starten");

        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            // Reads the drawn ids by jumping to each index rather than clicking through.
            controller.exam.setAktuelleFrage(i);
            drawn.add(controller.exam.getAktuelleFrage().getFrageId());
        }
        assertTrue(drawn.containsAll(lowBoxes));
    }

    @Test
    public void intensiveStationOffersOnlyExamsWithQuestionsInIt() throws Exception {
        // Only question id 8 is flagged, so only the exam holding it is offered, with a total of
        // one.
        controller.store.getFrageById(8).setIntensivstation(true);
        click("Intensivstation");
        assertEquals(List.of("Schriftliche Prüfung Herbst (Demo)"), treeRows());
        onEdt(() -> shown(JTree.class).setSelectionRow(0));
        assertEquals("1", totalCount());
        click("Prüfung starten");
        assertEquals(1, controller.exam.getAnzahlFragen());
        assertEquals(8, controller.exam.getAktuelleFrage().getFrageId());
    }

    @Test
    public void writtenThemesGroupTheQuestions() throws Exception {
        // There are four written themes, and the first groups four questions.
        click(menuItem("Schriftliche Prüfung", "Themen"));
        assertEquals(List.of("Affektive Störungen", "Angst- und Zwangsstörungen", "Schizophrenie",
                "Berufs- und Gesetzeskunde"), treeRows());
        onEdt(() -> shown(JTree.class).setSelectionRow(0));
        assertEquals("4", totalCount());
        click("Prüfung starten");
        assertEquals(4, controller.exam.getAnzahlFragen());
    }

    @Test
    public void everyOralModeOpensItsScreenAndTheOralExamRuns() throws Exception {
        // Each oral mode opens a screen with a start button; the last one, Original-Prüfung, stays
        // open for the oral exam below.
        for (String mode : new String[] { "Zufallsmodus", "Intensivstation", "Themen", "Original-Prüfung" }) {
            click(menuItem("Mündliche Prüfung", mode));
            assertTrue(mode, isShown("Prüfung starten"));
        }
        assertEquals(List.of("Mündliche Prüfung (Demo)"), treeRows());
        onEdt(() -> shown(JTree.class).setSelectionRow(0));
        click("Prüfung starten");
        assertEquals("Mündliche Prüfung (Demo) - Frage 1 von 4", questionHeader());

        // Leaving the oral run saves it to the oral history, which its Verlauf screen then shows.
        click("zum Hauptmenü");
        click(menuItem("Mündliche Prüfung", "Verlauf"));
        assertTrue(isShown("Training laden"));
        assertEquals(1, controller.store.getVerlaufInfo(false).size());
    }

    @Test
    public void filtersCountOnlyIntensiveOrOnlyUnansweredQuestions() throws Exception {
        // With question id 2 flagged and id 3 answered wrong, the ICU filter leaves 1 of the first
        // exam's six questions and the unanswered filter leaves 5.
        controller.store.getFrageById(2).setIntensivstation(true);
        controller.store.getFrageById(3).markFalschBeantwortet();
        click("Original-Prüfung");
        onEdt(() -> shown(JTree.class).setSelectionRow(0));
        assertEquals("6", totalCount());

        click("Nur Fragen aus der Intensivstation");
        assertEquals("1", totalCount());
        // The same click toggles the ICU filter off, so only the unanswered filter is active when
        // the count is read.
        click("Nur Fragen aus der Intensivstation");
        click("Nur unbeantwortete Fragen");
        assertEquals("5", totalCount());
        click("Prüfung starten");
        assertEquals(5, controller.exam.getAnzahlFragen());
        // The first question of the filtered run shows the ICU box unticked.
        assertFalse(((JCheckBox) button("Intensivstation (ICU)")).isSelected());
    }
}
