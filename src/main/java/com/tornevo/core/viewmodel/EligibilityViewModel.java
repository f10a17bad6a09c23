/*
 * Sends the calculator input to the server and turns each returned CourseModel into an
 * EligibilityListModel for the EligibilityView. Every path, whether offline, the data check,
 * success or failure, ends in exactly one showEligibleItems call, so the screen can always leave
 * its waiting state.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.ui.callback.EligibilityView;

/**
 * The eligibility calculator: the courses the server finds for the entered details.
 */
public class EligibilityViewModel extends ApiViewModel {

    public EligibilityViewModel(@NonNull Application application) {
        super(application);
    }

    /** Sends the details; the eligible items (empty when none or on failure) go to the screen. */
    public void getEligibleItems(EligibilityCalculatorModel input, final EligibilityView activity) {
        // Offline, the toast is shown and the screen still gets an empty list.
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.showEligibleItems(new ArrayList<>());
            return;
        }
        // The check requires only that data is present, so an empty data list is a success; the
        // last lambda gives the screen an empty list instead.
        load(ApiClient.getInstance().getApi().getEligibleItems(input), null, null, body -> body.getData() != null, body -> {
            List<EligibilityListModel> items = new ArrayList<>();
            for (CourseModel course : body.getData()) {
                items.add(toItem(course));
            }
            activity.showEligibleItems(items);
        }, () -> activity.showEligibleItems(new ArrayList<>()));
    }

    /** A found course as a list item of type 1 (a course). */
    private static EligibilityListModel toItem(CourseModel course) {
        // The item is built as JSON and mapped by Gson, so these property names must match the
        // serialized field names of EligibilityListModel; url is always empty here.
        JsonObject item = new JsonObject();
        item.addProperty("id", course.getId());
        item.addProperty("title", course.getCourseName());
        item.addProperty("type", 1);
        item.addProperty("url", "");
        return new Gson().fromJson(item, EligibilityListModel.class);
    }
}
