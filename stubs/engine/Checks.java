/** Stand-in: play-services-measurement internal interpreter check that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package engine;

public final class Checks {
    private Checks() {
    }

    /** Fails with NullPointerException when there is no interpreter state to run a command in. */
    public static void check(Object state) {
        if (state == null) {
            throw new NullPointerException("interpreter state");
        }
    }
}
