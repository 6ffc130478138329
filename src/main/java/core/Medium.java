/*
 * Exam medium; store calls receive true only for SCHRIFTLICH.
 */
package core;

/**
 * NICHTS means no medium has been chosen yet.
 */
enum Medium {
    MUENDLICH,
    SCHRIFTLICH,
    NICHTS
}
