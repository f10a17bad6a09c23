/*
 * Gives subclasses a JSON cache of course lists in shared preferences, each list under a key the
 * caller picks. writeCourses stores a null list as [], and readCourses turns a missing key into an
 * empty list, so callers never get null.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppUtils;

/** Base of the view models that load course lists from the server and cache them in preferences. */
public abstract class CourseListViewModel extends ApiViewModel {

    public final SharedPreferences prefs;

    protected CourseListViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
    }

    List<CourseModel> readCourses(String key) {
        // Each read parses a new list; changing it leaves the cache unchanged until writeCourses
        // stores it.
        List<CourseModel> list = new Gson().fromJson(prefs.getString(key, null), new TypeToken<List<CourseModel>>() {
        }.getType());
        return list == null ? new ArrayList<CourseModel>() : list;
    }

    void writeCourses(String key, List<CourseModel> courses) {
        // apply writes to disk in the background, but a later read in the same process already
        // sees the new value.
        prefs.edit().putString(key, new Gson().toJson(courses == null ? new ArrayList<CourseModel>() : courses)).apply();
    }
}
