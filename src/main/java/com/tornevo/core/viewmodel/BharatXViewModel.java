/*
 * Asks the server for a pay-later transaction and hands its data to the view to open. The request
 * goes through ApiViewModel's full load without a session view, so a 401 is handled like any other
 * refused answer, by onSignInError.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import app.api.ApiClient;
import app.ui.callback.CourseCallbacks;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Pay later (BharatX): asks the server for a pay-later transaction and hands its web address to
 * the view, which opens it. The server grants the item only once the transaction is paid.
 */
public class BharatXViewModel extends ApiViewModel {

    /**
     * Supplies the email, name and phone sent with every transaction.
     */
    public final LoginSessionPrefs loginSession;

    public BharatXViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * Starts a pay-later transaction for an item: amount in paise, the item's type and id, and the
     * coupon code typed on the payment sheet.
     */
    public void initiatePayment(final CourseCallbacks view, long amount, int itemType, int itemId, String couponCode) {
        if (!isOnline()) {
            // Offline is reported through the same onSignInError used for refused and failed
            // requests.
            view.onSignInError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // onRetry runs before the request is sent; view::showProgress is passed as onAnswer and so
        // runs when it ends, on any outcome.
        view.onRetry();
        // Accepted only when data has a non-empty redirect URL. Otherwise the body's message is
        // shown, or pay_later_unavailable when there is none. A null coupon is sent as an empty
        // string and the platform as "android".
        load(ApiClient.getInstance().getApi().createTransaction(amount, loginSession.getEmail(), loginSession.getName(), loginSession.getPhone(),
                itemType, itemId, "", AppUtils.nullToEmpty(couponCode), "android"), view::showProgress, null,
                body -> body.getData() != null && !AppUtils.isNullOrEmpty(body.getData().getRedirectUrl()),
                body -> view.openBharatXWebView(body.getData()),
                response -> view.onSignInError(response.body() != null && !AppUtils.isNullOrEmpty(response.body().getMessage())
                        ? response.body().getMessage() : getApplication().getString(R.string.pay_later_unavailable)),
                t -> view.onSignInError(t.getMessage()));
    }
}
