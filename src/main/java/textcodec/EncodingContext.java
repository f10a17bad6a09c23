/*
 * Shared by the encoders: they read message at pos, append to codewords, and set newEncoding to
 * ask for a mode switch.
 */
package textcodec;

/**
 * The state of a Data Matrix encoding: the message, the position of the next character, the
 * codewords written so far, the symbol they need, and the mode an encoder hands over to
 * (newEncoding, -1 while none).
 */
public final class EncodingContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;

    public EncodingContext(String message) {
        this.message = message;
        // Sized to the message length, which is enough when each character takes one codeword.
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char getCurrentChar() {
        // Throws StringIndexOutOfBoundsException once pos reaches the end, so check
        // hasMoreCharacters first.
        return message.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public void writeCodewords(String values) {
        codewords.append(values);
    }

    /** Picks a larger symbol when the current one cannot hold length data codewords. */
    public void updateSymbolInfo(int length) {
        // The symbol only grows. Example: with capacity 5, length 3 keeps the symbol and length 6
        // looks up a new one.
        if (symbolInfo == null || length > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(length);
        }
    }
}
