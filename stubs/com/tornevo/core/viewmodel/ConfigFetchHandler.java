// Stand-in for firebase-config's task that applies new settings to a remote config (the stand-in
// af.a_2), which no registry serves here: nothing is ever fetched, so there is no fetch for the
// settings' least fetch interval to hold back, and the task completes with no value.
package com.tornevo.core.viewmodel;

import java.util.concurrent.Callable;

/**
 * Applies settings to a remote config on the config's executor (kind 1).
 */
public final class ConfigFetchHandler implements Callable<Void> {
    public final af.a_2 config;
    public final af.b_2 settings;
    public final int kind;

    public ConfigFetchHandler(af.a_2 config, af.b_2 settings, int kind) {
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Void call() {
        // Stores nothing, where Remote Config writes the settings into its metadata.
        return null;
    }
}
