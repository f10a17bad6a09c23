/*
 * Keeps the YouTubePlayerBridge callbacks it was built with in a final field, for the bridge's
 * calls to reach.
 */
package webplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

/** Carries calls from the player web page to the player that owns it. */
public final class PlayerBridge {
    public final YouTubePlayerBridge.YouTubePlayerBridgeCallbacks owner;

    public PlayerBridge(YouTubePlayerBridge.YouTubePlayerBridgeCallbacks owner) {
        this.owner = owner;
    }
}
