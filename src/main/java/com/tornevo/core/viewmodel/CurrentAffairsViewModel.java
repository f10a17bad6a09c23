package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.NewBlogsResponseModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.CurrentAffairsBytesFragment;
import app.ui.callback.BlogView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Current affairs bytes (page by page, in the app's language) and the blogs.
 */
public class CurrentAffairsViewModel extends AndroidViewModel {

    public CurrentAffairsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the bytes from an offset; the page (empty at the end, offline or on failure) goes to
     * the fragment, which appends it.
     */
    public void currentAffairBytes(final CurrentAffairsBytesFragment fragment, int start) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            fragment.showBytes(new ArrayList<>());
            return;
        }
        String language = AppUtils.getPreferences(getApplication()).getString("LANGUAGE", "en");
        ApiClient.getInstance().getApi().getCurrentAffairBytes(start, language).enqueue(new Callback<CurrentAffairBytesResponseModel>() {
            @Override
            public void onResponse(Call<CurrentAffairBytesResponseModel> call, Response<CurrentAffairBytesResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    fragment.showBytes(response.body().getData());
                } else {
                    fragment.showBytes(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<CurrentAffairBytesResponseModel> call, Throwable t) {
                Logger2.logError(t);
                fragment.showBytes(new ArrayList<>());
            }
        });
    }

    /** Loads the blogs; an empty list goes to the view when there are none or they failed. */
    public void getNewBlogs(final BlogView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.showBlogs(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getBlogs("-1").enqueue(new Callback<NewBlogsResponseModel>() {
            @Override
            public void onResponse(Call<NewBlogsResponseModel> call, Response<NewBlogsResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showBlogs(response.body().getData());
                } else {
                    view.showBlogs(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<NewBlogsResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showBlogs(new ArrayList<>());
            }
        });
    }
}
