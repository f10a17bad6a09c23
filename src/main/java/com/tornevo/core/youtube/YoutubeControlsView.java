/*
 * A FrameLayout that can only be built from code. Its sole constructor takes the YoutubePlayer
 * wrapper it keeps, so layout inflation cannot create it.
 */
package com.tornevo.core.youtube;

import android.content.Context;
import android.widget.FrameLayout;

/** The controls laid over a YouTube player; its sound button switches the player's sound. */
public class YoutubeControlsView extends FrameLayout {
    public final YoutubePlayer player;

    public YoutubeControlsView(Context context, YoutubePlayer player) {
        super(context);
        this.player = player;
    }
}
