package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.h_2;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import app.adapter.AudioAdapter;
import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.AudioListener;

/**
 * Audio classes (intent extra "title"): a list whose rows play in the player screen, with pull to
 * refresh.
 */
public class AudioActivity extends PaymentActivity implements AudioListener {

    public RecordedViewModel viewModel;
    public VideoRecordViewModel videoRecordViewModel;
    /** The offset the list is loaded from ("-1": all audio classes). */
    public String audioId = "-1";
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_list);
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        String title = getIntent().getStringExtra("title");
        toolbar.toolbarText.setText(title == null ? getString(R.string.audio_classes) : title);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        viewModel.audioList.observe(this, list -> {
            refreshLayout.setRefreshing(false);
            if (list.isEmpty()) {
                messageText.setText(R.string.no_data_available);
                messageText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new AudioAdapter(this, list));
            }
        });
        refreshLayout.setOnRefreshListener(new h_2(this, 2));
        refreshLayout.setRefreshing(true);
        viewModel.fetchAudioList(audioId);
    }

    @Override
    public void onAudioSelected(AllRecordModel record) {
        record.setCurrentUrl(record.getDownloadLink());
        videoRecordViewModel.setSelectedRecordVideo(record);
    }
}
