/*
 * Central controller: it builds the view and data store, registers one listener per view action,
 * each holding this controller, and redraws the screen in refresh. Listeners change the
 * package-visible fields selection, medium, phase and exam and then call refresh, which picks the
 * screen from phase and, in the settings phase, a tree or history from selection and medium. exam
 * must be set before phase becomes PRUEFUNG or AUSWERTUNG, because those branches read it without
 * a null check.
 */
package core;

import Allgemein.StateStore;

import DormeRix.DataStore;

import DormeRix.PruefungFrage;

import DormeRix.PruefungPkg.Pruefung;

import java.util.ArrayList;

import trainer.QuizController;
import trainer.SplashFrame;

public final class ExamController {
        /**
         * Swing view that every listener reads its input from and writes to.
         */
        QuizController view;
        /**
         * Source of trees, questions, font sizes and saved exams; most calls take a flag that is
         * true only for the written medium.
         */
        DataStore store;
        /**
         * Chosen study mode; stays NICHTS until a mode button sets it, which EvaluateListener
         * checks before closing an exam.
         */
        StudyMode selection;
        Medium medium;
        Phase phase;
        /**
         * Running exam; null until a start listener builds one, and set back to null by
         * WindowHandler after saving.
         */
        Pruefung exam;

        /**
         * The splash frame stays visible while DataStore loads, and it is disposed on both the
         * success and the failure path.
         */
        public ExamController() {
                SplashFrame splash;
                (splash = new SplashFrame()).setVisible(true);
                view = new QuizController();

                try {
                        store = new DataStore();
                        selection = StudyMode.NICHTS;
                        medium = Medium.NICHTS;
                        phase = Phase.NICHTS;
                        exam = null;
                        splash.dispose();
                        Integer[] sizes;
                        // sizes needs at least three entries. When it is null, the view is not
                        // updated.
                        if ((sizes = store.getFontSizes()) != null) {
                                view.setFontSizes(sizes[0].intValue(), sizes[1].intValue(), sizes[2].intValue());
                        }
                        // Sound and music are switched off at every start, whatever StateStore
                        // held before.
                        StateStore.setSoundEnabled(Boolean.valueOf(false));
                        StateStore.setMusicEnabled(Boolean.valueOf(false));
                        // Each listener receives this controller, and the constructors shown
                        // ignore the byte argument.
                        view.addExitListener(new ExitListener(this, (byte) 0));
                        view.addWindowListener(new WindowHandler(this, (byte) 0));
                        view.addUpdateListener(new UpdateListener(this, (byte) 0));
                        view.addAutoRefreshListener(new ToggleOptionListener(this, (byte) 0));
                        view.addSettingsListener(new TimeSettingsListener(this, (byte) 0));
                        view.addOralRandomListener(new OralAutoSettingsListener(this, (byte) 0));
                        view.addWrittenRandomListener(new WrittenAutoSettingsListener(this, (byte) 0));
                        view.addOralIntensiveListener(new OralIntensiveListener(this, (byte) 0));
                        view.addWrittenIntensiveListener(new WrittenIntensiveListener(this, (byte) 0));
                        view.addOralOriginalListener(new OralOriginalListener(this, (byte) 0));
                        view.addWrittenOriginalListener(new WrittenOriginalListener(this, (byte) 0));
                        view.addOralThemesListener(new OralThemesListener(this, (byte) 0));
                        view.addWrittenThemesListener(new WrittenThemesListener(this, (byte) 0));
                        view.addOralHistoryListener(new OralHistoryListener(this, (byte) 0));
                        view.addWrittenHistoryListener(new WrittenHistoryListener(this, (byte) 0));
                        view.addMainMenuListener(new ResetListener(this, (byte) 0));
                        view.addStartListener(new StartTestListener(this, (byte) 0));
                        view.addTreeSelectionListener(new TreeSelectionHandler(this, (byte) 0));
                        view.addEvaluateListener(new EvaluateListener(this, (byte) 0));
                        view.addAnswerListener(new SubmitAnswerListener2(this, (byte) 0));
                        view.addFirstListener(new FirstQuestionListener(this, (byte) 0));
                        view.addLastListener(new LastQuestionListener(this, (byte) 0));
                        view.addNextListener(new NextQuestionListener2(this, (byte) 0));
                        // The previous-question button gets NextQuestionListener, whose handler
                        // calls vorherigeFrage.
                        view.addPreviousListener(new NextQuestionListener(this, (byte) 0));
                        view.addChoiceListener(new ChooseAnswerListener(this, (byte) 0));
                        view.addExitListener(new ProgressListener(this, (byte) 0));
                        view.addContinueListener(new StartExamListener(this, (byte) 0));
                        view.addIcuListener(new MarkIncorrectListener(this, (byte) 0));
                        view.addIntensiveListener(new SetAnswerListener(this, (byte) 0));
                        view.addRepeatListener(new RepeatTestListener(this, (byte) 0));
                        view.addQuestionSelectListener(new SelectQuestionListener(this, (byte) 0));
                        view.addLoadListener(new StartSelectedExamListener(this, (byte) 0));
                        // The delete button gets SubmitAnswerListener, whose handler deletes the
                        // selected saved exam.
                        view.addDeleteListener(new SubmitAnswerListener(this, (byte) 0));
                }
                catch (Exception exception) {
                        // Any failure while loading or wiring is shown in a message and ends the
                        // program with exit code 1.
                        splash.dispose();
                        view.showMessage(exception.getMessage());
                        System.exit(1);
                }
        }

