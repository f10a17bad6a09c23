// Stand-in for firebase-config's settings (shrunk name b_2), which no registry serves here.
package af;

/**
 * Remote config settings: the least time between two network fetches.
 */
public class b_2 {
    /** Least seconds between two network fetches. */
    public final long a;

    /**
     * Keeps only the fetch interval, while Firebase's remote config settings also hold a fetch
     * timeout.
     */
    public b_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Collects the settings. */
    public static class a_2 {
        /** Least seconds between two network fetches. */
        public long a;
    }
}
