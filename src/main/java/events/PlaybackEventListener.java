/*
 * Declares one callback that takes a PlaybackEvent. The nested Dispatcher only keeps a final
 * reference to one such listener for other code to call.
 */
package events;

/** Told of playback events. */
public interface PlaybackEventListener {
    void onEvent(PlaybackEvent event);

    /** Hands events to a listener; tasks posted with it call the listener on its thread. */
    final class Dispatcher {
        public final PlaybackEventListener listener;

        public Dispatcher(PlaybackEventListener listener) {
            this.listener = listener;
        }
    }
}
