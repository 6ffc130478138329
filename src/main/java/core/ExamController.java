package core;

import Allgemein.StateStore;

import DormeRix.DataStore;

import DormeRix.PruefungFrage;

import DormeRix.PruefungPkg.Pruefung;

import java.util.ArrayList;

import trainer.QuizController;
import trainer.SplashFrame;

/**
 * This class holds the shared state that every listener reads and writes; refresh() redraws the
 * view from phase, selection and medium.
 */
public final class ExamController {
        QuizController view;
        DataStore store;
        StudyMode selection;
        Medium medium;
        Phase phase;
        Pruefung exam;

        public ExamController() {
                SplashFrame splash;
                (splash = new SplashFrame()).setVisible(true);
                view = new QuizController();

                try {
                        store = new DataStore();
                        // The start state has nothing chosen, so refresh shows the menus.
                        selection = StudyMode.NICHTS;
                        medium = Medium.NICHTS;
                        phase = Phase.NICHTS;
                        exam = null;
                        splash.dispose();
                        Integer[] counts;
                        // counts needs at least three entries. When it is null, the view is not
                        // updated.
                        if ((counts = store.getQuestionCounts()) != null) {
                                view.setFontSizes(counts[0].intValue(), counts[1].intValue(), counts[2].intValue());
                        }
                        // Sound and music start switched off on every launch.
                        StateStore.setSoundEnabled(Boolean.valueOf(false));
                        StateStore.setMusicEnabled(Boolean.valueOf(false));
                        ExamController controller = this;
                        // Each listener gets this controller through its byte-tag constructor; the
                        // tag value is ignored.
                        view.addExitListener(new ExitListener(controller, (byte) 0));
                        controller.view.addWindowListener(new WindowHandler(controller, (byte) 0));
                        controller.view.addUpdateListener(new UpdateListener(controller, (byte) 0));
                        controller.view.addAutoUpdateListener(new ToggleOptionListener(controller, (byte) 0));
                        controller.view.addSettingsListener(new TimeSettingsListener(controller, (byte) 0));
                        controller.view.addOralRandomListener(new OralAutoSettingsListener(controller, (byte) 0));
                        controller.view.addWrittenRandomListener(new WrittenAutoSettingsListener(controller, (byte) 0));
                        controller.view.addOralIntensiveListener(new OralIntensiveListener(controller, (byte) 0));
                        controller.view.addWrittenIntensiveListener(new WrittenIntensiveListener(controller, (byte) 0));
                        controller.view.addOralOriginalListener(new OralOriginalListener(controller, (byte) 0));
                        controller.view.addWrittenOriginalListener(new WrittenOriginalListener(controller, (byte) 0));
                        controller.view.addOralThemesListener(new OralThemesListener(controller, (byte) 0));
                        controller.view.addWrittenThemesListener(new WrittenThemesListener(controller, (byte) 0));
                        controller.view.addOralHistoryListener(new OralHistoryListener(controller, (byte) 0));
                        controller.view.addWrittenHistoryListener(new WrittenHistoryListener(controller, (byte) 0));
                        controller.view.addMainMenuListener(new ResetListener(controller, (byte) 0));
                        controller.view.addStartListener(new StartTestListener(controller, (byte) 0));
                        controller.view.addTreeSelectionListener(new TreeSelectionHandler(controller, (byte) 0));
                        controller.view.addEvaluateListener(new EvaluateListener(controller, (byte) 0));
                        controller.view.addAnswerListener(new SubmitAnswerListener2(controller, (byte) 0));
                        controller.view.addFirstListener(new FirstQuestionListener(controller, (byte) 0));
                        controller.view.addLastListener(new LastQuestionListener(controller, (byte) 0));
                        controller.view.addNextListener(new NextQuestionListener2(controller, (byte) 0));
                        controller.view.addPreviousListener(new NextQuestionListener(controller, (byte) 0));
                        controller.view.addChoiceListener(new ChooseAnswerListener(controller, (byte) 0));
                        controller.view.addExitListener(new ProgressListener(controller, (byte) 0));
                        controller.view.addContinueListener(new StartExamListener(controller, (byte) 0));
                        controller.view.addIcuListener(new MarkIncorrectListener(controller, (byte) 0));
                        controller.view.addIntensiveListener(new SetAnswerListener(controller, (byte) 0));
                        controller.view.addRepeatListener(new RepeatTestListener(controller, (byte) 0));
                        controller.view.addQuestionSelectListener(new SelectQuestionListener(controller, (byte) 0));
                        controller.view.addLoadListener(new StartSelectedExamListener(controller, (byte) 0));
                        controller.view.addDeleteListener(new SubmitAnswerListener(controller, (byte) 0));
                }
                catch (Exception exception) {
                        // Any failure while loading or wiring is shown in a message and ends the
                        // program with exit code 1.
                        splash.dispose();
                        view.showMessage(exception.getMessage());
                        System.exit(1);
                }
        }

