/*
 * Drives the running program through its menus and checks what the data store and the files in the
 * working folder hold afterwards. Each test starts from the fresh folder and fresh window that
 * TrainerTestSupport sets up. Modal dialogs are opened with clickOpening and closed by a button or
 * by answer, so the test thread never blocks on them. Persistence is checked by saving and then
 * building a new DataStore, which reads the files again.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextPane;

import org.junit.Test;

import Allgemein.AppConfig;
import DormeRix.DataStore;
import DormeRix.FragenFest;
import DormeRix.PruefungFrage;
import trainer.hints.HintSettings;
import trainer.hints.HintType;

/**
 * The jobs of the menus and what the program keeps in its files.
 */
public class MenuJobsTest extends TrainerTestSupport {

    /**
     * Returns the file's lines once it exists with at least count lines. It gives up after 200
     * polls of 50 ms, about ten seconds, and then returns whatever is there.
     */
    private static List<String> waitForLines(String file, int count) throws Exception {
        for (int i = 0; i < 200 && (!Files.exists(Path.of(file)) || Files.readAllLines(Path.of(file)).size() < count); i++) {
            Thread.sleep(50);
        }
        return Files.readAllLines(Path.of(file));
    }

    @Test
    public void fontSizesFromTheSettingsDialogAreKept() throws Exception {
        // Cancel must leave the sizes at 10, 10, 10, and only Ok writes the spinner's 14 into the
        // first slot.
        JDialog dialog = clickOpening(menuItem("Optionen", "Einstellungen"));
        onEdt(() -> find(dialog, JSpinner.class, null).setValue(14));
        click(find(dialog, AbstractButton.class, "Abbrechen"));
        assertArrayEquals(new Integer[] { 10, 10, 10 }, controller.store.getFontSizes());

        JDialog again = clickOpening(menuItem("Optionen", "Einstellungen"));
        onEdt(() -> find(again, JSpinner.class, null).setValue(14));
        click(find(again, AbstractButton.class, "Ok"));
        assertArrayEquals(new Integer[] { 14, 10, 10 }, controller.store.getFontSizes());
        controller.store.save();
        // A new store reads the saved file, so this checks the size on disk rather than in memory.
        assertArrayEquals(new Integer[] { 14, 10, 10 }, new DataStore().getFontSizes());
    }

    @Test
    public void hintIsShownUntilTurnedOffAndBackAfterReset() throws Exception {
        // Setup switched every hint off, so the reset is what makes the hint dialog appear at all.
        click(menuItem("Optionen", "Hinweise Zurücksetzen"));
        JDialog hint = clickOpening(button("Original-Prüfung"));
        click(find(hint, AbstractButton.class, "Diesen Hinweis in Zukunft nicht mehr anzeigen"));
        click(find(hint, AbstractButton.class, "OK"));
        assertFalse(HintSettings.isHintEnabled(HintType.h_Original));

        // click waits synchronously, so if the hint opened modally again the test would hang
        // before this assertion.
        click("zum Hauptmenü");
        click("Original-Prüfung");
        assertTrue(isShown("Prüfung starten"));

        click(menuItem("Optionen", "Hinweise Zurücksetzen"));
        assertTrue(HintSettings.isHintEnabled(HintType.h_Original));
        HintSettings.save();
        assertTrue(Files.exists(Path.of(AppConfig.hintsFile)));
    }

