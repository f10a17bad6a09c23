package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllTopicYoutubeResponse;

import java.util.HashMap;
import java.util.Map;

import app.adapter.AllTopicAdapter;
import app.api.ApiClient;
import app.callback.ActionDispatcher2;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The topics of a subject of the free YouTube classes of an exam (intent extras "examid",
 * "subjectid", "title"); a topic opens its classes.
 */
public class FreeCourseTopicActivity extends PaymentActivity {
    public static final int DEFAULT_POSITION = 0;

    public String examId;
    public String subjectId;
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
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        String title = getIntent().getStringExtra("title");
        toolbar.toolbarText.setText(title == null ? subjectId : title);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 6));
        refreshData();
    }

    /** Loads the topics again. */
    public void refreshData() {
        if (!AppUtils.isNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        refreshLayout.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        ApiClient.getInstance().getApi().getYoutubeClassTopics(params).enqueue(new Callback<AllTopicYoutubeResponse>() {
            @Override
            public void onResponse(Call<AllTopicYoutubeResponse> call, Response<AllTopicYoutubeResponse> response) {
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    messageText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(new AllTopicAdapter(FreeCourseTopicActivity.this, response.body().getData(), subjectId, examId));
                } else if (response.code() == 401) {
                    hideProgress();
                } else {
                    showMessage(getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<AllTopicYoutubeResponse> call, Throwable t) {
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
}
