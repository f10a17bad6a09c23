/** Stand-in: Firebase transport runtime internal uploader that app/callback/DispatchAction names under this name; the served library keeps it private. Only the members called. */
package scheduling;

import eventstore.EventStore;

public final class ResultProcessor {
    public final EventStore eventStore;

    public ResultProcessor(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
