/*
 * Asks the server, through ApiViewModel's load, for one page of current-affairs bytes in the
 * user's saved language and for the blog list, and hands each result to the calling fragment or
 * view. Both methods check connectivity before sending. When offline they show a toast and pass an
 * empty list at once, so the screen always gets an answer.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.ui.CurrentAffairsBytesFragment;
import app.ui.callback.BlogView;
import app.ui2.AppUtils;

/**
 * Current affairs bytes (page by page, in the app's language) and the blogs.
 */
public class CurrentAffairsViewModel extends ApiViewModel {

    public CurrentAffairsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the bytes from an offset; the page (empty at the end, offline or on failure) goes to
     * the fragment, which appends it.
     */
    public void currentAffairBytes(final CurrentAffairsBytesFragment fragment, int start) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            fragment.showBytes(new ArrayList<>());
            return;
        }
        // The language comes from the LANGUAGE preference, or "en" when none is saved. start is
        // sent unchanged, so the fragment decides the offset of the next page.
        String language = AppUtils.getPreferences(getApplication()).getString("LANGUAGE", "en");
        load(ApiClient.getInstance().getApi().getCurrentAffairBytes(start, language), null, null, body -> body.getData() != null,
                body -> fragment.showBytes(body.getData()), () -> fragment.showBytes(new ArrayList<>()));
    }

    /** Loads the blogs; an empty list goes to the view when there are none or they failed. */
    public void getNewBlogs(final BlogView view) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.showBlogs(new ArrayList<>());
            return;
        }
        load(ApiClient.getInstance().getApi().getBlogs("-1"), null, null, body -> body.getData() != null,
                body -> view.showBlogs(body.getData()), () -> view.showBlogs(new ArrayList<>()));
    }
}
