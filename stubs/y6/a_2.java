/** Stand-in: datatransport internal logging helper that ActionDispatcher names under this name; the served library keeps this form private. Only the members called. */
package y6;

import com.google.android.datatransport.runtime.logging.Logging;

public final class a_2 {
    private a_2() {
    }

    /** Debug message with one argument. */
    public static void a(String tag, String message, Object arg) {
        Logging.d(tag, message, arg);
    }

    /** Error message with its cause. */
    public static void c(String tag, String message, Throwable cause) {
        Logging.e(tag, message, cause);
    }

    /** Info message of the CCT backend with one argument. */
    public static void e(String message, Object arg) {
        Logging.i("CctTransportBackend", message, arg);
    }
}
