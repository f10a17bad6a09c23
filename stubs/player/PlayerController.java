/** Stand-in: ExoPlayer internal listener that app/ui/CallbackDispatcher names under this name and tells to update; the served library keeps it private. Only the members called. */
package player;

public interface PlayerController {
    void update();
}
