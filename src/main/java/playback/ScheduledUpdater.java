/*
 * A one-method callback run by the scheduled task; implementers make the state change in update.
 */
package playback;

/** Updates playback state when its scheduled task runs. */
public interface ScheduledUpdater {
    void update();
}
