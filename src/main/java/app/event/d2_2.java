/*
 * Holds the static Long-typed flag b; the private constructor keeps the class from being
 * instantiated.
 */
package app.event;

/**
 * The configuration flags; reading one makes sure the set is defined before a value is read.
 */
public final class d2_2 {
    public static final c2_2<Long> b = new c2_2<>();

    private d2_2() {
    }
}
