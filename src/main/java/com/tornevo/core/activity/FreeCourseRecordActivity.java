package com.tornevo.core.activity;

import android.content.Intent;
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
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PdfVideoAdapter;
import app.api.ApiClient;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.YoutubeRecordView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The free classes of a topic (intent extras "examid", "subjectid", "topicid"): YouTube videos and
 * PDFs, each opened from its row.
 */
public class FreeCourseRecordActivity extends PaymentActivity implements YoutubeRecordView {

    public String examId;
    public String subjectId;
    public String topicId;
    public VideoRecordViewModel videoRecordViewModel;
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
        toolbar.toolbarText.setText(getIntent().getStringExtra("title"));
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        refreshLayout.setOnRefreshListener(new h_2(this, 3));
        refreshContent();
    }

    /** Loads the topic's classes again. */
    public void refreshContent() {
        if (!AppUtils.isNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        refreshLayout.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        ApiClient.getInstance().getApi().getYoutubeClassesByConcept(params).enqueue(new Callback<AllRecordYoutubeClassResponse>() {
            @Override
            public void onResponse(Call<AllRecordYoutubeClassResponse> call, Response<AllRecordYoutubeClassResponse> response) {
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    messageText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(new PdfVideoAdapter(FreeCourseRecordActivity.this, response.body().getData(), FreeCourseRecordActivity.this));
                } else if (response.code() == 401) {
                    hideProgress();
                } else {
                    showMessage(getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<AllRecordYoutubeClassResponse> call, Throwable t) {
                Logger2.logError(t);
                refreshLayout.setRefreshing(false);
                showMessage(getString(R.string.something_went_wrong_));
            }
        });
    }

    private void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /** Plays a class with its progressive links in the player. */
    @Override
    public void showYoutubeClassProgress(AllRecordYoutubeClassModel youtubeClass, List<Progressive> progressive) {
        AllRecordModel record = new AllRecordModel(youtubeClass, "", "", youtubeClass.getThumbnail());
        record.setCurrentUrl(progressive.get(0).getUrl());
        showRecord(record);
    }

    /** Plays a YouTube class in the YouTube player. */
    @Override
    public void showYoutubeClass(AllRecordYoutubeClassModel youtubeClass) {
        Intent intent = new Intent(this, YoutubePlayer2Activity.class);
        intent.putExtra("videoId", youtubeClass.getFile_link());
        intent.putExtra("title", youtubeClass.getTitle());
        startActivity(intent);
    }

    /** Plays a record in the player. */
    @Override
    public void showRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }
}
