/*
 * Resolves a set of Firebase Providers lazily. The first get() asks every pending provider for its
 * value while holding this object's lock, keeps the results, and then empties the pending set.
 * Every later get() returns a read-only view of those same stored values.
 */
package components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values of a set of providers, made on first use. Until then providers wait in
 * pendingProviders and values is null; afterwards a provider that is added gives its value at once.
 * Guarded by this set's lock.
 */
public final class ProviderSet<T> implements Provider<Set<T>> {
    public final Set<Provider<T>> pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public Set<T> values;

    public ProviderSet(Set<Provider<T>> providers) {
        pendingProviders.addAll(providers);
    }

    @Override
    public Set<T> get() {
        synchronized (this) {
            // A null values field means the set is not yet resolved, so each provider is asked
            // only once. Equal values from two providers collapse into one entry, and a null value
            // would throw, since a ConcurrentHashMap-backed set rejects nulls.
            if (values == null) {
                values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                for (Provider<T> provider : pendingProviders) {
                    values.add(provider.get());
                }
                pendingProviders.clear();
            }
            // The view is live: values added to the set later show through it.
            return Collections.unmodifiableSet(values);
        }
    }
}
