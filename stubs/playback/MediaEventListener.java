/** Stand-in: ExoPlayer internal value that app/ui/CallbackDispatcher (kind 8) names under this name and hands to a player listener; the served library keeps it private. Only the members called. */
package playback;

public interface MediaEventListener {
}
