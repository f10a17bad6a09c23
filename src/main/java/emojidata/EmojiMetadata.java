/*
 * Keeps the buffer it is given by reference, with its position and limit left as the caller set
 * them.
 */
package emojidata;

import java.nio.ByteBuffer;

/** The emoji metadata of an emoji font: the data of the font's "Emji" metadata entry. */
public final class EmojiMetadata {
    public final ByteBuffer data;

    public EmojiMetadata(ByteBuffer data) {
        this.data = data;
    }
}
