/** Stand-in: transport-runtime internal store operation, run inside the store's critical section, that app/ui/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
package store;

public interface StoreOperation {
    /** Runs the operation and answers its result. */
    Object call();
}
