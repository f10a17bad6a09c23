package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.LiveClassView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live classes of the navigation menu, paged, and the live classes of a named class (one list
 * per name); both lists grow page by page.
 */
public class NavigationLiveClassViewModel extends AndroidViewModel {

    public final List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();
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
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.onPaidCoursesEmpty();
            return;
        }
        if (start == 0) {
            view.showLiveRefreshing(true);
        }
        ApiClient.getInstance().getApi().getNavigationLiveClasses(start).enqueue(new PageCallback(view, liveClasses, start));
    }

    /** A page of the live classes of one named class. */
    public void fetchDanceLiveClasses(final LiveClassView view, final int start, String className) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.onPaidCoursesEmpty();
            return;
        }
        if (start == 0) {
            view.showLiveRefreshing(true);
        }
        ApiClient.getInstance().getApi().getLiveClasses(start, className).enqueue(new PageCallback(view, getDanceClassesList(className), start));
    }

    private final class PageCallback implements Callback<NavigationLiveClassModel> {
        private final LiveClassView view;
        private final List<NavigationLiveClassDataModel> target;
        private final int start;

        PageCallback(LiveClassView view, List<NavigationLiveClassDataModel> target, int start) {
            this.view = view;
            this.target = target;
            this.start = start;
        }

        @Override
        public void onResponse(Call<NavigationLiveClassModel> call, Response<NavigationLiveClassModel> response) {
            view.showLiveRefreshing(false);
            if (response.isSuccessful() && response.body() != null) {
                if (start == 0) {
                    target.clear();
                }
                if (response.body().getData() != null) {
                    target.addAll(response.body().getData());
                }
                view.showLiveClasses(target);
            } else {
                if (response.code() == 401) {
                    view.showToast(getApplication().getString(R.string.session_timeout));
                }
                view.onPaidCoursesEmpty();
            }
        }

        @Override
        public void onFailure(Call<NavigationLiveClassModel> call, Throwable t) {
            Logger2.logError(t);
            view.showLiveRefreshing(false);
            view.onPaidCoursesEmpty();
        }
    }
}
