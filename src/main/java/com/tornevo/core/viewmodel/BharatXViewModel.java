package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.BharatXResponseModel;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.CourseCallbacks;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pay later (BharatX): asks the server for a pay-later transaction and hands its web address to
 * the view, which opens it. The server grants the item only once the transaction is paid.
 */
public class BharatXViewModel extends AndroidViewModel {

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
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.onSignInError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().createTransaction(amount, loginSession.getEmail(), loginSession.getName(), loginSession.getPhone(),
                itemType, itemId, "", AppUtils.nullToEmpty(couponCode), "android").enqueue(new Callback<BharatXResponseModel>() {
            @Override
            public void onResponse(Call<BharatXResponseModel> call, Response<BharatXResponseModel> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && !AppUtils.isNullOrEmpty(response.body().getData().getRedirectUrl())) {
                    view.openBharatXWebView(response.body().getData());
                } else {
                    view.onSignInError(response.body() != null && !AppUtils.isNullOrEmpty(response.body().getMessage())
                            ? response.body().getMessage() : getApplication().getString(R.string.pay_later_unavailable));
                }
            }

            @Override
            public void onFailure(Call<BharatXResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.onSignInError(t.getMessage());
            }
        });
    }
}
