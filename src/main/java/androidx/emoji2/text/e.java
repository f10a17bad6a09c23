/*
 * Groups the emoji font callback; the private constructor keeps the holder from being
 * instantiated.
 */
package androidx.emoji2.text;

/** Emoji support. */
public final class e {
    private e() {
    }

    /** Told when the emoji font has loaded (b) or failed to load (a). */
    public interface h_2 {
        void a(Throwable throwable);

        void b(n_2 loaded);
    }
}
