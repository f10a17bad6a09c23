/*
 * Fetches one page of quick links for QuickLinksActivity so that the activity always receives a
 * list: the page itself, or an empty list when offline, when the body has no data or when the call
 * fails.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.QuickLinksActivity;

import java.util.ArrayList;

import app.api.ApiClient;

/**
 * The quick links, page by page.
 */
public class QuickLinksViewModel extends ApiViewModel {

    public QuickLinksViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the links from an offset; the page (empty at the end or on failure) goes to the screen. */
    public void getQuickLinks(final QuickLinksActivity activity, int start) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.showQuickLinks(new ArrayList<>());
            return;
        }
        // The single runnable covers both a body without data and a failed call, so both reach the
        // screen as an empty page.
        load(ApiClient.getInstance().getApi().getQuickLinks(start), null, null, body -> body.getData() != null,
                body -> activity.showQuickLinks(body.getData()), () -> activity.showQuickLinks(new ArrayList<>()));
    }
}
