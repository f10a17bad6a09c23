// Stand-in for android-youtube-player's FullscreenListener (shrunk package dh; the served 11.1.0
// has no such listener): what a YouTube player screen is told when the player enters or leaves
// full screen.
package dh;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Full screen of a YouTube player. */
public interface FullscreenListener {
    /** The player went full screen: fullscreenView is to be shown, exitFullscreen leaves it. */
    void b(View fullscreenView, Function0<Unit> exitFullscreen);

    /** The player left full screen. */
    void a();
}