        public final void setWaiting() {
                view.setVisible(true);
        }

        public final void refresh() {
                // The label lets the inner switch cases leave both switches with break done.
                done:
                switch (phase) {
                        case NICHTS: {
                                view.showMainMenu();

                                return;
                        }
                        case EINSTELLUNG: {
                                switch (selection) {
                                        case ORIGINAL: {
                                                view.setTreeModel(store.getPruefungsTree(medium == Medium.SCHRIFTLICH));
                                                view.showExamSelection();
                                                break done;
                                        }
                                        case THEMEN: {
                                                view.setTreeModel(store.getThemenTree(medium == Medium.SCHRIFTLICH));
                                                view.showExamSelection();
                                                break done;
                                        }
                                        case INTENSIV: {
                                                view.setTreeModel(store.getIntensivstationTree(medium == Medium.SCHRIFTLICH));
                                                view.showIntensiveSelection();
                                                break done;
                                        }
                                        case AUTO: {
                                                view.setTreeModel(store.getPruefungsTree(medium == Medium.SCHRIFTLICH));
                                                view.showRandomSelection();
                                                break done;
                                        }
                                        // VERLAUF falls through to the empty NICHTS case and
                                        // returns like the others. The history tree is reloaded on
                                        // every refresh.
                                        case VERLAUF: {
                                                view.setHistory(store.getVerlaufInfo(medium == Medium.SCHRIFTLICH));
                                                view.showHistory();
                                        }
                                        case NICHTS:
                                }

                                return;
                        }
                        case PRUEFUNG: {
                                int percent;
                                percent = 0;
                                String explanation;
                                explanation = "";
                                // This is the hit rate among answered questions; the guard avoids
                                // dividing by zero before any answer. With 10 questions, 4
                                // answered and 3 right, it is 300 / 4 = 75, while the overall rate
                                // passed below is 300 / 10 = 30. Integer division truncates.
                                if (exam.getAnzahlFragen() != exam.getAnzahlNichtbeantwortet()) {
                                        percent = 100 * exam.getAnzahlRichtigeAntworten() / (exam.getAnzahlFragen() - exam.getAnzahlNichtbeantwortet());
                                }
                                // The commented answer is shown only once the current question has
                                // been answered.
                                if (exam.isFrageBeantwortet()) {
                                        explanation = exam.getAktuelleFrage().getKommentierteAntwort();
                                }
                                ArrayList fragenzustand = exam.getFragenzustand();
                                PruefungFrage aktuelleFrage = exam.getAktuelleFrage();
                                // The question number is shown 1-based. The overall rate divides
                                // by the question count, so the exam must hold at least one
                                // question.
                                view.setQuestion(exam.isPruefungsmodus(), exam.isBeendet(), aktuelleFrage.getFrage(), aktuelleFrage.getFrageTyp(), aktuelleFrage.getAntwortmoeglichkeiten(), aktuelleFrage.getKombiantworten(), explanation, exam.getGewaehlteAntwort(), exam.isFrageBeantwortet(), exam.getNummerAktuelleFrage() + 1, exam.getAnzahlFragen(), exam.getAnzahlRichtigeAntworten(), exam.getAnzahlFalscheAntworten(), percent, 100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(), exam.getAnzahlBeantwortet(), exam.getAnzahlNichtbeantwortet(), fragenzustand, aktuelleFrage.getIntensivstation(), store.getPruefungsBezeichnung(aktuelleFrage.getPruefung(), medium == Medium.SCHRIFTLICH));
                                view.showQuestions();

                                return;
                        }
                        case AUSWERTUNG: {
                                int percent = 0;

                                // These are the same two rates as in PRUEFUNG, passed together
                                // with the total minutes and seconds.
                                if (exam.getAnzahlFragen() != exam.getAnzahlNichtbeantwortet()) {
                                        percent = 100 * exam.getAnzahlRichtigeAntworten() / (exam.getAnzahlFragen() - exam.getAnzahlNichtbeantwortet());
                                }

                                view.setResult(exam.getFragenuebersichtbaum(), exam.getAnzahlFragen(), exam.getAnzahlBeantwortet(), exam.getAnzahlFalscheAntworten(), exam.getAnzahlRichtigeAntworten(), 100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(), percent, exam.getBearbeitetMinGesamt(), exam.getBearbeitetSekGesamt());
                                view.showResult();
                        }

                        break;
                }
        }
}
