/*
 * A source for the synthetic-data mitigation switch, read through a single isEnabled call.
 */
package app.measurement;

/** Whether synthetic-data mitigation is on. */
public interface BooleanFlagSource {
    boolean isEnabled();
}
