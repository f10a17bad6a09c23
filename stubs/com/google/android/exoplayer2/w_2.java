/** Stand-in: ExoPlayer internal player handle that ActionDispatcher, ClickDispatcher and ClickDispatcher3 name under this name; the served library keeps it private. Only the members called. */
package com.google.android.exoplayer2;

import y8.l_2;

public class w_2 {
    /** The served player this handle drives. */
    public final Player player;

    public w_2(Player player) {
        this.player = player;
    }

    /** The player's current track-selection parameters. */
    public l_2 M() {
        return new l_2(player.getTrackSelectionParameters());
    }

    /** Replaces the player's track-selection parameters. */
    public void n(l_2 parameters) {
        player.setTrackSelectionParameters(parameters.parameters);
    }

    /** Player event listener. */
    public interface c_2 {
        void m5(boolean isPlaying);

        void A2(b_2 events);

        void w0(playback.MediaEventListener listener);

        void P1(i_2 value);
    }

    /** The events of one iteration, by their flags. */
    public static final class b_2 {
        public final b9.g_2 a;

        public b_2(b9.g_2 flags) {
            this.a = flags;
        }
    }
}