    @Test
    public void unreadableHintsFileShowsEveryHint() throws Exception {
        // Plain text instead of serialized flags, so reading the hints file fails.
        Files.writeString(Path.of(AppConfig.hintsFile), "keine Hinweise");
        // The flags are read once, when the class is first used: a loader of its own reads them anew.
        URL classes = HintSettings.class.getProtectionDomain().getCodeSource().getLocation();
        // The platform loader as parent keeps HintSettings and HintType from being delegated to
        // the already loaded classes.
        try (URLClassLoader fresh = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader())) {
            // The constant must come from the fresh loader too, since isHintEnabled there takes
            // the freshly loaded HintType as its parameter.
            Class<?> type = fresh.loadClass(HintType.class.getName());
            Object original = type.getField(HintType.h_Original.name()).get(null);
            assertEquals(Boolean.TRUE, fresh.loadClass(HintSettings.class.getName())
                    .getMethod("isHintEnabled", type).invoke(null, original));
        }
    }

    @Test
    public void aboutBoxShowsBothVersions() throws Exception {
        JDialog about = clickOpening(menuItem("Hilfe", "Über"));
        JTextPane info = find(about, JTextPane.class, null);
        String text = info.getDocument().getText(0, info.getDocument().getLength());
        assertTrue(text.contains("Trainer-Version: 1.0.0"));
        assertTrue(text.contains("Fragen-Version: 1.0.0"));
        click(find(about, AbstractButton.class, "Ok"));
        assertFalse(about.isShowing());
    }

    @Test
    public void upgradeItemsAndTheLogoOpenTheBrowser() throws Exception {
        click(menuItem("Upgrade auf Vollversion", "Upgrade auf Vollversion (DVD)"));
        // Each opened address is expected as one line of browser-urls.txt, in order. The wait
        // allows for the line to appear after the click returns.
        assertTrue(waitForLines("browser-urls.txt", 1).get(0).endsWith("-dvd-version.html"));
        click(menuItem("Upgrade auf Vollversion", "Upgrade auf Vollversion (Download)"));
        assertTrue(waitForLines("browser-urls.txt", 2).get(1).endsWith("-download-version.html"));

        JDialog about = clickOpening(menuItem("Hilfe", "Über"));
        JLabel logo = find(about, JLabel.class, null);
        // A single click at (5, 5) on the logo, dispatched on the event thread while the About
        // dialog is still open.
        onEdt(() -> logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_CLICKED,
                0, 0, 5, 5, 1, false)));
        click(find(about, AbstractButton.class, "Ok"));
        assertEquals("http://www.beispiel.example/", waitForLines("browser-urls.txt", 3).get(2));
    }

    @Test
    public void updateCheckAsksTheUpdateServer() throws Exception {
        int port;
        // Port 0 lets the system choose a free port, which is released again for the stub server
        // to bind.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Program 1.0.0 and question set 1.0.1, so only the question set is newer than the
        // installed 1.0.0.
        Files.writeString(Path.of("versions.txt"), "http://u.example/p;1;0;0;http://u.example/f;1;0;1");
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                Path.of(System.getProperty("basedir"), "stubs", "UpdateServer.java").toString(),
                Integer.toString(port), "versions.txt").start();
        // The proxy settings send the program's HTTP request to the local stub whatever host its
        // URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port));
        try {
            // Waits up to 300 × 100 ms for the stub to accept connections.
            for (int i = 0; i < 300; i++) {
                try (Socket probe = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException notYet) {
                    Thread.sleep(100);
                }
            }
            AbstractButton check = menuItem("Hilfe", "Nach Aktualisierungen suchen");
            clickOpening(check);
            // Declining the offered question update still ends with the no-update message.
            String question = answer(JOptionPane.NO_OPTION);
            assertTrue(question.contains("Bisherige Fragen-Version: 1.0.0\nNeueste Fragen-Version: 1.0.1"));
            assertEquals("Es ist keine Aktualisierung vorhanden", answer(JOptionPane.OK_OPTION));

            // Equal versions: no question is asked, and the missing updater-started.txt shows no
            // updater was launched.
            Files.writeString(Path.of("versions.txt"), "http://u.example/p;1;0;0;http://u.example/f;1;0;0");
            clickOpening(check);
            assertEquals("Es ist keine Aktualisierung vorhanden", answer(JOptionPane.OK_OPTION));
            assertFalse(Files.exists(Path.of("updater-started.txt")));

            // With the server gone the request fails, and the program reports an error instead of
            // "no update".
            server.destroy();
            server.waitFor();
            clickOpening(check);
            assertEquals("Beim Aktualisieren ist ein Fehler aufgetreten", answer(JOptionPane.OK_OPTION));
        } finally {
            // Clearing the proxy settings keeps later tests from sending HTTP through the dead
            // port.
            server.destroy();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void autoRefreshToggleIsKeptInTheSettingsFile() throws Exception {
        AbstractButton toggle = menuItem("Hilfe", "Fragen automatisch aktualisieren");
        assertTrue(toggle.isSelected());
        click(toggle);
        controller.store.save();
        // A load and a second save must keep the value, not reset it to the default.
        new DataStore().save();
        // The flag is the second object in the settings file, so the first is read and skipped.
        try (ObjectInputStream settings = new ObjectInputStream(new FileInputStream(AppConfig.serialNumberFile))) {
            settings.readObject();
            assertEquals(Boolean.FALSE, settings.readObject());
        }
    }

    @Test
    public void learningStateHistoryAndIcuAreKeptAcrossAReload() throws Exception {
        startExam(button("Original-Prüfung"), 0);
        // Answers the first question, then Weiter moves to the second, which the ICU button marks.
        click("Etwa zwei Wochen");
        click("Antworten");
        click("Weiter");
        click("Intensivstation (ICU)");
        click("zum Hauptmenü");
        controller.store.save();

        DataStore reloaded = new DataStore();
        // After the reload, question 1 counts as answered, sits first in box 2 and has one history
        // entry, and question 2 is in the ICU.
        assertFalse(reloaded.getFrageById(1).getUnbeantwortet());
        assertEquals(1, ((PruefungFrage) reloaded.getKarteikastenFragen(2, true).get(0)).getFrageId());
        assertTrue(reloaded.getFrageById(2).getIntensivstation());
        assertEquals(1, reloaded.getVerlaufInfo(true).size());
        assertEquals(1, reloaded.startPruefung(true, 0).getAnzahlRichtigeAntworten());
    }

    @Test
    public void unreadableLearningStateAndHistoryStartAfresh() throws Exception {
        // Text where serialized objects are expected makes both reads fail. The store must then
        // start with nothing answered and an empty history rather than throw.
        Files.writeString(Path.of(AppConfig.variableDataFile), "kein Lernstand");
        Files.writeString(Path.of(AppConfig.historyFile), "kein Verlauf");
        DataStore reloaded = new DataStore();
        assertTrue(reloaded.getFrageById(1).getUnbeantwortet());
        assertEquals(0, reloaded.getVerlaufInfo(true).size());
    }

    @Test
    public void questionFileThatIsNoDemoFileIsRefused() throws Exception {
        // Replaces the copied question file with a FragenFest built with false, which the
        // constructor must reject with this message.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(AppConfig.festDataFile))) {
            out.writeObject(new FragenFest(false));
        }
        Exception refused = null;
        try {
            new DataStore();
        } catch (Exception e) {
            refused = e;
        }
        assertEquals("Fragendatei nicht Kompatibel", refused.getMessage());
    }
}
