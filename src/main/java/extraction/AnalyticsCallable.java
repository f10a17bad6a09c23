/*
 * Carries a Storage and an update bundle so that Storage.execute can run it under the storage
 * lock. call answers true only for a non-null bundle with at least one key, and false for null or
 * empty.
 */
package extraction;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Takes a session update into storage: true when the bundle carries an update, so work may follow. */
public final class AnalyticsCallable implements Callable<Boolean> {
    public final Storage storage;
    public final Bundle update;

    public AnalyticsCallable(Storage storage, Bundle update, Object unused) {
        this.storage = storage;
        this.update = update;
    }

    @Override
    public Boolean call() {
        return update != null && !update.isEmpty();
    }
}
