/*
 * Requests a course's recorded and upcoming classes in one call and drives
 * RecordedUpcomingFragment's loading sign, class lists or no-data state from the outcome. Each
 * handler first checks isAdded, because the reply may arrive after the fragment has left.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import app.api.ApiClient;
import app.ui.RecordedUpcomingFragment;

/**
 * The recorded classes and the upcoming live classes of a course, loaded together.
 */
public class RecordedUpcomingViewModel extends ApiViewModel {

    public RecordedUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads both lists; the fragment shows them, or its no-data message. */
    public void getRecordedUpcomingClasses(final RecordedUpcomingFragment view, String courseId) {
        view.setLoading(true);
        // Both lists must be present in the body; a body missing either one is never passed to
        // showClasses.
        load(ApiClient.getInstance().getApi().getRecordedUpcomingClasses("-1", courseId), () -> {
            if (view.isAdded()) {
                view.setLoading(false);
            }
        }, null, body -> body.getData() != null && body.getData().getRecorded() != null && body.getData().getUpcoming() != null, body -> {
            if (view.isAdded()) {
                view.showClasses(body.getData());
            }
        }, response -> {
            if (view.isAdded()) {
                // A 401 adds the session-timeout toast, but every refusal still ends in the
                // no-data state.
                if (response.code() == 401) {
                    Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                }
                view.showNoData(true);
            }
        }, t -> {
            if (view.isAdded()) {
                view.showNoData(true);
            }
        });
    }
}
