/*
 * Fetches one page of posts through ApiViewModel.load and reports either onFeedsLoaded or
 * showError to the FeedHandler. Paging is up to the caller, which passes the offset in start.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.FeedHandler;

/**
 * The feed (posts), page by page: the general feed or one course's.
 */
public class FeedViewModel extends ApiViewModel {

    public FeedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads a page of posts from an offset: the general feed when general is set (course id
     * "-1"), else the course's, a folder course's when folderCourse is set. The page (empty at
     * the end) goes to onFeedsLoaded; offline or a failure goes to showError.
     */
    public void getFeed(String courseId, final FeedHandler handler, boolean general, int start, boolean folderCourse) {
        if (!isOnline()) {
            handler.showError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        // The course id "-1" selects the general feed; otherwise courseId is sent as given.
        params.put("course_id", general ? "-1" : courseId);
        params.put("folder_wise_course", folderCourse ? "1" : "0");
        // The check accepts every body, so missing data becomes an empty page; an unsuccessful
        // answer shows its HTTP message, and a failed request shows the server_not_responding
        // text.
        load(ApiClient.getInstance().getApi().getPosts(params), null, null, body -> true,
                body -> handler.onFeedsLoaded(body.getData() == null ? new ArrayList<>() : body.getData()),
                response -> handler.showError(response.message()),
                t -> handler.showError(getApplication().getString(R.string.server_not_responding)));
    }
}
