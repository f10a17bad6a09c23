/*
 * Contract for a set of experiment state checks plus a refresh call.
 */
package app.measurement;

public interface ExperimentFlags {
    boolean isActive();
    boolean isDisabled();
    boolean isEnabled();
    void refresh();
}
