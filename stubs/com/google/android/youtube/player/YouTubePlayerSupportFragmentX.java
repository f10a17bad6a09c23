// Stand-in for the YouTube Android Player API's player fragment, which no registry serves here: an
// empty black view whose player shows nothing and reports its state.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.internal.PlayerController;

/**
 * A fragment that gives out one player. Initializing always succeeds; initialize's listener gets
 * the player on the main thread after the call returns, as from the player service.
 */
public class YouTubePlayerSupportFragmentX extends Fragment implements a_2.f_2 {
    private PlayerController player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    /** Hands the fragment's player to the listener once this call has returned. The API key is not checked. */
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        // wasRestored is always false here; the library passes true when it restores a player.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player(), false));
    }

    /** Hands the fragment's player to the listener (the shrunk initialize). */
    public void T(String apiKey, a_2.b_2 listener) {
        // Calls P2 before returning, unlike initialize and the library, which both answer later.
        listener.P2(this, player());
    }

    private PlayerController player() {
        if (player == null) {
            player = new PlayerController();
        }
        return player;
    }
}
