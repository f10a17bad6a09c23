/*
 * Sends a scanned code with the signed-in user's id to the server and reports exactly one message
 * to a ScanView. Offline it stops early with the no-connection text; otherwise it opens the view's
 * progress dialog and hands the call to the shared load helper, whose handlers turn a reply, an
 * HTTP refusal or a network failure into one showScanResult call.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import app.api.ApiClient;
import app.ui.callback.ScanView;
import app.ui2.LoginSessionPrefs;

/**
 * Checks a scanned QR code with the server for the signed-in user.
 */
public class QRScannerViewModel extends ApiViewModel {

    public final LoginSessionPrefs loginSession;

    public QRScannerViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Sends the code; the server's message (or why it could not be checked) goes to the view. */
    public void validateQrCode(String code, final ScanView view) {
        if (!isOnline()) {
            view.showScanResult(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The base screens show their progress dialog on onRetry and take it down on showProgress.
        view.onRetry();
        // Every body passes the check, so the server's message always reaches the view; a 401
        // becomes the session-timeout text and any other refusal shows the HTTP status message.
        load(ApiClient.getInstance().getApi().validateQrCode(loginSession.getUserId(), code), view::showProgress, null, body -> true,
                body -> view.showScanResult(body.getMessage()),
                response -> view.showScanResult(response.code() == 401 ? getApplication().getString(R.string.session_timeout) : response.message()),
                t -> view.showScanResult(getApplication().getString(R.string.server_not_responding)));
    }
}
