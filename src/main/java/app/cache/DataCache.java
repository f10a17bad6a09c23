package app.cache;

import android.content.Context;

import java.io.File;

/**
 * The on-disk cache the shorts screen shares through the application: a folder under the app's
 * cache directory, made when the cache is created.
 */
public final class DataCache {
    public final File directory;

    public DataCache(Context context) {
        this.directory = new File(context.getCacheDir(), "shorts");
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
    }
}
