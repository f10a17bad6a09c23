/*
 * The key is read once, when the class loads; KEY refers to the same string as API_KEY, so the two
 * always agree.
 */
package app.ui2;

/**
 * The key the YouTube player is initialised with, read from the youtube.api_key system property
 * (empty when it is not set, so the player reports its own initialisation failure).
 */
public final class PlayerKeyHolder {
    public static final String API_KEY = System.getProperty("youtube.api_key", "");
    public static final String KEY = API_KEY;

    private PlayerKeyHolder() {
    }
}
