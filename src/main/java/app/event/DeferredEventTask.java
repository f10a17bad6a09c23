/*
 * Captures the arguments of one event-logging call so it can run later as a Runnable. When run, it
 * replays them into EventService.logEvent unchanged, with a tag appended.
 */
package app.event;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final EventService owner;
    /**
     * Always null, so every replayed call passes a null tag to logEvent.
     */
    public final String tag = null;
    public final Bundle params;
    public final long timestampMillis;
    public final String name;
    public final String origin;
    public final boolean internal;
    public final boolean important;
    public final boolean realtime;

    public DeferredEventTask(EventService eventService, String name, String origin, long timestampMillis, Bundle params, boolean internal, boolean realtime, boolean important) {
        this.owner = eventService;
        this.name = name;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
        this.important = important;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs on whichever thread executes the task, and every value it passes was fixed at
        // construction.
        this.owner.logEvent(this.name, this.origin, this.timestampMillis, this.params, this.internal, this.realtime, this.important, this.tag);
    }
}
