package Allgemein;

import java.awt.Color;

/**
 * Names of the files the program reads and writes, relative to the working folder, the colours of
 * the panels and the command that starts the separate updater program.
 */
public final class AppConfig {

    /** The shipped question file, a serialized FragenFest. */
    public static final String festDataFile = "fragen.dat";

    /** The learning state of every question. */
    public static final String variableDataFile = "lernstand.dat";

    public static final String historyFile = "verlauf.dat";

    /** The settings DataStore keeps: automatic update flag and font sizes. */
    public static final String serialNumberFile = "einstellungen.dat";

    public static final String hintsFile = "hinweise.dat";

    /** Program and question version, kept by StateStore. */
    public static final String stateFile = "version.dat";

    public static final Color whiteColor = Color.WHITE;

    public static final Color lightColor = new Color(204, 215, 229);

    public static final Color accentColor = new Color(84, 127, 170);

    private AppConfig() {
    }

    /**
     * The updater is a program of its own, found on the PATH.
     */
    public static String updaterCommand() {
        return "pruefungstrainer-updater";
    }
}
