/** Stand-in: ExoPlayer internal listener set (ListenerSet) whose callback types ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package b9;

public final class k_2 {
    private k_2() {
    }

    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Called for each listener once the events of one iteration are sent, with their flags. */
    public interface b_2 {
        void i(Object listener, g_2 flags);
    }
}
