package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.FeedResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.FeedHandler;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The feed (posts), page by page: the general feed or one course's.
 */
public class FeedViewModel extends AndroidViewModel {

    public FeedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads a page of posts from an offset: the general feed when general is set (course id
     * "-1"), else the course's, a folder course's when folderCourse is set. The page (empty at
     * the end) goes to onFeedsLoaded; offline or a failure goes to showError.
     */
    public void getFeed(String courseId, final FeedHandler handler, boolean general, int start, boolean folderCourse) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            handler.showError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("course_id", general ? "-1" : courseId);
        params.put("folder_wise_course", folderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().getPosts(params).enqueue(new Callback<FeedResponseModel>() {
            @Override
            public void onResponse(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    handler.onFeedsLoaded(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                } else {
                    handler.showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<FeedResponseModel> call, Throwable t) {
                Logger2.logError(t);
                handler.showError(getApplication().getString(R.string.server_not_responding));
            }
        });
    }
}
