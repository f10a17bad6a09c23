/*
 * Has no instances; it only declares the no-argument Callback interface.
 */
package callbacks;

/** Hosts a callback that posted tasks run. */
public final class CallbackHost {
    private CallbackHost() {
    }

    /** A callback without arguments. */
    public interface Callback {
        void invoke();
    }
}
