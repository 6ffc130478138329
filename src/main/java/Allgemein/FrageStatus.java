package Allgemein;

/**
 * State of a question within an exam, as the question screen colours it.
 */
public enum FrageStatus {
    NEU,
    UNBEARBEITET,
    BEARBEITET,
    RICHTIG_BEANTWORTET,
    FALSCH_BEANTWORTET
}
