/*
 * Builds a FragenFest from five additions and checks how it files them. Written and oral questions
 * go into separate exam and theme trees, and names() reads back each tree's top-level labels with
 * their question ids. Lookups by theme, exam and id answer from the same data.
 */
package DormeRix;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.junit.Test;

import Allgemein.Baum.Baumeintrag;

public class FragenFestTest {

    /**
     * Only the id, the written flag, the theme and the exam vary; the title and text carry the id
     * so each question can be told apart.
     */
    private static FrageFest frage(int id, boolean schriftlich, int thema, int pruefung) {
        return new FrageFest(id, schriftlich, thema, pruefung, 1, "Titel " + id, "Frage " + id, "a", "b", "", "", "", 1,
                "", "", "", "", "", "Kommentar", "", "", "", "", "");
    }

    /**
     * Each root child must be a DefaultMutableTreeNode holding a Baumeintrag; an entry reads like
     * "Gesetze [2]".
     */
    private static List<String> names(TreeModel tree) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(tree.getRoot()); i++) {
            names.add(tree.getChild(tree.getRoot(), i).toString() + " "
                    + ((Baumeintrag) ((DefaultMutableTreeNode) tree.getChild(tree.getRoot(), i))
                            .getUserObject()).getFrageIds());
        }
        return names;
    }

    @Test
    public void questionsAreGroupedByMediumExamAndTheme() {
        FragenFest fest = new FragenFest(true);
        fest.frageHinzufuegen(frage(1, true, 7, 1), "&Auml;ngste", "Pr&uuml;fung M&auml;rz");
        // Exam 1 already has a name from question 1, so this name never appears: the tree still
        // reads "Prüfung März [1, 2]".
        fest.frageHinzufuegen(frage(2, true, 8, 1), "Gesetze", "ignored for a known exam");
        fest.frageHinzufuegen(frage(3, true, 7, 2), "&Auml;ngste", "Pr&uuml;fung Oktober");
        fest.frageHinzufuegen(frage(4, false, 7, 3), "Gespr&auml;che", "M&uuml;ndlich");
        // This repeats question 3, and the expected lists still hold id 3 only once.
        fest.frageHinzufuegen(frage(3, true, 7, 2), "&Auml;ngste", "Pr&uuml;fung Oktober");

        assertEquals(List.of("Prüfung März [1, 2]", "Prüfung Oktober [3]"), names(fest.getPruefungsbaum(true)));
        assertEquals(List.of("Ängste [1, 3]", "Gesetze [2]"), names(fest.getThemenbaum(true)));
        assertEquals(List.of("Mündlich [4]"), names(fest.getPruefungsbaum(false)));
        assertEquals(List.of("Gespräche [4]"), names(fest.getThemenbaum(false)));
        // Theme 7 also holds oral question 4, which the written lookup leaves out, so the count is
        // 2.
        assertEquals(2, fest.getFragenNachThema(7, true).size());
        assertEquals(4, ((FrageFest) fest.getFragenNachPruefung(3, false).get(0)).getId());
        assertEquals("Prüfung Oktober", fest.getPruefungsBez(2, true));
        // An unknown id yields a placeholder question rather than null.
        assertEquals("Frage nicht mehr vorhanden", fest.getFrageNachId(99).getFrage());
    }
}
