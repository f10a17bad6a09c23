/*
 * Turns a Download into a long key by returning its creation value. Every kind, including the
 * shared ZERO and ONE instances, gives the same result, and any non-Download argument throws
 * ClassCastException.
 */
package app.ui;

import java.util.function.ToLongFunction;

import app.downloader.Download;

public final class LongValueMapper implements ToLongFunction {

    public static final LongValueMapper ZERO = new LongValueMapper(0);
    public static final LongValueMapper ONE = new LongValueMapper(1);

    public final int kind;

    public LongValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object obj) {
        switch (kind) {
            default:
                return ((Download) obj).getCreated();
        }
    }
}
