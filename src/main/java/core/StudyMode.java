package core;

/**
 * Modes for Exam
 */
enum StudyMode {
    THEMEN,
    ORIGINAL,
    INTENSIV,
    AUTO,
    VERLAUF,
    /**
     * NICHTS is the state ResetListener sets when nothing is chosen.
     */
    NICHTS
}
