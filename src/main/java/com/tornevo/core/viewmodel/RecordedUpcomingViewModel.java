package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.RecordedUpcomingFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The recorded classes and the upcoming live classes of a course, loaded together.
 */
public class RecordedUpcomingViewModel extends AndroidViewModel {

    public RecordedUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads both lists; the fragment shows them, or its no-data message. */
    public void getRecordedUpcomingClasses(final RecordedUpcomingFragment view, String courseId) {
        view.setLoading(true);
        ApiClient.getInstance().getApi().getRecordedUpcomingClasses("-1", courseId).enqueue(new Callback<RecordedUpcomingResponseModel>() {
            @Override
            public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {
                if (!view.isAdded()) {
                    return;
                }
                view.setLoading(false);
                RecordedUpcomingDataModel data = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                if (data != null && data.getRecorded() != null && data.getUpcoming() != null) {
                    view.showClasses(data);
                } else {
                    if (response.code() == 401) {
                        Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    view.showNoData(true);
                }
            }

            @Override
            public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable t) {
                Logger2.logError(t);
                if (view.isAdded()) {
                    view.setLoading(false);
                    view.showNoData(true);
                }
            }
        });
    }
}
