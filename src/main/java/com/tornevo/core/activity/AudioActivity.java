/*
 * Loads audio classes through RecordedViewModel and shows them in the shared list screen. onCreate
 * registers the observer first, then turns on the spinner and fetches from audioId, so the spinner
 * stays up until a list arrives. Each list either shows the empty state or a fresh AudioAdapter
 * with this screen as its listener. A picked row is handed to VideoRecordViewModel as the selected
 * record.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.h_2;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import app.adapter.AudioAdapter;
import app.ui.callback.AudioListener;

/**
 * Audio classes (intent extra "title"): a list whose rows play in the player screen, with pull to
 * refresh.
 */
public class AudioActivity extends ListScreenActivity implements AudioListener {

    public RecordedViewModel viewModel;
    public VideoRecordViewModel videoRecordViewModel;
    /** The offset the list is loaded from ("-1": all audio classes). */
    public String audioId = "-1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpListScreen(title == null ? getString(R.string.audio_classes) : title);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // Every delivered list stops the spinner, an empty one included; a new adapter replaces
        // the old one on each delivery, refreshes too.
        viewModel.audioList.observe(this, list -> {
            refreshLayout.setRefreshing(false);
            if (!showNoDataIfEmpty(list)) {
                showList(new AudioAdapter(this, list));
            }
        });
        refreshLayout.setOnRefreshListener(new h_2(this, 2));
        // Turned on by hand because the first load is not started by a pull, and the observer is
        // what turns it off.
        refreshLayout.setRefreshing(true);
        viewModel.fetchAudioList(audioId);
    }

    @Override
    public void onAudioSelected(AllRecordModel record) {
        // The download link becomes the URL to play, so the record carries it to whatever observes
        // VideoRecordViewModel's selection.
        record.setCurrentUrl(record.getDownloadLink());
        videoRecordViewModel.setSelectedRecordVideo(record);
    }
}
