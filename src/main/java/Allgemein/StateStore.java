/*
 * Keeps the two version triples and the sound and music flags in static fields, filled once by the
 * static initializer from AppConfig.stateFile and written back by save. The file holds three
 * objects in a fixed order: an int array of six numbers (program major, minor, patch, then
 * question major, minor, patch), then the sound flag, then the music flag. The reader and save
 * must keep that order. If the file is missing or cannot be read, reading stops and every field
 * not yet read keeps its default.
 */
package Allgemein;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

/**
 * Static store of the program version and the question version, each as major.minor.patch, and
 * of the sound and music flags. It is loaded from
 * AppConfig.stateFile when the class is first used; without that file both versions are 1.0.0.
 */
public final class StateStore {

    private static int programMajor = 1;
    private static int programMinor = 0;
    private static int programPatch = 0;
    private static int questionMajor = 1;
    private static int questionMinor = 0;
    private static int questionPatch = 0;
    private static Boolean soundEnabled = Boolean.FALSE;
    private static Boolean musicEnabled = Boolean.FALSE;

    static {
        // Runs once, when the class is loaded. An IOException at any step leaves the later fields
        // untouched: a file that holds only the array keeps both flags FALSE.
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(AppConfig.stateFile))) {
            int[] versions = (int[]) ois.readObject();
            programMajor = versions[0];
            programMinor = versions[1];
            programPatch = versions[2];
            questionMajor = versions[3];
            questionMinor = versions[4];
            questionPatch = versions[5];
            soundEnabled = (Boolean) ois.readObject();
            musicEnabled = (Boolean) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
        }
    }

    private StateStore() {
    }

    /**
     * Writes a new file and only then puts it in the place of the old one.
     */
    public static void save() {
        // The temporary file is fully written and closed by the inner try before the move. The old
        // file is therefore replaced only after all three objects were written, and a failed write
        // leaves it in place.
        File temp = new File(AppConfig.stateFile + ".tmp");
        try {
            try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(temp))) {
                oos.writeObject(new int[] { programMajor, programMinor, programPatch, questionMajor, questionMinor,
                        questionPatch });
                oos.writeObject(soundEnabled);
                oos.writeObject(musicEnabled);
            }
            Files.move(temp.toPath(), Paths.get(AppConfig.stateFile), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // The message has no parent window. A leftover .tmp file is overwritten by the next
            // save, since FileOutputStream truncates it.
            JOptionPane.showMessageDialog(null, "Beim Speichern von " + AppConfig.stateFile + " ist ein Fehler aufgetreten");
        }
    }

    public static int getProgramMajor() {
        return programMajor;
    }

    public static int getProgramMinor() {
        return programMinor;
    }

    public static int getProgramPatch() {
        return programPatch;
    }

    public static int getQuestionMajor() {
        return questionMajor;
    }

    public static int getQuestionMinor() {
        return questionMinor;
    }

    public static int getQuestionPatch() {
        return questionPatch;
    }

    public static void setSoundEnabled(Boolean enabled) {
        soundEnabled = enabled;
    }

    public static void setMusicEnabled(Boolean enabled) {
        musicEnabled = enabled;
    }
}
