package Allgemein;

/**
 * How a question is answered: one answer, several answers, or one of the combinations of its
 * statements.
 */
public enum AntwortTyp {
    EINZELANTWORT,
    MEHRFACHANTWORT,
    KOMBIANTWORT
}
