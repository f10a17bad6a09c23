/*
 * Fetches one page of job notifications for a category and offset and always answers with
 * updateJobs, passing an empty list when offline, when the body has no data or when the call
 * fails, the same as the empty page at the end.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.ui.callback.JobNotificationView;

/**
 * Job notifications of a category (1 vacancy, 2 result, 3 admit card), page by page.
 */
public class JobNotificationViewModel extends ApiViewModel {

    public JobNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads a page from an offset; the page (empty at the end, offline or on failure) goes to the view. */
    public void getJobNotification(int category, int start, final JobNotificationView view) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // Offline shows a toast as well as the empty page.
            view.updateJobs(new ArrayList<>());
            return;
        }
        // start and category go as numbers in that order, with no progress step or view passed to
        // load.
        load(ApiClient.getInstance().getApi().getJobNotifications(start, category), null, null, body -> body.getData() != null,
                body -> view.updateJobs(body.getData()), () -> view.updateJobs(new ArrayList<>()));
    }
}
