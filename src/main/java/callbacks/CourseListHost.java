/*
 * Keeps one CallbackHost.Callback in a final field that is fixed when the holder is built.
 */
package callbacks;

/** Holds the callback a posted task runs for a course list. */
public final class CourseListHost {
    public final CallbackHost.Callback callback;

    public CourseListHost(CallbackHost.Callback callback) {
        this.callback = callback;
    }
}
