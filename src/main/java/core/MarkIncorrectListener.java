package core;

import Allgemein.FrageStatus;
import Allgemein.Baum.Baumeintrag;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

import trainer.hints.HintType;

final class MarkIncorrectListener implements ActionListener {

    private ExamController controller;

    private MarkIncorrectListener(ExamController pruf) {
        this.controller = pruf;
    }

    /**
     * Adds all wrongly answered questions to the intensive station after confirmation
     *
     * @param e ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The hint comes before the question; if the user declines, nothing is changed.
        this.controller.view.showHint(HintType.h_NeuIntensivstation);
        if (this.controller.view.confirm("Sollen alle falsch beantworteten Fragen zur Intesivstation hinzugefügt werden?")) {
            Object root = this.controller.exam.getFragenuebersichtbaum().getRoot();
            // Child c of the root and entry c of getFragenzustand() must describe the same
            // question, so both must keep the same order.
            for (int c = 0; c < this.controller.exam.getFragenuebersichtbaum().getChildCount(root); c++) {
                if (this.controller.exam.getFragenzustand().get(c) == FrageStatus.FALSCH_BEANTWORTET) {
                    Baumeintrag be = (Baumeintrag) ((DefaultMutableTreeNode) this.controller.exam.getFragenuebersichtbaum().getChild(root, c)).getUserObject();
                    // Only the first id of each entry goes to the intensive station; any further
                    // ids of that entry stay as they are.
                    this.controller.store.getFrageById(be.getFrageIds().get(0)).setIntensivstation(true);
                }
            }
        }
    }

    // the byte parameter is unused and only distinguishes this constructor
    MarkIncorrectListener(ExamController pruf, byte marker) {
        this(pruf);
    }
}
