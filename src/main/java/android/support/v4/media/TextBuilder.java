/*
 * Wraps the given text in a new StringBuilder by delegating to c_2.l.
 */
package android.support.v4.media;

/**
 * Starts a StringBuilder with the given text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder start(String text) {
        return c_2.l(text);
    }
}
