package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.model.ShortsResponseModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.ShortsView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shorts (short videos), a page at a time.
 */
public class ShortsViewModel extends AndroidViewModel {

    public ShortsViewModel(@NonNull Application application) {
        super(application);
    }

    /** The shorts from offset start; an empty list when there are no more. */
    public void getShorts(int start, final ShortsView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().getShorts(String.valueOf(start)).enqueue(new Callback<ShortsResponseModel>() {
            @Override
            public void onResponse(Call<ShortsResponseModel> call, Response<ShortsResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showShorts(response.body().getData());
                } else {
                    if (response.code() == 401) {
                        view.showToast(getApplication().getString(R.string.session_timeout));
                    }
                    view.showShorts(new ArrayList<ShortsDataModel>());
                }
            }

            @Override
            public void onFailure(Call<ShortsResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showError(getApplication().getString(R.string.something_went_wrong_));
            }
        });
    }
}
