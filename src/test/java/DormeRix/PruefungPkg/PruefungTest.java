/*
 * Scores answers to the first written exam of the shipped questions through Pruefung, with a fresh
 * working folder and DataStore for each test. answer() walks the exam from its first question,
 * choosing one set of boxes per question and moving on; in training mode it submits each answer
 * before moving. The tests then read statuses, counts, the finished flag and the store's
 * Karteikasten boxes.
 */
package DormeRix.PruefungPkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import Allgemein.FrageStatus;
import DormeRix.DataStore;
import DormeRix.PruefungFrage;
import core.TrainerTestSupport;

/**
 * Scoring of the first written exam of the shipped file: a single answer (right: the second), a
 * multiple answer (right: the first three), a combination (right: the second), a single answer
 * (right: the first), a single answer and a multiple answer (right: first, third and fifth).
 */
public class PruefungTest {

    private DataStore store;

    @Before
    public void loadShippedQuestions() throws Exception {
        TrainerTestSupport.freshWorkingFolder();
        store = new DataStore();
    }

    /**
     * Returns five check boxes, false except at the given indices; choice(0, 2, 4) marks the
     * first, third and fifth.
     */
    private static ArrayList<Boolean> choice(int... chosen) {
        ArrayList<Boolean> boxes = new ArrayList<>(List.of(false, false, false, false, false));
        for (int index : chosen) {
            boxes.set(index, true);
        }
        return boxes;
    }

    private Pruefung answer(boolean examMode, int[]... chosenPerQuestion) {
        Pruefung exam = new Pruefung(store.getFragenByPruefung(1, true), examMode, store);
        for (int[] chosen : chosenPerQuestion) {
            exam.antwortWaehlen(choice(chosen));
            // Exam mode has no submit: the answers count once the exam ends.
            if (!examMode) {
                exam.frageBeantworten();
            }
            exam.naechsteFrage();
        }
        return exam;
    }

    @Test
    public void answersAreRightOnlyWhenTheyMatchTheMaskExactly() {
        // {0, 1} lacks the third right box of the multiple answer, and {0, 3} picks two boxes for
        // a single answer, so both count as wrong; the last two questions stay NEU.
        Pruefung exam = answer(false, new int[] { 1 }, new int[] { 0, 1 }, new int[] { 1 }, new int[] { 0, 3 });
        assertEquals(List.of(FrageStatus.RICHTIG_BEANTWORTET, FrageStatus.FALSCH_BEANTWORTET,
                FrageStatus.RICHTIG_BEANTWORTET, FrageStatus.FALSCH_BEANTWORTET, FrageStatus.NEU, FrageStatus.NEU),
                exam.getFragenzustand());
        assertEquals(2, exam.getAnzahlRichtigeAntworten());
        assertEquals(2, exam.getAnzahlFalscheAntworten());
        assertEquals(2, exam.getAnzahlNichtbeantwortet());

        // Index 5 is the sixth question; choosing marks it BEARBEITET, and only frageBeantworten
        // scores it.
        exam.setAktuelleFrage(5);
        exam.antwortWaehlen(choice(0, 2, 4));
        assertEquals(FrageStatus.BEARBEITET, exam.getFragenzustand().get(5));
        exam.frageBeantworten();
        assertEquals(3, exam.getAnzahlRichtigeAntworten());
    }

    @Test
    public void answeredQuestionKeepsItsAnswer() {
        Pruefung exam = answer(false, new int[] { 1 });
        // Back on the answered first question, a new choice is ignored: the stored answer stays
        // the second box and the right count stays 1.
        exam.ersteFrage();
        exam.antwortWaehlen(choice(0));
        assertEquals(choice(1), exam.getGewaehlteAntwort());
        assertEquals(1, exam.getAnzahlRichtigeAntworten());
    }

    @Test
    public void cloneKeepsItsAnswersWhenTheExamGoesOn() {
        Pruefung exam = answer(false, new int[] { 1 });
        // The clone is taken on question 2 after one answer; the original's later answer there
        // must not reach it.
        Pruefung klon = exam.machKlon();
        exam.antwortWaehlen(choice(0));
        exam.frageBeantworten();
        assertEquals(1, klon.getAnzahlBeantwortet());
        assertEquals(List.of(false, false, false, false, false), klon.getGewaehlteAntwort());
    }

    @Test
    public void examModeMarksChosenAnswersOnlyAtTheEnd() {
        Pruefung exam = answer(true, new int[] { 1 }, new int[] { 3 });
        // Nothing counts while the exam runs, and the store still lists question id 2 as
        // unanswered.
        assertEquals(0, exam.getAnzahlBeantwortet());
        assertTrue(store.getFrageById(2).getUnbeantwortet());

        // Ending scores the chosen answers: {1} is right, {3} on the multiple answer is wrong, and
        // four stay unanswered. The right answer puts question id 1 into box 2.
        exam.beendePruefung();
        assertTrue(exam.isBeendet());
        assertEquals(1, exam.getAnzahlRichtigeAntworten());
        assertEquals(1, exam.getAnzahlFalscheAntworten());
        assertEquals(4, exam.getAnzahlNichtbeantwortet());
        assertFalse(store.getFrageById(2).getUnbeantwortet());
        assertEquals(1, ((PruefungFrage) store.getKarteikastenFragen(2, true).get(0)).getFrageId());
    }

    @Test
    public void trainingIsFinishedOnlyWhenEveryQuestionIsAnswered() {
        Pruefung exam = answer(false, new int[] { 1 }, new int[] { 0 }, new int[] { 1 }, new int[] { 0 }, new int[] { 0 });
        // Five questions are answered and the sixth is open, so ending a training run is refused.
        // After the loop the current question is the sixth, which the next lines answer.
        exam.beendePruefung();
        assertFalse(exam.isBeendet());
        exam.antwortWaehlen(choice(0));
        exam.frageBeantworten();
        exam.beendePruefung();
        assertTrue(exam.isBeendet());
    }

    @Test
    public void karteikastenMovesUpOneBoxAtMostToTenAndBackToOne() {
        PruefungFrage question = store.getFrageById(4);
        // Twelve right answers would climb past box 10, but the box stops there.
        for (int i = 0; i < 12; i++) {
            question.markRichtigBeantwortet();
        }
        assertEquals(4, ((PruefungFrage) store.getKarteikastenFragen(10, true).get(0)).getFrageId());
        // One wrong answer sends the question straight back to box 1, which then holds all eleven
        // written questions again.
        question.markFalschBeantwortet();
        assertTrue(store.getKarteikastenFragen(10, true).isEmpty());
        assertEquals(11, store.getKarteikastenFragen(1, true).size());
    }
}
