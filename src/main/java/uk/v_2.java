/*
 * A static bridge that passes an unhandled coroutine exception, together with its context, to the
 * handler function inside kotlinx.coroutines; no handler lookup happens here.
 */
package uk;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;

/**
 * The last resort for a coroutine failure no handler in the context took.
 */
public final class v_2 {
    private v_2() {
    }

    /** Hands the failure to kotlinx.coroutines' own fallback (the thread's uncaught handler). */
    public static void a(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }
}
