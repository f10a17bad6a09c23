/** Stand-in: transport-runtime internal parts of its SQLite event store (its row function and metadata entry) that app/ui/CallbackDispatcher names under this name; the served library keeps them package-private. Only the members called. */
package store;

public final class EventStore {
    private EventStore() {
    }

    /** Maps one input (a query's cursor) to a result. */
    public interface Function {
        Object apply(Object input);
    }

    /** One metadata entry of an event: its key and value. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
