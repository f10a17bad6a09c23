package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.JobNotificationResponse;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.JobNotificationView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job notifications of a category (1 vacancy, 2 result, 3 admit card), page by page.
 */
public class JobNotificationViewModel extends AndroidViewModel {

    public JobNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads a page from an offset; the page (empty at the end, offline or on failure) goes to the view. */
    public void getJobNotification(int category, int start, final JobNotificationView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.updateJobs(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getJobNotifications(start, category).enqueue(new Callback<JobNotificationResponse>() {
            @Override
            public void onResponse(Call<JobNotificationResponse> call, Response<JobNotificationResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.updateJobs(response.body().getData());
                } else {
                    view.updateJobs(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<JobNotificationResponse> call, Throwable t) {
                Logger2.logError(t);
                view.updateJobs(new ArrayList<>());
            }
        });
    }
}
