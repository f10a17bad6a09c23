/*
 * Loads the live, upcoming and recorded classes of one special course. It also stores the record
 * the user opens as JSON under VideoRecordViewModel's key, where the player screen reads it. The
 * screen shows content only when all three lists are present; anything less, or no network, hides
 * the content.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.SpecialClassView;
import app.ui2.AppUtils;

/**
 * Special classes: the live, upcoming and recorded classes of the special course, and the record a
 * row opens (kept in SELECTED_RECORD_VIDEO for the player).
 */
public class SpecialClassViewModel extends ApiViewModel {

    /**
     * The same shared preferences the other view models read, so a record written here is visible
     * to them.
     */
    public final SharedPreferences prefs;

    public SpecialClassViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    public void setSelectedRecordVideo(AllRecordModel record) {
        // Serialized with a fresh Gson; a null record is written as the JSON text "null".
        prefs.edit().putString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
    }

    /** The classes of the special course courseId. */
    public void getSpecialClassVideos(String courseId, final SpecialClassView view) {
        if (!isOnline()) {
            view.showContent(false);
            return;
        }
        // Only start -1 and the course id are sent, so the request for a given course is the same
        // every time.
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        // All three lists must be non-null, but an empty list still counts: a course with no live
        // classes shows content with that list empty.
        load(ApiClient.getInstance().getApi().getLiveUpcomingRecordedClasses(params), null, null,
                body -> body.getData() != null && body.getData().getLive() != null && body.getData().getUpcoming() != null
                        && body.getData().getRecorded() != null, body -> {
                    // Content is switched on before the lists are handed over, so the view is
                    // already visible when it fills them.
                    view.showContent(true);
                    view.showLiveUpcoming(body.getData());
                }, () -> view.showContent(false));
    }
}
