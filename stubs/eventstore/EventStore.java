/** Stand-in: Firebase transport runtime internal event store that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package eventstore;

import encoding.Encoding;

public interface EventStore {
    /** The encoding events are stored in. */
    Encoding ENCODING = new Encoding("proto");

    /** Records the given stored events. */
    void recordAll(Iterable events);

    /** A step run against the store's database. */
    interface Function {
        Object apply(Object input);
    }
}
