/*
 * Runnable that calls owner.handle with the time fixed at construction, not the time it runs.
 */
package app.event;

public final class DeferredCall implements Runnable {
    public final TimedHandler owner;

    public final long time;

    public DeferredCall(final TimedHandler owner, final long time) {
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        owner.handle(time);
    }
}
