/*
 * A constant ExperimentFlags: every query returns a fixed answer, so callers always see
 * experiments inactive and disabled, and refresh does nothing.
 */
package app.measurement;

/**
 * The experiment flags of the measurement side. No experiment service runs here, so no experiment
 * is active or enabled and refresh has nothing to fetch.
 */
public final class ExperimentFlagsImpl implements ExperimentFlags {
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isDisabled() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void refresh() {
    }
}
