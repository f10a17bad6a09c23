/*
 * Serializes callers on one private lock: execute runs a Callable while holding it and returns the
 * Callable's result.
 */
package extraction;

import java.util.concurrent.Callable;

/** The state of asset-pack download sessions; changes to it run one at a time under its lock. */
public final class Storage {
    private final Object lock = new Object();

    /** Runs work under the storage lock and gives its result; a failure is rethrown unchecked. */
    public Object execute(Callable<?> work) {
        synchronized (lock) {
            try {
                return work.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
