/*
 * Loads the live classes the user bought and puts them straight into the timetable fragment's
 * binding. One request with the user id fetches them, and the fragment filters them. The result
 * then shows either the list or the footer. Errors go through showError, which first checks that
 * the fragment still has its activity and binding.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.LiveVideoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.LiveVideoAdapter2;
import app.api.ApiClient;
import app.ui.TimeTableVideoFragment;
import app.ui2.LoginSessionPrefs;

/**
 * The timetable: the live classes of the courses the user bought, listed on the timetable screen.
 */
public class TimeTableViewModel extends ApiViewModel {

    public final LoginSessionPrefs loginSession;

    public TimeTableViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Loads the timetable into the fragment's list, or its error layout. */
    public void fetchTimeTable(final TimeTableVideoFragment fragment) {
        if (!isOnline()) {
            fragment.showError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The refresher starts here and is stopped only in the success handler.
        fragment.binding.refresher.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("userid", loginSession.getUserId());
        params.put("start", "-1");
        // The body test always accepts. For an unsuccessful response, a 401 gives the
        // session-timeout text and anything else the generic error.
        load(ApiClient.getInstance().getApi().getPurchasedLiveClasses(params), null, null, body -> true, body -> {
            // The fragment may have gone by the time the response arrives; then nothing is
            // touched.
            if (fragment.getActivity() == null || fragment.binding == null) {
                return;
            }
            fragment.binding.refresher.setRefreshing(false);
            // Null data and an empty filtered list both show only the footer.
            List<LiveVideoModel> classes = body.getData() == null ? null : fragment.filterLiveVideos(body.getData());
            if (classes == null || classes.isEmpty()) {
                fragment.binding.list.setVisibility(View.GONE);
                fragment.binding.adapter.emptyLayout.setVisibility(View.GONE);
                fragment.binding.footer.setVisibility(View.VISIBLE);
                return;
            }
            fragment.binding.footer.setVisibility(View.GONE);
            fragment.binding.adapter.emptyLayout.setVisibility(View.GONE);
            fragment.binding.list.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each load, replacing the earlier list.
            fragment.binding.list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.getActivity()));
            fragment.binding.list.setAdapter(new LiveVideoAdapter2(fragment.getActivity(), fragment, classes, fragment.loadingDialog));
        }, response -> showError(fragment, response.code() == 401 ? R.string.session_timeout : R.string.something_went_wrong_),
                t -> showError(fragment, R.string.something_went_wrong_));
    }

    /**
     * Does nothing once the fragment has lost its activity or binding.
     */
    private void showError(TimeTableVideoFragment fragment, int message) {
        if (fragment.getActivity() != null && fragment.binding != null) {
            fragment.showError(getApplication().getString(message));
        }
    }
}
