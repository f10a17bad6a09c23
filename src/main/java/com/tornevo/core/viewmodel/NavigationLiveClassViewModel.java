/*
 * Keeps two paged lists of live classes, one for the navigation menu and one per class name, and
 * fills them from the API for a LiveClassView. Both fetch methods go through loadPage. Offline,
 * they tell the view the list is empty. At offset 0 they show the refresh indicator. Each page
 * arriving is appended to the held list, which is cleared first when the offset is 0. The view
 * always receives the whole accumulated list, not just the new page, so callers must pass offsets
 * in order; repeating a non-zero offset appends that page twice.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.LiveClassView;
import retrofit2.Call;

/**
 * The live classes of the navigation menu, paged, and the live classes of a named class (one list
 * per name); both lists grow page by page.
 */
public class NavigationLiveClassViewModel extends ApiViewModel {

    public final List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();
    /**
     * Keyed by class name. Each list is created lazily by getDanceClassesList and then reused, so
     * later pages for a name append to the same instance the view was handed earlier.
     */
    public final Map<String, List<NavigationLiveClassDataModel>> danceClasses = new HashMap<>();

    public NavigationLiveClassViewModel(@NonNull Application application) {
        super(application);
    }

    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return liveClasses;
    }

    public boolean isLiveClassPresent() {
        return !liveClasses.isEmpty();
    }

    /** The classes held for a name; an empty list before the first page came. */
    public List<NavigationLiveClassDataModel> getDanceClassesList(String className) {
        // Creating and storing the list here means the fetch for a name and isDanceClassPresent
        // see one shared list, even before any page has arrived.
        List<NavigationLiveClassDataModel> list = danceClasses.get(className);
        if (list == null) {
            list = new ArrayList<>();
            danceClasses.put(className, list);
        }
        return list;
    }

    public boolean isDanceClassPresent(String className) {
        return !getDanceClassesList(className).isEmpty();
    }

    /** A page of live classes from offset start; offset 0 starts the list over. */
    public void fetchNavigationLiveClasses(final LiveClassView view, final int start) {
        // Offline ends here without a request, and the held list keeps whatever pages it already
        // had.
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // Only the first page shows the refresh indicator; loadPage hands load the step that hides
        // it again.
        if (start == 0) {
            view.showLiveRefreshing(true);
        }
        loadPage(ApiClient.getInstance().getApi().getNavigationLiveClasses(start), view, liveClasses, start);
    }

    /** A page of the live classes of one named class. */
    public void fetchDanceLiveClasses(final LiveClassView view, final int start, String className) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // As for the menu list, only offset 0 shows the refresh indicator.
        if (start == 0) {
            view.showLiveRefreshing(true);
        }
        loadPage(ApiClient.getInstance().getApi().getLiveClasses(start, className), view, getDanceClassesList(className), start);
    }

    /** Sends a page request: the page joins target (emptied first for offset 0), which the view then shows. */
    private void loadPage(Call<NavigationLiveClassModel> call, final LiveClassView view, final List<NavigationLiveClassDataModel> target,
                          final int start) {
        load(call, () -> view.showLiveRefreshing(false), null, body -> true, body -> {
            // Offset 0 is a refresh, but the old entries are dropped only here, after the new page
            // came, so a failed refresh leaves the previous list on screen.
            if (start == 0) {
                target.clear();
            }
            // A body without data still counts as a page: the list is unchanged and the view is
            // shown it again.
            if (body.getData() != null) {
                target.addAll(body.getData());
            }
            view.showLiveClasses(target);
        }, response -> {
            // A 401 adds the session-timeout toast; every failed response, like every thrown
            // error, ends in onPaidCoursesEmpty.
            if (response.code() == 401) {
                view.showToast(getApplication().getString(R.string.session_timeout));
            }
            view.onPaidCoursesEmpty();
        }, t -> view.onPaidCoursesEmpty());
    }
}
