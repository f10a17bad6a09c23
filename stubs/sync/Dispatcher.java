/** Stand-in: Firebase transport runtime internal synchronization guard that app/callback/DispatchAction names under this name; the served library keeps this form private. Only the members called. */
package sync;

public interface Dispatcher {
    /** Work run while the guard is held. */
    interface DispatchCallback {
        Object insertAll();
    }
}
