/*
 * Builds a question list for the chosen study mode and starts an exam from it. AUTO draws a count
 * of questions weighted by Karteikasten box. INTENSIV and ORIGINAL collect the questions of the
 * selected tree nodes by exam id, and THEMEN by theme id. Each list path then filters and caps the
 * list. Every successful path sets exam, phase and a zeroed timer before refresh, and then shows
 * the exam hint. Failures only write a message into the window title.
 */
package core;

import Allgemein.Baum.Baumeintrag;

import DormeRix.PruefungPkg.Pruefung;

import DormeRix.PruefungFrage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import trainer.hints.HintType;

final class StartTestListener implements ActionListener {
    private ExamController controller;

    private StartTestListener(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Modes without a case here, VERLAUF and NICHTS, make this handler do nothing.
        switch (controller.selection) {
            case AUTO: {
                int count;

                // The requested question count comes from getMaxCount; zero or more than 200 start
                // nothing.
                if ((count = controller.view.getMaxCount()) != 0 && count <= 200) {
                    ArrayList<PruefungFrage> questions;

                    questions = new ArrayList<>(count);
                    ArrayList<PruefungFrage> workQuestions, priorityList;
                    workQuestions = null;
                    priorityList = null;
                    Random rnd = new Random();

                    // Each Karteikasten box contributes a share that halves with every box level
                    for (int i = 10; i > 0; --i) {
                        // Example for count 100: box 1 gets 50, box 2 gets 25, box 3 gets 12, box
                        // 4 gets 6, box 5 gets 3 and box 6 gets 1, while boxes 7 to 10 round down
                        // to 0. That sums to 97, and the fill loop below adds the rest. A box with
                        // fewer questions than its quota gives only what it holds.
                        int quota = (int) (count * Math.pow(0.5, i));
                        priorityList = controller.store.getKarteikastenFragen(i,
                                controller.medium == Medium.SCHRIFTLICH);

                        while (quota > 0 && priorityList.size() > 0) {
                            int index;
                            // Each drawn question is removed from the box list so that the same
                            // box cannot yield it twice.
                            index = rnd.nextInt(priorityList.size());
                            workQuestions = priorityList;
                            questions.add(workQuestions.get(index));
                            workQuestions.remove(index);
                            --quota;
                        }
                    }

                    // Tops the list up to count with random questions from the whole medium,
                    // skipping any already in the list by equals.
                    while (questions.size() < count) {
                        PruefungFrage q = controller.store.getZufaelligeFrage(controller.medium == Medium.SCHRIFTLICH);

                        if (!questions.contains(q)) {
                            questions.add(q);
                        }
                    }

                    while (questions.size() > count) {
                        questions.remove(rnd.nextInt(questions.size()));
                    }

                    controller.exam = new Pruefung(questions, controller.view.isExamModeSelected(), controller.store);
                    controller.phase = Phase.PRUEFUNG;
                    controller.view.setElapsedTime(0L);
                    controller.view.startTimer();
                    controller.refresh();
                    controller.view.showHint(HintType.h_Prüfung);
                } else {
                    // This branch is reached for zero or more than 200; each case gets its own
                    // title message.
                    if (count > 200) {
                        controller.view.setTitle("Es dürfen maximal 200 Fragen gewählt werden!");
                    } else {
                        controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                    }
                }
                break;
            }
            // Questions are gathered per selected node through its Baumeintrag id, using the same
            // exam lookup as ORIGINAL.
            case INTENSIV:
                ArrayList<PruefungFrage> fragenliste;
                fragenliste = new ArrayList<>();
                TreePath[] paths;

                // With no selection, getSelectedPaths may return null or an empty array; both lead
                // to the message in the title.
                if ((paths = controller.view.getSelectedPaths()) != null && paths.length > 0) {
                    for (TreePath path : paths) {
                        DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) path.getLastPathComponent();
                        Baumeintrag eintrag = (Baumeintrag) knoten.getUserObject();
                        fragenliste.addAll(controller.store.getFragenByPruefung(eintrag.getId(),
                                controller.medium == Medium.SCHRIFTLICH));
                    }

                    PruefungFrage frage;

                    if (controller.view.isIntensiveOnly()) {
                        // After a removal, the next element slides into index i, so i is stepped
                        // back to check it. Example: removing index 2 moves the old index 3 to 2,
                        // and the loop looks at 2 again.
                        for (int i = 0; i < fragenliste.size(); i++) {
                            frage = fragenliste.get(i);

                            if (!frage.getIntensivstation()) {
                                fragenliste.remove(i);
                                --i;
                            }
                        }
                    }
                    // The two filters combine: with both on, only intensive questions that are
                    // still unanswered remain.
                    if (controller.view.isUnansweredOnly()) {
                        for (int i = 0; i < fragenliste.size(); i++) {
                            frage = fragenliste.get(i);

                            if (!frage.getUnbeantwortet()) {
                                fragenliste.remove(i);
                                --i;
                            }
                        }
                    }
                    // Trimming comes after filtering, so the cap from getMaxCount counts only the
                    // surviving questions. Random removal leaves a random subset.
                    Random rnd = new Random();

                    while (controller.view.getMaxCount() < fragenliste.size()) {
                        fragenliste.remove(rnd.nextInt(fragenliste.size()));
                    }

                    // A cap of 0 from getMaxCount empties the list, so this check also catches
                    // that case and shows the message.
                    if (fragenliste.size() > 0) {
                        controller.exam = new Pruefung(fragenliste, controller.view.isExamModeSelected(), controller.store);
                        controller.phase = Phase.PRUEFUNG;
                        controller.view.setElapsedTime(0L);
                        controller.view.startTimer();
                        controller.refresh();
                        controller.view.showHint(HintType.h_Prüfung);
                    } else {
                        controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                    }
                } else {
                    controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                }
                break;
            // Same steps as INTENSIV, including filtering, trimming and the empty check; only the
            // selection screen that fed the tree differs.
            case ORIGINAL:
                fragenliste = new ArrayList<>();

                if ((paths = controller.view.getSelectedPaths()) != null && paths.length > 0) {
                    for (TreePath path : paths) {
                        DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) path.getLastPathComponent();
                        Baumeintrag eintrag = (Baumeintrag) knoten.getUserObject();
                        fragenliste.addAll(controller.store.getFragenByPruefung(eintrag.getId(),
                                controller.medium == Medium.SCHRIFTLICH));
                    }

                    PruefungFrage frage;

                    if (controller.view.isIntensiveOnly()) {
                        for (int i = 0; i < fragenliste.size(); i++) {
                            frage = fragenliste.get(i);

                            if (!frage.getIntensivstation()) {
                                fragenliste.remove(i);
                                --i;
                            }
                        }
                    }
                    if (controller.view.isUnansweredOnly()) {
                        for (int i = 0; i < fragenliste.size(); i++) {
                            frage = fragenliste.get(i);

                            if (!frage.getUnbeantwortet()) {
                                fragenliste.remove(i);
                                --i;
                            }
                        }
                    }
                    Random rnd = new Random();

                    // Random removal until the list fits getMaxCount leaves a random subset of the
                    // filtered questions.
                    while (controller.view.getMaxCount() < fragenliste.size()) {
                        fragenliste.remove(rnd.nextInt(fragenliste.size()));
                    }

                    if (fragenliste.size() > 0) {
                        controller.exam = new Pruefung(fragenliste, controller.view.isExamModeSelected(), controller.store);
                        controller.phase = Phase.PRUEFUNG;
                        controller.view.setElapsedTime(0L);
                        controller.view.startTimer();
                        controller.refresh();
                        controller.view.showHint(HintType.h_Prüfung);
                    } else {
                        controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                    }
                } else {
                    controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                }
                break;
            // Same as ORIGINAL, except that the selected ids are theme ids resolved by
            // getFragenByThema.
            case THEMEN:
                fragenliste = new ArrayList<>();

