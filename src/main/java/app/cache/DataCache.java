/*
 * Maps video URLs to files in a "shorts" folder under the app's cache directory. The constructor
 * makes the folder; isCached checks a URL's file, and getProxyUrl gives its path. No method here
 * writes those files.
 */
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

    /** The file that holds the cached copy of a video URL. */
    private File fileFor(String url) {
        // The file name is the URL's hash code in hexadecimal, for example a hash of 255 gives
        // "ff".
        return new File(this.directory, Integer.toHexString(url.hashCode()));
    }

    /** Whether a copy of the video at this URL is stored in the cache folder. */
    public boolean isCached(String url) {
        File file = fileFor(url);
        // A file that exists but is empty counts as not cached.
        return file.exists() && file.length() > 0;
    }

    /** The local path to play a cached video from. */
    public String getProxyUrl(String url) {
        // Returns the path whether or not the file exists, so callers check isCached first.
        return fileFor(url).getAbsolutePath();
    }
}
