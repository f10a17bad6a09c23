/*
 * Sends the Aadhaar image as a Base64 field through the profile update call and reports the
 * outcome with toasts. The screen is closed through CloseListener only on a status-200 body. On
 * the listener, onRetry is called before the request and showProgress on every response or
 * failure; only a 401 also calls hideProgress. onImageUploaded is a static callback that dismisses
 * a progress dialog that is still showing and logs the image's Uri.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.StatusResponseModel;

import java.util.HashMap;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.CloseListener;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's profile uploads: the Aadhaar image, and the hand-back of an uploaded image.
 */
public class UserProfileViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;

    public UserProfileViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * Sends the Base64 Aadhaar image with the profile; once the server accepts it the screen is
     * closed.
     */
    public void uploadAadharImage(String encodedImage, final CloseListener view) {
        // Offline, only a toast is shown; the listener is not called.
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Called before the request is enqueued.
        view.onRetry();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("userid", loginSession.getUserId());
        fields.put("aadharImage", encodedImage);
        // On Android, Retrofit's enqueue runs the callback on the main thread, so the toasts and
        // listener calls below run on the UI thread.
        ApiClient.getInstance().getApi().updateProfileV3(fields).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                view.showProgress();
                // Success needs an HTTP success, a body, and a status of 200 inside that body.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    view.onCloseRequested();
                } else if (response.code() == 401) {
                    Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                } else {
                    // Otherwise the body's message is shown, or the HTTP reason phrase when there
                    // is no body.
                    Toast.makeText(getApplication(), response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                view.showProgress();
                // On a network failure, the throwable's message is shown.
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** An image upload finished with the image's address: the upload's progress dialog is closed. */
    public static void onImageUploaded(UserProfileViewModel viewModel, ProgressDialog progressDialog, Uri uri) {
        // Only a dialog that is still showing is dismissed, so a null or already closed dialog is
        // skipped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Logs the uploaded image's Uri.
        Logger2.log("Image uploaded - %s", uri);
    }
}