                if ((paths = controller.view.getSelectedPaths()) != null && paths.length > 0) {
                    for (TreePath path : paths) {
                        DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) path.getLastPathComponent();
                        Baumeintrag eintrag = (Baumeintrag) knoten.getUserObject();
                        fragenliste.addAll(controller.store.getFragenByThema(eintrag.getId(),
                                controller.medium == Medium.SCHRIFTLICH));
                    }

                    PruefungFrage frage;

                    if (controller.view.isIntensiveOnly()) {
                        for (int i = 0; i < fragenliste.size(); i++) {
                            frage = fragenliste.get(i);

                            if (!frage.getIntensivstation()) {
                                fragenliste.remove(i);
                                --i;
                            }
                        }
                    }

                    if (controller.view.isUnansweredOnly()) {
                        for (int i = 0; i < fragenliste.size(); i++) {
                            frage = fragenliste.get(i);

                            if (!frage.getUnbeantwortet()) {
                                fragenliste.remove(i);
                                --i;
                            }
                        }
                    }

                    Random rnd = new Random();

                    // The cap is applied after both filters, as in the other list modes.
                    while (controller.view.getMaxCount() < fragenliste.size()) {
                        fragenliste.remove(rnd.nextInt(fragenliste.size()));
                    }

                    // Exam, phase and a zeroed, running timer are set before refresh, so the
                    // question screen opens with this exam.
                    if (fragenliste.size() > 0) {
                        controller.exam = new Pruefung(fragenliste, controller.view.isExamModeSelected(), controller.store);
                        controller.phase = Phase.PRUEFUNG;
                        controller.view.setElapsedTime(0L);
                        controller.view.startTimer();
                        controller.refresh();
                        controller.view.showHint(HintType.h_Prüfung);
                    } else {
                        controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                    }
                } else {
                    controller.view.setTitle("Es muss mindestens eine Frage gewählt werden!");
                }
                break;
        }
    }

    StartTestListener(ExamController controller, byte tag) {
        this(controller);
    }
}
