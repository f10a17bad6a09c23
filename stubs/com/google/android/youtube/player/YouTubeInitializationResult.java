// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which no registry
// serves here.
package com.google.android.youtube.player;

/**
 * Why a player could not be given out. The stand-in player always initializes, so none is made.
 */
public final class YouTubeInitializationResult {
    private YouTubeInitializationResult() {
    }
}
