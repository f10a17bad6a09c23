/*
 * Loads the stock tracker's company list, filtered by a search text, straight into the tracker
 * activity. Every path ends in showCompanies, with an empty list when offline or on failure, so
 * the screen always receives a list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.StockTrackerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;

/**
 * The stock tracker's companies, all of them or those matching a search.
 */
public class StockViewModel extends ApiViewModel {

    public StockViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the companies matching a search ("" for all); the list (empty on failure) goes to the screen. */
    public void getStockCompanies(String search, final StockTrackerActivity activity) {
        if (!isOnline()) {
            // The toast is followed by an empty list, so offline behaves like a search with no
            // results.
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.showCompanies(new ArrayList<>());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        // A null search is sent as "", the same as asking for all companies.
        params.put("search", search == null ? "" : search);
        // A body with null data counts as failed and also gives an empty list.
        load(ApiClient.getInstance().getApi().getStockCompanies(params), null, null, body -> body.getData() != null,
                body -> activity.showCompanies(body.getData()), () -> activity.showCompanies(new ArrayList<>()));
    }
}
