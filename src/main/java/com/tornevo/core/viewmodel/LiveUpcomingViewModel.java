package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui.callback.LiveUpcomingListener;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live and upcoming classes of a course, the class a row opens (kept for the player screens
 * in SELECTED_LIVE_VIDEO and SELECTED_RECORD_VIDEO), and the check for apps that may not run
 * beside a live class.
 */
public class LiveUpcomingViewModel extends AndroidViewModel {

    public static final String SELECTED_LIVE_VIDEO = "SELECTED_LIVE_VIDEO";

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
        prefs.edit().putString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
    }

    /** The live and upcoming classes of a course. */
    public void getLiveUpcomingClass(String courseId, final LiveUpcomingListener listener) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            listener.showEmptyState(true);
            return;
        }
        ApiClient.getInstance().getApi().getLiveUpcomingCourseClasses(courseParams(courseId)).enqueue(new ClassesCallback(listener));
    }

    /** The live and upcoming classes of a folder course. */
    public void getNewCourseLive(String courseId, final LiveUpcomingListener listener) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            listener.showEmptyState(true);
            return;
        }
        ApiClient.getInstance().getApi().getCourseContentsByLiveStatus(courseParams(courseId)).enqueue(new ClassesCallback(listener));
    }

    private static Map<String, String> courseParams(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        return params;
    }

    /** Live classes (status "1") go to the live list, the rest to the upcoming list. */
    public static UpcomingLiveModel split(List<LiveVideoModel> classes) {
        List<LiveVideoModel> live = new ArrayList<>();
        List<LiveVideoModel> upcoming = new ArrayList<>();
        if (classes != null) {
            for (LiveVideoModel model : classes) {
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
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            return;
        }
        ApiClient.getInstance().getApi().getBlockedApps().enqueue(new Callback<BlockedAppResponse>() {
            @Override
            public void onResponse(Call<BlockedAppResponse> call, Response<BlockedAppResponse> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    return;
                }
                for (String packageName : response.body().getData()) {
                    if (!AppUtils.isNullOrEmpty(packageName) && AppUtils.isPackageInstalled(getApplication(), packageName.trim())) {
                        view.showAlertDialog(getApplication().getString(R.string.blocked_app_title),
                                getApplication().getString(R.string.blocked_app_message, packageName.trim()), 0);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<BlockedAppResponse> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }

    private static final class ClassesCallback implements Callback<LiveUpcomingResponse> {
        private final LiveUpcomingListener listener;

        ClassesCallback(LiveUpcomingListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                listener.showEmptyState(false);
                listener.showLiveAndUpcoming(split(response.body().getData()));
            } else {
                listener.showEmptyState(true);
            }
        }

        @Override
        public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
            Logger2.logError(t);
            listener.showEmptyState(true);
        }
    }
}
