/*
 * Packs message characters into small values and writes every three values as two codewords; the
 * class also serves as a config supplier, a wall-clock time source and a no-op resettable. encode
 * reads characters from the EncodingContext and maps each one through encodeChar. At the end of
 * the message it backs characters out with rollbackAndEncode so the leftovers suit the symbol
 * chosen for the codeword count. flushBuffer then writes whole triplets through encodeTriplet,
 * settles the remainder and sets newEncoding to 0. The value buffer and context.pos must stay in
 * step across these calls.
 */
package app.event;

import app.measurement.MeasurementFlags;

public class TextEncoder implements ConfigSupplier, time.TimeSource, lifecycle.Resettable, textcodec.CodewordEncoder {

    public static TextEncoder instance;

    public static final TextEncoder INSTANCE = new TextEncoder();



    @Override
    public void encode(textcodec.EncodingContext context) {
        StringBuilder buffer = new StringBuilder();
        // pos moves forward before encoding, so a rollback that steps it back one leaves the
        // character unread again.
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            int size = encodeChar(c, buffer);
            // Each complete triplet becomes two codewords; for example, 7 buffered values hold 2
            // triplets and count as 4.
            int dataCapacity = (buffer.length() / 3) * 2;

            int remainingCodewords = (context.getCodewordCount() + dataCapacity);
            context.updateSymbolInfo(remainingCodewords);
            // Room left in the chosen symbol after those codewords; the end-of-message checks
            // compare it with 2 and 1.
            int availableSymbolCapacity = context.symbolInfo.dataCapacity - remainingCodewords;
            if (!context.hasMoreCharacters()) {
                StringBuilder sb = new StringBuilder();
                // With two values left over, the last character is taken back out unless exactly
                // two codewords of room remain.
                if ((buffer.length() % 3) == 2 && (availableSymbolCapacity < 2 || availableSymbolCapacity > 2)) {
                    size = rollbackAndEncode(context, buffer, sb, size);
                }
                // With one value left over, characters keep being rolled back while the last size
                // exceeds three or the room is anything other than one codeword.
                while ((buffer.length() % 3) == 1 && ((size <= 3 && availableSymbolCapacity != 1) || size > 3)) {
                    size = rollbackAndEncode(context, buffer, sb, size);
                }
                break;
            }
            // Leave this mode once a full triplet is written and the look-ahead picks another one
            if ((buffer.length() % 3) == 0 && com.paytm.pgsdk.e.M(context.message, context.pos, getMatchValue()) != getMatchValue()) {
                context.newEncoding = 0;
                break;
            }
        }
        flushBuffer(context, buffer);
    }

    /**
     * Removes the last old values from buffer and steps pos back one. It then returns the size
     * encodeChar gives for the character now at pos, encoding it into the scratch sb so buffer
     * itself is not refilled.
     */
    public int rollbackAndEncode(textcodec.EncodingContext context, StringBuilder buffer, StringBuilder sb,
                          int old) {
        int endOffset = buffer.length();
        buffer.delete(endOffset - old, endOffset);
        context.pos--;
        int size = encodeChar(context.getCurrentChar(), sb);
        // The symbol info was chosen for the longer buffer, so it is cleared once the buffer
        // shrinks.
        context.symbolInfo = null;
        return size;
    }

    /**
     * Appends values no greater than 39 to buffer and returns how many it appended, including any
     * from the recursive call. A space gives 3, digits give 4 to 13 ('5' gives 9) and capitals
     * give 14 to 39 ('A' gives 14). Other characters get a prefix of 0, 1 or 2 before a second
     * value.
     */
    public int encodeChar(char keyboard, StringBuilder buffer) {
        int size = 1;
        if (keyboard == ' ') {
            buffer.append((char) 3);
        } else if (keyboard >= '0' && keyboard <= '9') {
            buffer.append((char) (keyboard - 48 + 4));
        } else if (keyboard >= 'A' && keyboard <= 'Z') {
            buffer.append((char) (keyboard - 65 + 14));
        } else if (keyboard < ' ') {
            buffer.append((char) 0);
            buffer.append(keyboard);
            size = 2;
        } else if (keyboard <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (keyboard - 33));
            size = 2;
        } else if (keyboard <= '@') {
            buffer.append((char) 1);
            buffer.append((char) (keyboard - 58 + 15));
            size = 2;
        } else if (keyboard <= '_') {
            buffer.append((char) 1);
            buffer.append((char) (keyboard - 91 + 22));
            size = 2;
        } else if (keyboard <= '\u007f') {
            buffer.append((char) 2);
            buffer.append((char) (keyboard - 96));
            size = 2;
        } else {
            buffer.append((char) 1);
            buffer.append((char) 30); // Upper Shift
            size = 2 + encodeChar((char) (keyboard - 128), buffer);
        }
        return size;
    }

    /**
     * Writes the buffered values as codewords, choosing how to end based on the leftover count
     * after whole triplets and the room left in the symbol. Two leftovers are padded into a full
     * triplet. A single leftover is accepted only when exactly one codeword of room remains. No
     * leftover is the plain case, and any other combination throws IllegalStateException.
     */
    public void flushBuffer(textcodec.EncodingContext context, StringBuilder buffer) {
        // Handle leftovers
        int dataCapacity = (buffer.length() / 3) * 2;
        int unwrittenCharacters = buffer.length() % 3;
        int available =
                (context.getCodewordCount() + dataCapacity);
        context.updateSymbolInfo(available);
        int availableSymbolCapacity = context.symbolInfo.dataCapacity - available;
        if (unwrittenCharacters == 2) {
            buffer.append((char) 0); // Shift 1
            // For example, 5 values plus the pad make 6, which are written as two triplets and
            // four codewords.
            while (buffer.length() >= 3) {
                encodeTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                // 254 is written here only when message characters remain.
                context.writeCodeword((char) 254);
            }
        } else if (availableSymbolCapacity == 1 && unwrittenCharacters == 1) {
            while (buffer.length() >= 3) {
                encodeTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
            // The lone leftover value is dropped with the local buffer, and stepping pos back
            // leaves its character unread.
            context.pos--;
        } else if (unwrittenCharacters == 0) {
            while (buffer.length() >= 3) {
                encodeTriplet(context, buffer);
            }
            // In this case 254 is also written when the symbol still has room, not only when
            // characters remain.
            if (availableSymbolCapacity > 0 || context.hasMoreCharacters()) {
                context.writeCodeword((char) 254);
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        // Every path that does not throw reaches this line, so a flush always ends the mode.
        context.newEncoding = 0;
    }

    /**
     * Combines the first three buffered values as c1*1600 + c2*40 + c3 + 1, writes the result as a
     * high byte and a low byte, and removes those three values. For 14, 15, 16 the sum is 23017,
     * which gives 89 and 233. encodeChar never produces a value above 39, so the sum peaks at
     * 64000 and fits in two bytes. At least three values must be buffered.
     */
    public static void encodeTriplet(textcodec.EncodingContext context, StringBuilder buffer) {
        char c1 = buffer.charAt(0);
        char c2 = buffer.charAt(1);
        char c3 = buffer.charAt(2);
        char v1, v2;

        int inti = c1 * 1600 + c2 * 40 + c3 + 1;
        v1 = (char) (inti / 256);
        v2 = (char) (inti % 256);
        StringBuilder builder = new StringBuilder(2);
        builder.append(v1);
        builder.append(v2);
        context.writeCodewords(builder.toString());
        buffer.delete(0, 3);
    }

    @Override
    public void reset() {
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the device clock is changed.
     */
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Object getValue() {
        ConfigKey<Long> key = ConfigKeys.longKey;
        return MeasurementFlags.instance.supplier.get().value();
    }

    /**
     * encode compares the look-ahead result with this value; any other result ends the mode after
     * a full triplet.
     */
    public int getMatchValue() {
        return 1;
    }


}
