/*
 * Pairs a loaded emoji typeface with its parsed metadata as final fields; e.h_2.b receives it once
 * loading succeeds.
 */
package androidx.emoji2.text;

import android.graphics.Typeface;

import emojidata.EmojiMetadata;

/** The loaded emoji font: its typeface and its emoji metadata. */
public final class n_2 {
    public final Typeface typeface;
    public final EmojiMetadata metadata;

    public n_2(Typeface typeface, EmojiMetadata metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
