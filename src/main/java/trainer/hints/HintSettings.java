/*
 * Keeps one enabled flag per hint type in a static list, which is loaded from the hints file when
 * the class initializes and written back by save(). A flag's index is its HintType's ordinal, so
 * the lookup, disable and re-enable methods all read or write that position, and only save() makes
 * a change persist. The class also maps each hint type to its display text and opens a HintDialog
 * for types that have text.
 */
package trainer.hints;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import Allgemein.AppConfig;

public final class HintSettings {

    /**
     * A raw list of Boolean in which index i belongs to the HintType with ordinal i; it must hold
     * an entry for every ordinal that is looked up.
     */
    private static ArrayList hintFlags;

    static {
        // Without a saved file that can be read, every hint starts enabled, with one TRUE for each
        // HintType value in declaration order.
        if (new File(AppConfig.hintsFile).exists()) {
            // A failed read or a ClassNotFoundException leaves hintFlags null, which sends the
            // code below to the defaults.
            try (FileInputStream fin = new FileInputStream(AppConfig.hintsFile);
                    ObjectInputStream ois = new ObjectInputStream(fin)) {
                hintFlags = (ArrayList) ois.readObject();
            } catch (ClassNotFoundException e) {
            } catch (IOException e) {
            }
        }
        // Covers both a missing file and a failed read; with the ten HintType constants this adds
        // ten TRUE entries.
        if (hintFlags == null) {
            hintFlags = new ArrayList();
            for (HintType ht : HintType.values()) {
                hintFlags.add(Boolean.valueOf(true));
            }
        }
    }

