/*
 * Loads a course's faculty through ApiViewModel.load and always answers
 * FacultyView.onFacultiesLoaded, with an empty list offline or on any failure. Progress calls
 * happen only when the view is also a BaseView.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.BaseView;
import app.ui.callback.FacultyView;

/**
 * The faculty (instructors) of a course.
 */
public class FacultyViewModel extends ApiViewModel {

    public FacultyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the faculty of a course (a folder course when folderWiseCourse) into the view; an empty
     * list when there is none or the request fails. showLoading puts up the view's progress.
     */
    public void getFaculties(String courseId, boolean folderWiseCourse, final FacultyView view, final boolean showLoading) {
        // Offline, onRetry is never called, so there is no progress call to pair with it.
        if (!isOnline()) {
            view.onFacultiesLoaded(new ArrayList<FacultyDataModel>());
            return;
        }
        // A FacultyView that is not a BaseView gets no progress calls at all.
        if (showLoading && view instanceof BaseView) {
            ((BaseView) view).onRetry();
        }
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("folder_wise_course", folderWiseCourse ? "1" : "0");
        // The lambda given before the checks calls showProgress under the same guard as onRetry,
        // so the two stay paired; the check only needs data to be present.
        load(ApiClient.getInstance().getApi().getFaculty(params), () -> {
            if (showLoading && view instanceof BaseView) {
                ((BaseView) view).showProgress();
            }
        }, null, body -> body.getData() != null, body -> view.onFacultiesLoaded(body.getData()),
                () -> view.onFacultiesLoaded(new ArrayList<FacultyDataModel>()));
    }
}
