/*
 * Holds constants only; the private constructor keeps the class from being instantiated.
 */
package app.events;

/** Constants of listener registries. */
public final class ListenerConstants {
    /** The code a registry task runs under when it is given no other. */
    public static final int DEFAULT_CODE = 0;

    private ListenerConstants() {
    }
}
