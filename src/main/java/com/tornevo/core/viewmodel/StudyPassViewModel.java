package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.PurchasesCallback;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Study Pass purchases: the teachers whose study pass the user has bought.
 */
public class StudyPassViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;

    public StudyPassViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Loads the bought study pass teachers; an empty list when there are none or the request fails. */
    public void getPurchasedTeachersList(final PurchasesCallback view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showPurchasedTeachers(new ArrayList<StudyPassDataModel>());
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().getStudyPassTeachers(loginSession.getUserId()).enqueue(new Callback<StudyPassResponse>() {
            @Override
            public void onResponse(Call<StudyPassResponse> call, Response<StudyPassResponse> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showPurchasedTeachers(response.body().getData());
                } else {
                    view.showPurchasedTeachers(new ArrayList<StudyPassDataModel>());
                }
            }

            @Override
            public void onFailure(Call<StudyPassResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.showPurchasedTeachers(new ArrayList<StudyPassDataModel>());
            }
        });
    }
}
