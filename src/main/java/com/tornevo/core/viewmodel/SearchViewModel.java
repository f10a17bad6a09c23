/*
 * Runs searches for four consumers: course search for a feed screen, course search for the search
 * screen, teacher search and store search. The first three enqueue Retrofit calls directly and
 * drive their view's own progress or loading sign in each callback. The store search goes through
 * the shared load helper and publishes to the storeResults LiveData. On success each path hands
 * its screen a non-null list, replacing a null list from the server with an empty one.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.ui.callback.CourseSearchView;
import app.ui.callback.HomeFeedView;
import app.ui.callback.InstructorSearchView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches courses, teachers and the store.
 */
public class SearchViewModel extends ApiViewModel {

    /** The products the last store search found; an empty list when none (or it failed). */
    public final MutableLiveData<List<ProductDataItem>> storeResults = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    private String noInternet() {
        return getApplication().getString(R.string.no_internet_connection);
    }

    /** Searches courses for a screen's feed: the courses go to showFeedPopularCourses. */
    public void search(final HomeFeedView view, SearchRequestModel request) {
        if (!isOnline()) {
            view.showFeedMessage(noInternet());
            return;
        }
        // The feed screen uses its own loading flag instead of the progress dialog, and both
        // callbacks reset it before showing anything.
        view.setFeedLoading(true);
        ApiClient.getInstance().getApi().searchItems(request).enqueue(new Callback<SearchResponseModel>() {
            @Override
            public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                view.setFeedLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    List<CourseModel> courses = response.body().getData();
                    view.showFeedPopularCourses(courses == null ? new ArrayList<>() : courses);
                } else {
                    view.showFeedMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                view.setFeedLoading(false);
                view.showFeedMessage(t.getMessage());
            }
        });
    }

    /**
     * Searches courses for the search screen: the courses go to showFilteredCourses with the text
     * searched for; a failed search goes to showSearchResult(message, status).
     */
    public void search(final CourseSearchView view, final SearchRequestModel request) {
        if (!isOnline()) {
            // Status "0" marks a result with no HTTP reply (offline here, a network failure
            // below); a refused reply passes its code as text, e.g. "500".
            view.showSearchResult(noInternet(), "0");
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().searchItems(request).enqueue(new Callback<SearchResponseModel>() {
            @Override
            public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                // Called before any result, so the dialog opened by onRetry is gone by the time
                // the screen shows courses or a message.
                view.showProgress();
                if (response.isSuccessful() && response.body() != null) {
                    List<CourseModel> courses = response.body().getData();
                    // Reads the search text from the request captured by the callback, so the
                    // screen knows which text the results are for.
                    view.showFilteredCourses(courses == null ? new ArrayList<CourseModel>() : courses, request.getSearch());
                } else {
                    view.showSearchResult(response.message(), String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                view.showProgress();
                view.showSearchResult(t.getMessage(), "0");
            }
        });
    }

    /** Searches teachers by name; the teachers found go to showInstructorSearch. */
    public void searchTeachers(final InstructorSearchView view, String term) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().searchTeachers(term).enqueue(new Callback<InstructorSearchResponseModel>() {
            @Override
            public void onResponse(Call<InstructorSearchResponseModel> call, Response<InstructorSearchResponseModel> response) {
                view.showProgress();
                // A refused reply or a body without data is shown as an empty teacher list, not as
                // an error; only a network failure reaches showError.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showInstructorSearch(response.body().getData());
                } else {
                    view.showInstructorSearch(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<InstructorSearchResponseModel> call, Throwable t) {
                view.showProgress();
                view.showError(t.getMessage());
            }
        });
    }

    /** Searches the store; the products found are posted to storeResults. */
    public void searchStore(SearchRequestModel request) {
        if (!isOnline()) {
            // Offline, an empty list is still posted, which replaces earlier results for
            // observers.
            storeResults.setValue(new ArrayList<>());
            return;
        }
        // A body without data fails the check, and the runnable then posts an empty list, as it
        // does on failure.
        load(ApiClient.getInstance().getApi().searchStore(request), null, null, body -> body.getData() != null,
                body -> storeResults.setValue(body.getData()), () -> storeResults.setValue(new ArrayList<>()));
    }
}
