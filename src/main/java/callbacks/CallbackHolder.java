/*
 * Keeps one CallbackHost.Callback in a final field that is set once at construction.
 */
package callbacks;

/** Holds the callback a posted task runs. */
public final class CallbackHolder {
    public final CallbackHost.Callback callback;

    public CallbackHolder(CallbackHost.Callback callback) {
        this.callback = callback;
    }
}
