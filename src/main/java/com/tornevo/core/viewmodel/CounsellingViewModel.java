package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.PaymentType;

import java.util.List;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.CounsellingView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The counselling sessions on offer, and paying for one.
 */
public class CounsellingViewModel extends AndroidViewModel {

    public CounsellingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the sessions: the list goes to showCounsellingList, none to onCounsellingEmpty;
     * offline or a failure hides the list and shows the message.
     */
    public void getCounsellingList(final CounsellingView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.hideCounselling();
            view.showCounsellingMessage(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().getCounsellingList().enqueue(new Callback<CounsellingResponseModel>() {
            @Override
            public void onResponse(Call<CounsellingResponseModel> call, Response<CounsellingResponseModel> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    view.hideCounselling();
                    view.showCounsellingMessage(response.message());
                    return;
                }
                List<CounsellingDataModel> sessions = response.body().getData();
                if (AppUtils.isNullOrEmpty(sessions)) {
                    view.onCounsellingEmpty();
                } else {
                    view.showCounsellingList(sessions);
                }
            }

            @Override
            public void onFailure(Call<CounsellingResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.hideCounselling();
                view.showCounsellingMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /**
     * Pays for a counselling session (price in rupees) with the chosen gateway; the checkout is
     * the only gateway, so the order goes through the screen's payment view model.
     */
    public void startPaymentApi(CounsellingActivity activity, int itemId, int itemType, String price, PaymentType type) {
        String title = activity.selectedModel == null ? "" : activity.selectedModel.getCTitle();
        activity.paymentViewModel.callPaymentApi(activity, itemId, itemType, title,
                activity.paymentViewModel.getTransactionPrice(price), activity, 0, 0, 0);
    }
}
