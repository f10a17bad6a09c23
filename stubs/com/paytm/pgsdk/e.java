// Stand-in for the shrunk helper class com.paytm.pgsdk.e (Paytm's SDK is not served here): the small
// static helpers its callers use it for.
package com.paytm.pgsdk;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Static helpers under one shrunk name: cached module versions, an argument check, an int compare,
 * a size label and the Data Matrix mode look-ahead.
 */
public final class e {
    /** Cached remote auth module version; -1 until it is looked up. */
    public static int v = -1;
    /** Cached bundled auth module version; -1 until it is looked up. */
    public static int w = -1;

    private static Method lookAhead;

    private e() {
    }

    /**
     * The Data Matrix encodation mode the look-ahead picks for msg from startPos when the current
     * mode is currentMode. It asks zxing's encoder, which keeps that test package-private.
     */
    public static int M(CharSequence msg, int startPos, int currentMode) {
        try {
            if (lookAhead == null) {
                Method method = HighLevelEncoder.class.getDeclaredMethod("lookAheadTest",
                        CharSequence.class, int.class, int.class);
                method.setAccessible(true);
                lookAhead = method;
            }
            return (Integer) lookAhead.invoke(null, msg, startPos, currentMode);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void f(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Compares two ints in ascending order. */
    public static int s(int a, int b) {
        return Integer.compare(a, b);
    }

    /**
     * A byte count as a short size label: whole kilobytes below a megabyte ("0K", "512K"), then
     * megabytes ("15M"), then gigabytes with one decimal ("1.5G").
     */
    public static String x(long bytes) {
        long kilo = bytes / 1024;
        if (kilo < 1024) {
            return kilo + "K";
        }
        long mega = kilo / 1024;
        if (mega < 1024) {
            return mega + "M";
        }
        return String.format(Locale.ROOT, "%.1fG", mega / 1024.0);
    }
}
