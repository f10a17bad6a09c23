/*
 * Loads the counselling sessions and starts payment for one. The list request uses ApiViewModel's
 * full load with separate outcomes: a list, an empty result, a refused answer shown with its HTTP
 * reason and a failure shown with a fixed message. Both error outcomes hide the list before the
 * message. Payment makes no request here; it hands the order to the activity's payment view model.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.PaymentType;

import java.util.List;

import app.api.ApiClient;
import app.ui.callback.CounsellingView;
import app.ui2.AppUtils;

/**
 * The counselling sessions on offer, and paying for one.
 */
public class CounsellingViewModel extends ApiViewModel {

    public CounsellingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the sessions: the list goes to showCounsellingList, none to onCounsellingEmpty;
     * offline or a failure hides the list and shows the message.
     */
    public void getCounsellingList(final CounsellingView view) {
        // Offline takes the same hide-then-message path as a refused or failed request.
        if (!isOnline()) {
            view.hideCounselling();
            view.showCounsellingMessage(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Any successful body is accepted, so null or empty data both reach onCounsellingEmpty.
        // With no session view, a 401 lands in the refused branch.
        load(ApiClient.getInstance().getApi().getCounsellingList(), null, null, body -> true, body -> {
            List<CounsellingDataModel> sessions = body.getData();
            if (AppUtils.isNullOrEmpty(sessions)) {
                view.onCounsellingEmpty();
            } else {
                view.showCounsellingList(sessions);
            }
        }, response -> {
            view.hideCounselling();
            // The body of a refused answer is not read; only the HTTP reason phrase is shown.
            view.showCounsellingMessage(response.message());
        }, t -> {
            view.hideCounselling();
            // A failed request shows server_not_responding rather than the exception's text.
            view.showCounsellingMessage(getApplication().getString(R.string.server_not_responding));
        });
    }

    /**
     * Pays for a counselling session (price in rupees) with the chosen gateway; the checkout is
     * the only gateway, so the order goes through the screen's payment view model.
     */
    public void startPaymentApi(CounsellingActivity activity, int itemId, int itemType, String price, PaymentType type) {
        // The title is empty when the activity has no selected session.
        String title = activity.selectedModel == null ? "" : activity.selectedModel.getCTitle();
        // The rupee price string goes through getTransactionPrice first; the activity is passed as
        // both the first and sixth argument.
        activity.paymentViewModel.callPaymentApi(activity, itemId, itemType, title,
                activity.paymentViewModel.getTransactionPrice(price), activity, 0, 0, 0);
    }
}
