package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FacultyResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui.callback.FacultyView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The faculty (instructors) of a course.
 */
public class FacultyViewModel extends AndroidViewModel {

    public FacultyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the faculty of a course (a folder course when folderWiseCourse) into the view; an empty
     * list when there is none or the request fails. showLoading puts up the view's progress.
     */
    public void getFaculties(String courseId, boolean folderWiseCourse, final FacultyView view, final boolean showLoading) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.onFacultiesLoaded(new ArrayList<FacultyDataModel>());
            return;
        }
        if (showLoading && view instanceof BaseView) {
            ((BaseView) view).onRetry();
        }
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("folder_wise_course", folderWiseCourse ? "1" : "0");
        ApiClient.getInstance().getApi().getFaculty(params).enqueue(new Callback<FacultyResponseModel>() {
            @Override
            public void onResponse(Call<FacultyResponseModel> call, Response<FacultyResponseModel> response) {
                if (showLoading && view instanceof BaseView) {
                    ((BaseView) view).showProgress();
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.onFacultiesLoaded(response.body().getData());
                } else {
                    view.onFacultiesLoaded(new ArrayList<FacultyDataModel>());
                }
            }

            @Override
            public void onFailure(Call<FacultyResponseModel> call, Throwable t) {
                Logger2.logError(t);
                if (showLoading && view instanceof BaseView) {
                    ((BaseView) view).showProgress();
                }
                view.onFacultiesLoaded(new ArrayList<FacultyDataModel>());
            }
        });
    }
}
