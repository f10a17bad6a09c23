/*
 * Builds the video doubts screen by inflating the shared host layout and making its toolbar the
 * action bar, with the video doubts title and an up arrow. On first creation it puts a
 * VideoDoubtsFragment into the container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.VideoDoubtsFragment;

/**
 * The video doubts screen of the home tile: hosts VideoDoubtsFragment (send a photo doubt that a
 * teacher answers with a video, and open the user's video doubts).
 */
public class VideoDoubtActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_host, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.video_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away its saved state.
        if (savedInstanceState == null) {
            VideoDoubtsFragment fragment = new VideoDoubtsFragment();
            // The fragment gets a copy of the launching intent's extras, or an empty bundle when
            // there are none, so its arguments are never null.
            fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.j43_container, fragment, "VideoDoubtsFragment")
                    .commit();
        }
    }
}
