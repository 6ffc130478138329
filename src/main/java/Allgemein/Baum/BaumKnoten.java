package Allgemein.Baum;

/**
 * The root of an exam, theme or question tree; JTree shows its text.
 */
public class BaumKnoten {

    private String text;

    public BaumKnoten(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
