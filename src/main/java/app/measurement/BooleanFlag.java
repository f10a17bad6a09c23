/*
 * Single-method contract for reading a boolean flag.
 */
package app.measurement;

public interface BooleanFlag {
    boolean isEnabled();
}
