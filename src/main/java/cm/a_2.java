/*
 * Static forwarders to Logger2: b passes its message and arguments to debug, and d passes the
 * throwable first to error.
 */
package cm;

import app.logging.Logger2;

/**
 * The short-named log calls: b logs a message with optional format arguments, d logs an error
 * with its message. Both write through Logger2.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(String message, Object... args) {
        Logger2.debug(message, args);
    }

    public static void d(Throwable error, String message, Object... args) {
        Logger2.error(error, message, args);
    }
}
