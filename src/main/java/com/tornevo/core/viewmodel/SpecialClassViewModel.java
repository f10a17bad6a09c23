package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.SpecialClassView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Special classes: the live, upcoming and recorded classes of the special course, and the record a
 * row opens (kept in SELECTED_RECORD_VIDEO for the player).
 */
public class SpecialClassViewModel extends AndroidViewModel {

    public final SharedPreferences prefs;

    public SpecialClassViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    public void setSelectedRecordVideo(AllRecordModel record) {
        prefs.edit().putString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
    }

    /** The classes of the special course courseId. */
    public void getSpecialClassVideos(String courseId, final SpecialClassView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showContent(false);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        ApiClient.getInstance().getApi().getLiveUpcomingRecordedClasses(params).enqueue(new Callback<LiveUpcomingRecordedResponse>() {
            @Override
            public void onResponse(Call<LiveUpcomingRecordedResponse> call, Response<LiveUpcomingRecordedResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().getLive() != null && response.body().getData().getUpcoming() != null
                        && response.body().getData().getRecorded() != null) {
                    view.showContent(true);
                    view.showLiveUpcoming(response.body().getData());
                } else {
                    view.showContent(false);
                }
            }

            @Override
            public void onFailure(Call<LiveUpcomingRecordedResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showContent(false);
            }
        });
    }
}
