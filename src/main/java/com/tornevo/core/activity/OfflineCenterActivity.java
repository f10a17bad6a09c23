/*
 * Loads the offline centres into the shared list screen of ListScreenActivity. The title comes
 * from the intent, or the default string when the extra is missing. onCreate wires pull-to-refresh
 * to loadCenters, the same method as the first load. loadCenters sends the request only when
 * startLoading agrees, and hands the response to a ListCallback. That callback gives its data list
 * to the base class through dataOf and to showOfflineCenters through showData, and
 * showOfflineCenters builds the adapter. The course callbacks of OfflineCenterView have empty
 * bodies here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.OfflineCentersResponse;

import java.util.List;

import app.adapter.OfflineCenterAdapter;
import app.api.ApiClient;
import app.ui.callback.OfflineCenterView;

/**
 * Offline centres (intent extra "title"): the list of centres; a centre opens its courses.
 */
public class OfflineCenterActivity extends ListScreenActivity implements OfflineCenterView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpListScreen(title == null ? getString(R.string.offline_centres) : title);
        refreshLayout.setOnRefreshListener(this::loadCenters);
        loadCenters();
    }

    public void loadCenters() {
        // Refresh and the first load pass this same guard, so when startLoading returns false no
        // second request is enqueued.
        if (!startLoading()) {
            return;
        }
        ApiClient.getInstance().getApi().getOfflineCenters().enqueue(new ListCallback<OfflineCentersResponse>() {
            @Override
            protected List<?> dataOf(OfflineCentersResponse body) {
                return body.getData();
            }

            @Override
            protected void showData(OfflineCentersResponse body) {
                showOfflineCenters(body.getData());
            }
        });
    }

    @Override
    public void showOfflineCenters(List<OfflineCenterModel> centers) {
        showList(new OfflineCenterAdapter(this, centers));
    }

    @Override
    public void showOfflineCourses(List<OfflineCenterCourseModel> courses) {
    }

    @Override
    public void showOfflineCourse(OfflineCenterCourseModel course) {
    }
}
