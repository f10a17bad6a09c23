/*
 * Loads the live and upcoming classes of a course, splits them by live status and hands them to a
 * LiveUpcomingListener, or shows its empty state when offline or when there is no answer. The
 * class a user opens is stored as Gson JSON in preferences, live ones under SELECTED_LIVE_VIDEO
 * and recorded ones under VideoRecordViewModel's key. checkBlockList asks the server for package
 * names and shows an alert for the first one installed.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.BaseView;
import app.ui.callback.LiveUpcomingListener;
import app.ui2.AppUtils;
import retrofit2.Call;

/**
 * The live and upcoming classes of a course, the class a row opens (kept for the player screens
 * in SELECTED_LIVE_VIDEO and SELECTED_RECORD_VIDEO), and the check for apps that may not run
 * beside a live class.
 */
public class LiveUpcomingViewModel extends ApiViewModel {

    public static final String SELECTED_LIVE_VIDEO = "SELECTED_LIVE_VIDEO";

    /**
     * Application preferences holding the selected class JSON under the two keys.
     */
    public final SharedPreferences prefs;

    public LiveUpcomingViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    public void setSelectedLiveVideoModel(LiveVideoModel model) {
        prefs.edit().putString(SELECTED_LIVE_VIDEO, new Gson().toJson(model)).apply();
    }

    /** The class kept by setSelectedLiveVideoModel, or null. */
    public LiveVideoModel getSelectedLiveVideoModel() {
        return new Gson().fromJson(prefs.getString(SELECTED_LIVE_VIDEO, null), LiveVideoModel.class);
    }

    public void setSelectedRecordVideo(AllRecordModel record) {
        // Uses VideoRecordViewModel's key rather than one of its own.
        prefs.edit().putString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
    }

    /** The live and upcoming classes of a course. */
    public void getLiveUpcomingClass(String courseId, final LiveUpcomingListener listener) {
        if (!isOnline()) {
            listener.showEmptyState(true);
            return;
        }
        // Same params as getNewCourseLive; only the endpoint differs.
        loadClasses(ApiClient.getInstance().getApi().getLiveUpcomingCourseClasses(courseParams(courseId)), listener);
    }

    /** The live and upcoming classes of a folder course. */
    public void getNewCourseLive(String courseId, final LiveUpcomingListener listener) {
        if (!isOnline()) {
            listener.showEmptyState(true);
            return;
        }
        loadClasses(ApiClient.getInstance().getApi().getCourseContentsByLiveStatus(courseParams(courseId)), listener);
    }

    private static Map<String, String> courseParams(String courseId) {
        Map<String, String> params = new HashMap<>();
        // start is always "-1" for these requests.
        params.put("start", "-1");
        params.put("courseid", courseId);
        return params;
    }

    /** Live classes (status "1") go to the live list, the rest to the upcoming list. */
    public static UpcomingLiveModel split(List<LiveVideoModel> classes) {
        List<LiveVideoModel> live = new ArrayList<>();
        List<LiveVideoModel> upcoming = new ArrayList<>();
        // A null list gives two empty lists instead of an exception.
        if (classes != null) {
            for (LiveVideoModel model : classes) {
                // "1".equals makes a null status count as upcoming, e.g. statuses "1", "0" and
                // null give one live and two upcoming.
                if ("1".equals(model.getLiveStatus())) {
                    live.add(model);
                } else {
                    upcoming.add(model);
                }
            }
        }
        return new UpcomingLiveModel(live, upcoming);
    }

    /**
     * Refuses live classes while one of the apps the server lists (screen recorders, cloners) is
     * installed: the view shows the alert screen.
     */
    public void checkBlockList(final BaseView view) {
        if (!isOnline()) {
            // Offline, nothing is checked and no alert is shown.
            return;
        }
        load(ApiClient.getInstance().getApi().getBlockedApps(), null, null, body -> body.getData() != null, body -> {
            for (String packageName : body.getData()) {
                // Null or empty names are skipped and the rest are trimmed before the install
                // check.
                if (!AppUtils.isNullOrEmpty(packageName) && AppUtils.isPackageInstalled(getApplication(), packageName.trim())) {
                    view.showAlertDialog(getApplication().getString(R.string.blocked_app_title),
                            getApplication().getString(R.string.blocked_app_message, packageName.trim()), 0);
                    // Stops at the first installed app, so one call shows at most one alert.
                    return;
                }
            }
        }, null);
    }

    /** Sends a classes request: the live and upcoming classes go to the listener, or its empty state. */
    private void loadClasses(Call<LiveUpcomingResponse> call, final LiveUpcomingListener listener) {
        // The check always passes, so any body clears the empty state, even a null list, which
        // split turns into two empty lists.
        load(call, null, null, body -> true, body -> {
            listener.showEmptyState(false);
            listener.showLiveAndUpcoming(split(body.getData()));
        }, () -> listener.showEmptyState(true));
    }
}
