package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.StatusResponseModel;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.ScanView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a scanned QR code with the server for the signed-in user.
 */
public class QRScannerViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;

    public QRScannerViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Sends the code; the server's message (or why it could not be checked) goes to the view. */
    public void validateQrCode(String code, final ScanView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showScanResult(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The base screens show their progress dialog on onRetry and take it down on showProgress.
        view.onRetry();
        ApiClient.getInstance().getApi().validateQrCode(loginSession.getUserId(), code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null) {
                    view.showScanResult(response.body().getMessage());
                } else if (response.code() == 401) {
                    view.showScanResult(getApplication().getString(R.string.session_timeout));
                } else {
                    view.showScanResult(response.message());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.showScanResult(getApplication().getString(R.string.server_not_responding));
            }
        });
    }
}
