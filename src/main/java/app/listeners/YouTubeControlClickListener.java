/*
 * Click handler holding a player object and a mode fixed at construction; every mode casts the
 * player to k_2 and calls c() on it.
 */
package app.listeners;

import android.view.View;

import b4.b_2;
import com.google.android.youtube.player.a_2;
import com.google.android.youtube.player.internal.k_2;

public final class YouTubeControlClickListener implements View.OnClickListener {
    public final int mode;
    public final a_2 player;

    public YouTubeControlClickListener(final a_2 player, final int from) {
        mode = from;
        this.player = player;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                // Only mode 0 first passes the player and the "$youTubePlayer" label to b_2.i
                // before that call.
                b_2.i(this.player, "$youTubePlayer");
                ((k_2) this.player).c();
                break;
            }
            case 1: {
                ((k_2) this.player).c();
                break;
            }
            case 2: {
                ((k_2) this.player).c();
                break;
            }
            default: {
                ((k_2) this.player).c();
                break;
            }
        }
    }
}
