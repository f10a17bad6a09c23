/*
 * Posts a revision-class request built by the caller and reports the outcome as toasts, using the
 * WalletView's progress dialog while the call runs. The call is enqueued directly rather than
 * through load, so each outcome is handled in the callback below.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.RequestFormPostModel;

import app.api.ApiClient;
import app.ui.callback.WalletView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The revision-class request form: sends the exam, subject, topic and comment the user asks a
 * class for.
 */
public class RequestFormViewModel extends ApiViewModel {

    public RequestFormViewModel(@NonNull Application application) {
        super(application);
    }

    /** Sends the request; the server's message is shown when it answers. */
    public void postRequest(final WalletView view, RequestFormPostModel request) {
        // Offline, only a toast is shown and onRetry is never called, so no progress dialog opens.
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().postRevisionClass(request).enqueue(new Callback<GenericModel>() {
            @Override
            public void onResponse(Call<GenericModel> call, Response<GenericModel> response) {
                // Called first in both callbacks, so the dialog opened by onRetry is taken down
                // whatever the outcome.
                view.showProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // A successful reply shows the server's own message, for longer than the error
                    // toasts.
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else if (response.code() == 401) {
                    Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                } else {
                    Toast.makeText(getApplication(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericModel> call, Throwable t) {
                view.showProgress();
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
