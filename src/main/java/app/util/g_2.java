/*
 * Maps a text to a fixed 128-slot id array by normalising its white space and taking its UTF-8
 * bytes, with no vocabulary lookup.
 */
package app.util;

import java.nio.charset.StandardCharsets;

/**
 * Turns a text into the 128 token ids the embedding in ViewFinder reads.
 */
public final class g_2 {
    private g_2() {
    }

    /**
     * The text with its ends trimmed and each run of white space made one space, as UTF-8 byte
     * values (0 to 255); the ids past the text's end are 0.
     */
    public static int[] g(String text) {
        int[] ids = new int[128];
        // Trimming first keeps split from giving a leading empty piece; an empty text becomes no
        // bytes at all, so every id stays 0.
        byte[] bytes = String.join(" ", text.trim().split("\\s+")).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < ids.length && i < bytes.length; i++) {
            // The mask turns Java's signed bytes into 0 to 255; bytes past the 128th are dropped,
            // even in the middle of a character.
            ids[i] = bytes[i] & 0xFF;
        }
        return ids;
    }
}
