/*
 * Backs the settings screen: the app language lives in the shared preferences, and the app
 * categories are loaded for the signed-in user and saved when one is picked. Both network calls
 * check connectivity first and show a toast instead of sending anything when offline. The chosen
 * category goes into the login session only after the server answers with status 200, so a
 * category the server refused is never stored in the session.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AppCategoryPostResponseModel;

import app.api.ApiClient;
import app.ui.callback.AppCategoryView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's app settings: the list of app (exam) categories and the category the user picks.
 */
public class SettingViewModel extends ApiViewModel {

    /**
     * Session store that supplies the user id and receives the saved category; it is built once
     * per view model from the application context.
     */
    public final LoginSessionPrefs loginSession;

    public SettingViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** The app language ("en" unless one was chosen), which the screens apply when they start. */
    public String getLanguage() {
        // Read fresh on every call, so a value written through setLanguage by another instance is
        // seen at once.
        return AppUtils.getPreferences(getApplication()).getString("LANGUAGE", "en");
    }

    public void setLanguage(String language) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a getLanguage right after already sees the new value.
        AppUtils.getPreferences(getApplication()).edit().putString("LANGUAGE", language).apply();
    }

    /** Loads the app categories into showAppCategories, or showCategoriesEmpty when there are none. */
    public void getAppCategories(final AppCategoryView view) {
        // Offline, the view gets its empty state at once and no progress dialog is opened.
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.showCategoriesEmpty();
            return;
        }
        // onRetry opens the progress dialog; showProgress, handed to load below, is the step that
        // closes it.
        view.onRetry();
        // A body whose data is null or empty counts as no data, so an empty category list goes to
        // showCategoriesEmpty rather than showAppCategories.
        load(ApiClient.getInstance().getApi().getAppCategories(-1, loginSession.getUserId()), view::showProgress, view,
                body -> !AppUtils.isNullOrEmpty(body.getData()), body -> view.showAppCategories(body.getData()), view::showCategoriesEmpty);
    }

    /**
     * Saves the picked category for the user. On success it is kept in the session and the view
     * gets showStatusDialog(status, message, previousCategory, 0, 0); previousCategory is the
     * category the user had before (-1 for none).
     */
    public void postUserCategory(final AppCategoryView view, final String categoryId, final int previousCategory) {
        // Offline, only the toast shows and the view's state is left as it was.
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().updateUserAppCategory(loginSession.getUserId(), categoryId).enqueue(new Callback<AppCategoryPostResponseModel>() {
            @Override
            public void onResponse(Call<AppCategoryPostResponseModel> call, Response<AppCategoryPostResponseModel> response) {
                // Every answer first closes the progress dialog that onRetry opened.
                view.showProgress();
                // Both a successful HTTP code and a body status of 200 are needed; a successful
                // answer whose body says otherwise falls to showError with the body's message.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    // The category is saved before the dialog shows, so anything its buttons do
                    // already sees the new category.
                    loginSession.saveAppCategory(categoryId);
                    view.showStatusDialog(response.body().getStatus(), response.body().getMessage(), previousCategory, 0, 0);
                } else if (response.code() == 401) {
                    // A 401 shows the timeout toast and calls hideProgress, which the app's
                    // screens treat as signing out.
                    Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                } else {
                    // The body's message is preferred; for an error answer with no body, the HTTP
                    // reason phrase is shown.
                    view.showError(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<AppCategoryPostResponseModel> call, Throwable t) {
                view.showProgress();
                // The throwable's message may be null; it goes to showError unchanged.
                view.showError(t.getMessage());
            }
        });
    }
}