        public final void showView() {
                view.setVisible(true);
        }

        /**
         * Redraws the screen for the current phase; the label done lets the inner switch leave
         * both switches at once.
         */
        public final void refresh() {
                done:
                switch (phase) {
                        case NICHTS: {
                                view.showMainMenu();

                                return;
                        }
                        case EINSTELLUNG: {
                                // The tree is chosen by mode and loaded for the written medium
                                // only when medium is SCHRIFTLICH, so MUENDLICH and NICHTS both
                                // get oral data. ORIGINAL and AUTO share the exam tree but open
                                // different selection screens.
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
                                        // VERLAUF falls through into the empty NICHTS case and
                                        // then returns, the same as a break.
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
                                // The first percentage counts only answered questions and is
                                // skipped when none are answered, which avoids dividing by zero.
                                // Example: 10 questions, 4 unanswered, 3 right gives 100*3/6 = 50;
                                // integer division truncates, so 2 of 3 gives 66.
                                if (exam.getAnzahlFragen() != exam.getAnzahlNichtbeantwortet()) {
                                        percent = 100 * exam.getAnzahlRichtigeAntworten() / (exam.getAnzahlFragen() - exam.getAnzahlNichtbeantwortet());
                                }
                                // The commented answer is shown only once the current question is
                                // answered; otherwise an empty string is passed.
                                if (exam.isFrageBeantwortet()) {
                                        explanation = exam.getAktuelleFrage().getKommentierteAntwort();
                                }
                                ArrayList fragenzustand = exam.getFragenzustand();
                                PruefungFrage aktuelleFrage = exam.getAktuelleFrage();
                                // The second percentage is relative to all questions, so 3 right
                                // of 10 gives 30; it relies on the exam holding at least one
                                // question, which the start paths in StartTestListener check. The
                                // question number passed is the zero-based index plus one.
                                view.setQuestion(exam.isPruefungsmodus(), exam.isBeendet(), aktuelleFrage.getFrage(), aktuelleFrage.getFrageTyp(), aktuelleFrage.getAntwortmoeglichkeiten(), aktuelleFrage.getKombiantworten(), explanation, exam.getGewaehlteAntwort(), exam.isFrageBeantwortet(), exam.getNummerAktuelleFrage() + 1, exam.getAnzahlFragen(), exam.getAnzahlRichtigeAntworten(), exam.getAnzahlFalscheAntworten(), percent, 100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(), exam.getAnzahlBeantwortet(), exam.getAnzahlNichtbeantwortet(), fragenzustand, aktuelleFrage.getIntensivstation(), store.getPruefungsBezeichnung(aktuelleFrage.getPruefung(), medium == Medium.SCHRIFTLICH));
                                view.showQuestions();

                                return;
                        }
                        case AUSWERTUNG: {
                                int percent = 0;

                                if (exam.getAnzahlFragen() != exam.getAnzahlNichtbeantwortet()) {
                                        percent = 100 * exam.getAnzahlRichtigeAntworten() / (exam.getAnzahlFragen() - exam.getAnzahlNichtbeantwortet());
                                }

                                // Shows the same two percentages as the question screen, together
                                // with the overall time in minutes and seconds.
                                view.setResult(exam.getFragenuebersichtbaum(), exam.getAnzahlFragen(), exam.getAnzahlBeantwortet(), exam.getAnzahlFalscheAntworten(), exam.getAnzahlRichtigeAntworten(), 100 * exam.getAnzahlRichtigeAntworten() / exam.getAnzahlFragen(), percent, exam.getBearbeitetMinGesamt(), exam.getBearbeitetSekGesamt());
                                view.showResult();
                        }

                        break;
                }
        }
}
