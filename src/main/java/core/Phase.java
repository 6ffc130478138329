/*
 * Screen state that refresh dispatches on.
 */
package core;

/**
 * In order: main menu, settings, questions, result.
 */
enum Phase {
    NICHTS,
    EINSTELLUNG,
    PRUEFUNG,
    AUSWERTUNG
}
