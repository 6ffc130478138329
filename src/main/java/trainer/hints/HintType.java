/*
 * Lists the hints; each ordinal indexes that hint's flag in HintSettings.
 */
package trainer.hints;

public enum HintType {
    h_Pruefungsmodus,
    h_Verlauf,
    h_Automatik,
    h_Prüfung,
    h_Intensivstation,
    h_NeuIntensivstation,
    h_ErsterStart,
    h_Original,
    h_Themen,
    h_Auswertung
}
