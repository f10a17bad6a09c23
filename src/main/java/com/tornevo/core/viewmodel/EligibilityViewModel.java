package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.SearchResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.EligibilityView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The eligibility calculator: the courses the server finds for the entered details.
 */
public class EligibilityViewModel extends AndroidViewModel {

    public EligibilityViewModel(@NonNull Application application) {
        super(application);
    }

    /** Sends the details; the eligible items (empty when none or on failure) go to the screen. */
    public void getEligibleItems(EligibilityCalculatorModel input, final EligibilityView activity) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.showEligibleItems(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getEligibleItems(input).enqueue(new Callback<SearchResponseModel>() {
            @Override
            public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                List<EligibilityListModel> items = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    for (CourseModel course : response.body().getData()) {
                        items.add(toItem(course));
                    }
                }
                activity.showEligibleItems(items);
            }

            @Override
            public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                Logger2.logError(t);
                activity.showEligibleItems(new ArrayList<>());
            }
        });
    }

    /** A found course as a list item of type 1 (a course). */
    private static EligibilityListModel toItem(CourseModel course) {
        JsonObject item = new JsonObject();
        item.addProperty("id", course.getId());
        item.addProperty("title", course.getCourseName());
        item.addProperty("type", 1);
        item.addProperty("url", "");
        return new Gson().fromJson(item, EligibilityListModel.class);
    }
}
