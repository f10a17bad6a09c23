package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.model.StockTrackerResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stock tracker's companies, all of them or those matching a search.
 */
public class StockViewModel extends AndroidViewModel {

    public StockViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the companies matching a search ("" for all); the list (empty on failure) goes to the screen. */
    public void getStockCompanies(String search, final StockTrackerActivity activity) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.showCompanies(new ArrayList<>());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("search", search == null ? "" : search);
        ApiClient.getInstance().getApi().getStockCompanies(params).enqueue(new Callback<StockTrackerResponseModel>() {
            @Override
            public void onResponse(Call<StockTrackerResponseModel> call, Response<StockTrackerResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    activity.showCompanies(response.body().getData());
                } else {
                    activity.showCompanies(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<StockTrackerResponseModel> call, Throwable t) {
                Logger2.logError(t);
                activity.showCompanies(new ArrayList<>());
            }
        });
    }
}
