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
 * Static store of the program version (streak.wrongStreak.step), the question version
 * (correctCount.wrongCount.level) and the sound and music flags. It is loaded from
 * AppConfig.stateFile when the class is first used; without that file both versions are 1.0.0.
 */
public final class StateStore {

    private static int streak = 1;
    private static int wrongStreak = 0;
    private static int step = 0;
    private static int correctCount = 1;
    private static int wrongCount = 0;
    private static int level = 0;
    private static Boolean soundEnabled = Boolean.FALSE;
    private static Boolean musicEnabled = Boolean.FALSE;

    static {
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(AppConfig.stateFile))) {
            int[] versions = (int[]) ois.readObject();
            streak = versions[0];
            wrongStreak = versions[1];
            step = versions[2];
            correctCount = versions[3];
            wrongCount = versions[4];
            level = versions[5];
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
        File temp = new File(AppConfig.stateFile + ".tmp");
        try {
            try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(temp))) {
                oos.writeObject(new int[] { streak, wrongStreak, step, correctCount, wrongCount, level });
                oos.writeObject(soundEnabled);
                oos.writeObject(musicEnabled);
            }
            Files.move(temp.toPath(), Paths.get(AppConfig.stateFile), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Beim Speichern von " + AppConfig.stateFile + " ist ein Fehler aufgetreten");
        }
    }

    public static int getStreak() {
        return streak;
    }

    public static int getWrongStreak() {
        return wrongStreak;
    }

    public static int getStep() {
        return step;
    }

    public static int getCorrectCount() {
        return correctCount;
    }

    public static int getWrongCount() {
        return wrongCount;
    }

    public static int getLevel() {
        return level;
    }

    public static void setSoundEnabled(Boolean enabled) {
        soundEnabled = enabled;
    }

    public static void setMusicEnabled(Boolean enabled) {
        musicEnabled = enabled;
    }
}
