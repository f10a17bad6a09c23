/*
 * Parses an OpenType font held in a ByteBuffer. It finds the "meta" table through the table
 * directory, then the "Emji" data map inside it, and wraps that slice in EmojiMetadata.
 */
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import emojidata.EmojiMetadata;

/** Reads the emoji metadata out of an emoji font file. */
public final class m_2 {
    private static final int META_TABLE_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"

    private m_2() {
    }

    /**
     * The data of the "Emji" entry of the font's "meta" table. Throws IOException when the font
     * has no such entry.
     */
    public static EmojiMetadata a(ByteBuffer font) throws IOException {
        // Working on a duplicate shares the bytes but leaves the caller's buffer position and
        // limit untouched.
        ByteBuffer buffer = font.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // The table count sits at byte 4 of the font header, and the table records start at byte
        // 12. Each record is 16 bytes: tag, checksum, offset and length.
        buffer.position(4);
        int tableCount = buffer.getShort() & 0xFFFF;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        buffer.position(12);
        long metaOffset = -1;
        for (int i = 0; i < tableCount; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            // Masking reads the 32-bit field as unsigned.
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == META_TABLE_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            buffer.position((int) metaOffset);
            // version, flags, reserved
            buffer.position(buffer.position() + 12);
            long mapCount = buffer.getInt() & 0xFFFFFFFFL;
            for (int i = 0; i < mapCount; i++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
                long dataLength = buffer.getInt() & 0xFFFFFFFFL;
                if (tag == EMJI_TAG) {
                    ByteBuffer data = font.duplicate();
                    // Data map offsets count from the start of the meta table. For example, meta
                    // at 1000 with dataOffset 40 and dataLength 200 gives bytes 1040 up to 1240.
                    data.position((int) (metaOffset + dataOffset));
                    data.limit((int) (metaOffset + dataOffset + dataLength));
                    return new EmojiMetadata(data.slice());
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
