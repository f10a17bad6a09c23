/*
 * Fetches one page of shorts by offset and hands it to the view. No network or a failed request
 * becomes an error message, while a refused answer, including a session timeout, ends in an empty
 * list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ShortsDataModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.ui.callback.ShortsView;

/**
 * Shorts (short videos), a page at a time.
 */
public class ShortsViewModel extends ApiViewModel {

    public ShortsViewModel(@NonNull Application application) {
        super(application);
    }

    /** The shorts from offset start; an empty list when there are no more. */
    public void getShorts(int start, final ShortsView view) {
        // Offline, no request is sent and no list is delivered, only the error.
        if (!isOnline()) {
            view.showError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The offset is sent as a string; load gets no progress step and no view, so a 401 is
        // dealt with in the refused branch below.
        load(ApiClient.getInstance().getApi().getShorts(String.valueOf(start)), null, null, body -> body.getData() != null,
                body -> view.showShorts(body.getData()), response -> {
                    // A 401 adds the timeout toast, but the empty list still follows so the view
                    // always gets an answer.
                    if (response.code() == 401) {
                        view.showToast(getApplication().getString(R.string.session_timeout));
                    }
                    view.showShorts(new ArrayList<ShortsDataModel>());
                }, t -> view.showError(getApplication().getString(R.string.something_went_wrong_)));
    }
}
