/*
 * Keeps only the manager it was built with, in a final field set once.
 */
package event;

/** A part of the upload side that the manager keeps; it needs no setup. */
public final class JobAlertsFragment {
    public final EventManager manager;

    public JobAlertsFragment(EventManager manager) {
        this.manager = manager;
    }
}
