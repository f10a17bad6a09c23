/*
 * Lists recorded Zoom sessions on the shared list screen. onCreate sets the title (the intent's
 * "title", or the zoom_classes string when it is missing), connects pull-to-refresh to
 * loadZoomClasses and loads once. Each load requests the classes with -1 and, through
 * ListCallback, passes the body's data to showZoomRecords, which wraps it in a ZoomRecordAdapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.model.ZoomResponseModel;

import java.util.List;

import app.adapter.ZoomRecordAdapter;
import app.api.ApiClient;
import app.ui.callback.ZoomRecordingView;

/**
 * Zoom classes (intent extra "title"): the recorded Zoom sessions, each opened through its link.
 */
public class ZoomRecordActivity extends ListScreenActivity implements ZoomRecordingView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpListScreen(title == null ? getString(R.string.zoom_classes) : title);
        refreshLayout.setOnRefreshListener(this::loadZoomClasses);
        loadZoomClasses();
    }

    /** Loads every Zoom class (start -1). */
    public void loadZoomClasses() {
        // When startLoading returns false, no request is made.
        if (!startLoading()) {
            return;
        }
        ApiClient.getInstance().getApi().getZoomClasses(-1).enqueue(new ListCallback<ZoomResponseModel>() {
            @Override
            protected List<?> dataOf(ZoomResponseModel body) {
                // dataOf gives ListCallback the list to inspect; showData receives the same body
                // for display.
                return body.getData();
            }

            @Override
            protected void showData(ZoomResponseModel body) {
                showZoomRecords(body.getData());
            }
        });
    }

    @Override
    public void showZoomRecords(List<ZoomRecordModel> records) {
        showList(new ZoomRecordAdapter(this, records));
    }
}
