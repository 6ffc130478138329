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
                                view.setQuestionCounts(counts[0].intValue(), counts[1].intValue(), counts[2].intValue());
                        }
                        // Sound and music start switched off on every launch.
                        StateStore.setSoundEnabled(Boolean.valueOf(false));
                        StateStore.setMusicEnabled(Boolean.valueOf(false));
                        ExamController controller = this;
                        // Each listener gets this controller through its byte-tag constructor; the
                        // tag value is ignored.
                        view.addActionListener(new ExitListener(controller, (byte) 0));
                        controller.view.addWindowListener(new WindowHandler(controller, (byte) 0));
                        controller.view.enableMainMenu(new UpdateListener(controller, (byte) 0));
                        controller.view.enableDialogMenu(new ToggleOptionListener(controller, (byte) 0));
                        controller.view.addMainFrameListener(new TimeSettingsListener(controller, (byte) 0));
                        controller.view.enableFileMenu(new OralAutoSettingsListener(controller, (byte) 0));
                        controller.view.addFileMenuListener(new WrittenAutoSettingsListener(controller, (byte) 0));
                        controller.view.enableEditMenu(new OralIntensiveListener(controller, (byte) 0));
                        controller.view.addEditMenuListener(new WrittenIntensiveListener(controller, (byte) 0));
                        controller.view.enableViewMenu(new OralOriginalListener(controller, (byte) 0));
                        controller.view.addViewMenuListener(new WrittenOriginalListener(controller, (byte) 0));
                        controller.view.enableHelpMenu(new OralThemesListener(controller, (byte) 0));
                        controller.view.enableToolsMenu(new WrittenThemesListener(controller, (byte) 0));
                        controller.view.enableOptionsMenu(new OralHistoryListener(controller, (byte) 0));
                        controller.view.addOptionsMenuListener(new WrittenHistoryListener(controller, (byte) 0));
                        controller.view.addAllListeners(new ResetListener(controller, (byte) 0));
                        controller.view.addTreeListener(new StartTestListener(controller, (byte) 0));
                        controller.view.addTreeSelectionListener(new TreeSelectionHandler(controller, (byte) 0));
                        controller.view.addQuestionListener(new EvaluateListener(controller, (byte) 0));
                        controller.view.addAnswerListener(new SubmitAnswerListener2(controller, (byte) 0));
                        controller.view.addScoreListener(new FirstQuestionListener(controller, (byte) 0));
                        controller.view.addTimerListener(new LastQuestionListener(controller, (byte) 0));
                        controller.view.addLimitListener(new NextQuestionListener2(controller, (byte) 0));
                        controller.view.addResultListener(new NextQuestionListener(controller, (byte) 0));
                        controller.view.addStartListener(new ChooseAnswerListener(controller, (byte) 0));
                        controller.view.addActionListener(new ProgressListener(controller, (byte) 0));
                        controller.view.addFragenListener(new StartExamListener(controller, (byte) 0));
                        controller.view.addProgressListener(new MarkIncorrectListener(controller, (byte) 0));
                        controller.view.addFinishListener(new SetAnswerListener(controller, (byte) 0));
                        controller.view.addCountListener(new RepeatTestListener(controller, (byte) 0));
                        controller.view.addSizeListener(new SelectQuestionListener(controller, (byte) 0));
                        controller.view.addStatusListener(new StartSelectedExamListener(controller, (byte) 0));
                        controller.view.addProgressBarListener(new SubmitAnswerListener(controller, (byte) 0));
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
                                view.showMenus();

                                return;
                        }
                        case EINSTELLUNG: {
                                switch (selection) {
                                        case ORIGINAL: {
                                                view.setTreeModel(store.getPruefungsTree(medium == Medium.SCHRIFTLICH));
                                                view.showTree();
                                                break done;
                                        }
                                        case THEMEN: {
                                                view.setTreeModel(store.getThemenTree(medium == Medium.SCHRIFTLICH));
                                                view.showTree();
                                                break done;
                                        }
                                        case INTENSIV: {
                                                view.setTreeModel(store.getIntensivstationTree(medium == Medium.SCHRIFTLICH));
                                                view.showTreeView();
                                                break done;
                                        }
                                        case AUTO: {
                                                view.setTreeModel(store.getPruefungsTree(medium == Medium.SCHRIFTLICH));
                                                view.showTreeSelection();
                                                break done;
                                        }
                                        // VERLAUF falls through to the empty NICHTS case and
                                        // returns like the others. The history tree is reloaded on
                                        // every refresh.
                                        case VERLAUF: {
                                                view.setTreeModel(store.getVerlaufInfo(medium == Medium.SCHRIFTLICH));
                                                view.showProgress();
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
                                view.configureQuiz(exam.isPruefungsmodus(), exam.isBeendet(), aktuelleFrage.getFrage(), aktuelleFrage.getFrageTyp(), aktuelleFrage.getAntwortmoeglichkeiten(), aktuelleFrage.getKombiantworten(), explanation, exam.getGewaehlteAntwort(), exam.isFrageBeantwortet(), exam.getNummerAktuelleFrage() + 1, exam.getAnzahlFragen(), exam.getAnzahlRichtigeAntworten(), exam.getAnzahlFalscheAntworten(), percent, 100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(), exam.getAnzahlBeantwortet(), exam.getAnzahlNichtbeantwortet(), fragenzustand, aktuelleFrage.getIntensivstation(), store.getPruefungsBezeichnung(aktuelleFrage.getPruefung(), medium == Medium.SCHRIFTLICH));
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

                                view.configureQuestionModel(exam.getFragenuebersichtbaum(), exam.getAnzahlFragen(), exam.getAnzahlBeantwortet(), exam.getAnzahlFalscheAntworten(), exam.getAnzahlRichtigeAntworten(), 100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(), percent, exam.getBearbeitetMinGesamt(), exam.getBearbeitetSekGesamt());
                                view.showStatistics();
                        }

                        break;
                }
        }
}
