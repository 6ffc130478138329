/*
 * Keeps the question count shown in the view in line with the selected tree nodes. Each selected
 * leaf adds the questions in its Baumeintrag that pass the view's intensive-only and
 * unanswered-only filters. A selected inner node is replaced in the selection by its children.
 * Those children are not counted in this pass, because paths was read before the change.
 */
package core;

import Allgemein.Baum.Baumeintrag;

import DormeRix.PruefungFrage;

import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeSelectionHandler implements TreeSelectionListener {
    private ExamController controller;

    private TreeSelectionHandler(ExamController controller) {
        this.controller = controller;
    }

    @Override
    public final void valueChanged(TreeSelectionEvent event) {
        JTree tree = (JTree) event.getSource();
        TreePath[] paths = tree.getSelectionPaths();
        int questionCount = 0;

        if (paths != null) {
            for (TreePath path : paths) {
                DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) path.getLastPathComponent();

                // A null node ends the handler early, without updating the count or repainting.
                if (knoten == null) {
                    return;
                }
                if (knoten.isLeaf()) {
                    Baumeintrag ob = (Baumeintrag) knoten.getUserObject();
                    Iterator<Integer> fragen = ob.getFrageIds().iterator();

                    while (fragen.hasNext()) {
                        PruefungFrage frage;
                        frage = controller.store.getFrageById(fragen.next());

                        // A filter that is switched off lets every question pass. Example: with
                        // intensive-only on, a question whose getIntensivstation is false is not
                        // counted.
                        if ((!controller.view.isIntensiveOnly() || frage.getIntensivstation())
                                && (!controller.view.isUnansweredOnly() || frage.getUnbeantwortet())) {
                            ++questionCount;
                        }
                    }
                } else {
                    // Replace a selected inner node by its children
                    for (int i = 0; i < knoten.getChildCount(); i++) {
                        // An inner node of a DefaultMutableTreeNode tree has at least one child,
                        // so this loop runs at least once and the parent is always deselected.
                        DefaultMutableTreeNode kind = (DefaultMutableTreeNode) knoten.getChildAt(i);
                        controller.view.selectPath(new TreePath(kind.getPath()));
                        controller.view.deselectPath(new TreePath(knoten.getPath()));
                    }
                }
            }
        }

        controller.view.setTotalCount(questionCount);
        controller.view.repaintView();
    }

    TreeSelectionHandler(ExamController controller, byte tag) {
        this(controller);
    }
}
