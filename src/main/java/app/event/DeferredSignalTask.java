/*
 * Holds one signal's name, origin, value and timestamp, and forwards them to
 * EventService.recordSignal when run, so the call can be queued and run later.
 */
package app.event;

public final class DeferredSignalTask implements Runnable {
    public final EventService owner;
    public final String name;
    public final String origin;
    public final Object value;
    public final long timestampMillis;

    public DeferredSignalTask(EventService eventService, String name, String origin, Object value, long timestampMillis) {
        this.owner = eventService;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestampMillis = timestampMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.recordSignal(this.name, this.origin, this.value, this.timestampMillis);
    }
}
