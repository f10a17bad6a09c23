package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.model.ZoomResponseModel;

import java.util.List;

import app.adapter.ZoomRecordAdapter;
import app.api.ApiClient;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.ZoomRecordingView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Zoom classes (intent extra "title"): the recorded Zoom sessions, each opened through its link.
 */
public class ZoomRecordActivity extends PaymentActivity implements ZoomRecordingView {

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
        toolbar.toolbarText.setText(title == null ? getString(R.string.zoom_classes) : title);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        refreshLayout.setOnRefreshListener(this::loadZoomClasses);
        loadZoomClasses();
    }

    /** Loads every Zoom class (start -1). */
    public void loadZoomClasses() {
        if (!AppUtils.isNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        refreshLayout.setRefreshing(true);
        ApiClient.getInstance().getApi().getZoomClasses(-1).enqueue(new Callback<ZoomResponseModel>() {
            @Override
            public void onResponse(Call<ZoomResponseModel> call, Response<ZoomResponseModel> response) {
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    showZoomRecords(response.body().getData());
                } else if (response.code() == 401) {
                    showMessage(getString(R.string.session_timeout));
                } else {
                    showMessage(getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<ZoomResponseModel> call, Throwable t) {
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

    @Override
    public void showZoomRecords(List<ZoomRecordModel> records) {
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new ZoomRecordAdapter(this, records));
    }
}