    /**
     * Replaces the file's content with the current flags, written as one serialized ArrayList to a
     * new file that only then takes the old one's place.
     */
    public static void save() {
        try {
            File hintsFileObj = new File(AppConfig.hintsFile + ".tmp");
            // A temp file left by an earlier run is deleted, so the write starts from an empty
            // file.
            if (hintsFileObj.exists()) {
                hintsFileObj.delete();
            }
            hintsFileObj.createNewFile();
            // try-with-resources closes both streams, which completes the serialized data before
            // the move below.
            try (FileOutputStream fos = new FileOutputStream(hintsFileObj);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(hintFlags);
            }
            // REPLACE_EXISTING lets the move overwrite the previous hints file.
            Files.move(hintsFileObj.toPath(), Paths.get(AppConfig.hintsFile), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Any I/O failure shows a message with no parent window, and the flags in memory stay
            // unchanged.
            JOptionPane.showMessageDialog(null, "Beim Speichern von " + AppConfig.hintsFile + " ist ein Fehler aufgetreten");
        }
    }

    public static Boolean isHintEnabled(HintType hintType) {
        // Returns the Boolean stored at the type's ordinal; h_Automatik has ordinal 2, so the
        // third entry is returned.
        return (Boolean) hintFlags.get(hintType.ordinal());
    }

    public static void disableHint(HintType hintType) {
        // Only the in-memory flag changes; save() must run for the change to survive a restart.
        hintFlags.set(hintType.ordinal(), Boolean.FALSE);
    }

    public static void enableAllHints() {
        // Resets every stored position, including any beyond the HintType count if a longer list
        // was loaded.
        for (int i = 0; i < hintFlags.size(); i++) {
            hintFlags.set(i, Boolean.TRUE);
        }
    }

    public static String getHintText(HintType hintType) {
        // The returned string is what the dialog's text area shows; null means no dialog for that
        // type.
        switch (hintType) {

            case h_Pruefungsmodus:
                // The texts are shown as written, with \n starting new lines and the text area
                // wrapping longer lines at word boundaries.
                return "Wenn Sie den Prüfungsmodus aktivieren, werden Ihnen die kommentierten Anworten und "
                        + "Ihre Erfolgsquote erst nach Abschluss des Trainings angezeigt.\n"
                        + "Dieser Modus erlaubt es Ihnen somit eine Prüfungssituation möglichst "
                        + "realitätsnah nachzustellen.\n\n"
                        + "Hinweise zur Bedienung:\n"
                        + "Eine Frage gilt als beantwortet, sobald Sie eine Antwortmöglichkeit ausgewählt haben. "
                        + "Die Auswahl lässt sich allerdings bis zum Ende der Prüfung jederzeit ändern.\n"
                        + "Durch Betätigen der Schaltfläche \"Auswertung\" wird die Prüfung beendet und die Auswerung angezeigt.\n\n"
                        + "Einzelne Original-Prüfungen in der Liste links mit der Maus selektieren\n\n"
                        + "Zur Auswahl von mehreren Prüfungen bitte die Taste '"+ "Strg"+ "' gedrückt halten.\n\n"
                        + "Zur Die Tastenkombination '"+ "Strg"+ "+A' wählt allen Prüfungen aus.";

            case h_Verlauf:
                return "Jede von Ihnen begonnene Trainigseinheit wird vom Prüfungstrainer automatisch gespeichert. "
                        + "Über den Verlauf können Sie unbeendete Trainigseinheiten wiederaufnehmen oder sich "
                        + "zu abgeschlossenen Trainingseinheiten Ihre Antworten und die Auswertung erneut Ansehen.\n"
                        + "Klicken Sie hierzu doppelt auf die gewünschte Trainingseinheit oder "
                        + "markieren Sie diese und bestätigen Sie mit der Schaltfläche \"Trainig laden\".\n\n"
                        + "Trainingseinheiten, die Sie nicht mehr benötigen können aus dem Verlauf entfernt werden. "
                        + "Markieren Sie hierzu die betroffene Trainingseinheit und bestätigen Sie mit der "
                        + "Schalftfläche \"Löschen\".\n\n"
                        + "Grün hinterlegte Zeilen sind abgeschlossenen Prüfungen";

            case h_Automatik:
                return "In diesem Modus werden zufällige Fragen zur Bearbeitung ausgewählt. Hierbei wird "
                        + "berücksichtigt, wie häufig Sie eine Frage bisher richtig oder falsch beantwortet haben. "
                        + "\n\nSie muss nur die Anzahl der Fragen bestimmen und den Prüfungsmodus an- oder abwählen";

            case h_Prüfung:
                return "Je nach Fragetyp müssen Sie eine odere mehrere Antworten wählen.\n\n"
                        + "Die mittlere horizontale Leiste stellt eine Übersicht der Fragen "
                        + "der aktuellen Trainigseinheit dar."
                        + "Jedes Quadrat steht für eine Frage. Die Farbe visualisiert den Status:\n"
                        + "weiß : Frage noch nie bearbeitet\n"
                        + "grau : Frage in dieser Prüfung noch nicht bearbeitet\n"
                        + "blau : Antwort auf diese Frage ausgewählt\n"
                        + "grün : Frage richtig beantwortet\n"
                        + "rot  : Frage falsch beantwortet\n"
                        + "Im Prüfungsmodus werden die Farben grün und rot nicht während der Bearbeitung auftreten\n\n"
                        + "Die Leiste können Sie auch zur Größenanpassung der horizontalen Gruppen verwenden.";

            case h_Original:
                return "Selektieren Sie bitte die gewünschten Original-Prüfungen in der Liste links mit der Maus.";

            case h_Auswertung:
                return "Dieses ist eine Übersicht über die soeben abgeschlossene Trainingseinheit.\n"
                        + "Auf der linken Seite ist eine Übersicht über die Fragen der Einheit "
                        + "und die Zeit, die Sie für die jeweilige Frage gebraucht haben.\n"
                        + "Per doppelklick auf eine Frage oder die Schaltfläche \"Trainig fortsetzen\" gelangen Sie zurück in die Einheit.";

            case h_Intensivstation:
                return "In diesem Modus können Sie die Fragen, die Sie in die Intesivstation gelegt haben, "
                        + "nach Prüfungen wiederholen.\n\n"
                        + "Einzelne Original-Prüfungen in der Liste links mit der Maus selektieren\n\n"
                        + "Zur Auswahl von mehreren Prüfungen bitte die Taste '"+ "Strg"+ "' gedrückt halten.\n\n"
                        + "Zur Die Tastenkombination '"+ "Strg"+ "+A' wählt allen Prüfungen aus.";

            // These three types have no text, so showHint opens no dialog for them.
            case h_ErsterStart:
                return null;

            case h_Themen:
                return null;

            case h_NeuIntensivstation:
                return null;

            // Any other value also gets null and therefore no dialog.
            default:
                return null;
        }
    }

    public static void showHint(JFrame parentFrame, HintType hintType) {
        // The null check keeps a dialog from being built for types without text; for the rest,
        // HintDialog decides from the type's flag whether to show it.
        if (getHintText(hintType) != null) {
            new HintDialog(parentFrame, hintType);
        }
    }
}
