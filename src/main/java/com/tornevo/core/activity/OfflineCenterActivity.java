package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.OfflineCentersResponse;

import java.util.List;

import app.adapter.OfflineCenterAdapter;
import app.api.ApiClient;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.OfflineCenterView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Offline centres (intent extra "title"): the list of centres; a centre opens its courses.
 */
public class OfflineCenterActivity extends PaymentActivity implements OfflineCenterView {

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
        toolbar.toolbarText.setText(title == null ? getString(R.string.offline_centres) : title);
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        refreshLayout.setOnRefreshListener(this::loadCenters);
        loadCenters();
    }

    public void loadCenters() {
        if (!AppUtils.isNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        refreshLayout.setRefreshing(true);
        ApiClient.getInstance().getApi().getOfflineCenters().enqueue(new Callback<OfflineCentersResponse>() {
            @Override
            public void onResponse(Call<OfflineCentersResponse> call, Response<OfflineCentersResponse> response) {
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    showOfflineCenters(response.body().getData());
                } else if (response.code() == 401) {
                    showMessage(getString(R.string.session_timeout));
                } else {
                    showMessage(getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<OfflineCentersResponse> call, Throwable t) {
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
    public void showOfflineCenters(List<OfflineCenterModel> centers) {
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new OfflineCenterAdapter(this, centers));
    }

    @Override
    public void showOfflineCourses(List<OfflineCenterCourseModel> courses) {
    }

    @Override
    public void showOfflineCourse(OfflineCenterCourseModel course) {
    }
}
