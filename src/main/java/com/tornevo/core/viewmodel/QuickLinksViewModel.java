package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.model.QuickLinkResponseModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quick links, page by page.
 */
public class QuickLinksViewModel extends AndroidViewModel {

    public QuickLinksViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the links from an offset; the page (empty at the end or on failure) goes to the screen. */
    public void getQuickLinks(final QuickLinksActivity activity, int start) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.showQuickLinks(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getQuickLinks(start).enqueue(new Callback<QuickLinkResponseModel>() {
            @Override
            public void onResponse(Call<QuickLinkResponseModel> call, Response<QuickLinkResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    activity.showQuickLinks(response.body().getData());
                } else {
                    activity.showQuickLinks(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<QuickLinkResponseModel> call, Throwable t) {
                Logger2.logError(t);
                activity.showQuickLinks(new ArrayList<>());
            }
        });
    }
}
