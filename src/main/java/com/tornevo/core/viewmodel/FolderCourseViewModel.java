/*
 * Fetches folder-course data from the API and hands each result to a screen callback, checking
 * connectivity first so an offline screen still gets an empty answer. Every request goes through
 * the inherited load helper, which is passed the call, an optional progress step, a view, a check
 * on the body and the handlers to run. The first page of the course list and the featured list are
 * written with writeCourses, so the cached getters return whatever the last such fetch stored. The
 * selected course is kept in preferences as Gson JSON.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.api.ApiClient;
import app.ui.HomeFragment2;
import app.ui.ThirdHomeFragment;
import app.ui.callback.CourseListView;
import app.ui.callback.CourseView;
import app.ui.callback.FolderContentsView;

/**
 * Folder courses: the paged list, the featured ones for the home screen, the free ones, the
 * contents of one folder of a course, and the selected folder course (kept in preferences so
 * every screen sees the same one).
 */
public class FolderCourseViewModel extends CourseListViewModel {

    /**
     * Preference keys: the first two hold lists written by writeCourses, the third the Gson JSON
     * of the selected course, and the fourth is the version name passed to ApiVersionCache after a
     * first-page fetch.
     */
    private static final String KEY_FOLDER_COURSES = "FOLDER_COURSE_LIST";
    private static final String KEY_FEATURED_FOLDER_COURSES = "FEATURED_FOLDER_COURSE_LIST";
    private static final String KEY_SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";
    private static final String FOLDER_COURSE_LIST_VERSION = "FOLDER_LEVEL_COURSE_LIST_API_VERSION";

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    // ------------------------------------------------------------------ lists

    /**
     * Loads one page of folder courses from offset start; the view hears the page and its size.
     * The first page is cached under FOLDER_COURSE_LIST.
     */
    public void getFolderCourses(final CourseView view, final int start) {
        // Offline, the view hears the error and then an empty page of size 0, so it always gets a
        // page even without a request.
        if (!isOnline()) {
            view.onError(getApplication().getString(R.string.no_internet_connection));
            view.onCoursesLoaded(new ArrayList<CourseModel>(), 0);
            return;
        }
        // The second argument "-1" is the same on every page; only start changes between pages.
        load(ApiClient.getInstance().getApi().getFolderCourseList(String.valueOf(start), "-1"), null, view,
                body -> body.getData() != null, body -> {
                    List<CourseModel> courses = body.getData();
                    // Only the first page (start 0) replaces the cache and marks the list version
                    // as new; a later page, e.g. start 20, is shown but not stored, so
                    // getCachedFolderCourses holds just the first page.
                    if (start == 0) {
                        writeCourses(KEY_FOLDER_COURSES, courses);
                        new app.billing.ApiVersionCache(getApplication()).applyNewVersion(FOLDER_COURSE_LIST_VERSION);
                    }
                    view.onCoursesLoaded(courses, courses.size());
                }, response -> view.onCoursesLoaded(new ArrayList<CourseModel>(), 0), t -> {
                    // A throwable without a message gives an empty error text instead of null, and
                    // the view still gets an empty page after it.
                    view.onError(t.getMessage() == null ? "" : t.getMessage());
                    view.onCoursesLoaded(new ArrayList<CourseModel>(), 0);
                });
    }

    /** The folder courses of the last first-page fetch. */
    public List<CourseModel> getCachedFolderCourses() {
        return readCourses(KEY_FOLDER_COURSES);
    }

    /** Loads one page of free folder courses from offset start. */
    public void getFolderFreeCourse(int start, final CourseListView view) {
        if (!isOnline()) {
            view.showCourses(new ArrayList<CourseModel>());
            return;
        }
        // A negative start is sent as 0, e.g. -5 becomes "0"; no progress step and no view are
        // passed to load here.
        load(ApiClient.getInstance().getApi().getFreeCourseList(String.valueOf(Math.max(start, 0))), null, null,
                body -> body.getData() != null, body -> view.showCourses(body.getData()),
                () -> view.showCourses(new ArrayList<CourseModel>()));
    }

    /** The featured folder courses of the last fetch. */
    public List<CourseModel> getFeaturedFolderCourses() {
        return readCourses(KEY_FEATURED_FOLDER_COURSES);
    }

    /** Receives the featured folder courses once they are loaded. */
    private interface FeaturedListener {
        void onLoaded(List<CourseModel> courses);
    }

    private void fetchFeatured(final FeaturedListener done) {
        // Offline, the listener is never called, so the home screen keeps what it already shows.
        if (!isOnline()) {
            return;
        }
        // The check always passes, so whatever getData returns is written; the listener then gets
        // the list read back from preferences, not body.getData() itself.
        load(ApiClient.getInstance().getApi().getFeaturedCoursesV2(), null, null, body -> true, body -> {
            writeCourses(KEY_FEATURED_FOLDER_COURSES, body.getData());
            done.onLoaded(getFeaturedFolderCourses());
        }, null);
    }

    /** Loads the featured folder courses and shows them on the home screen. */
    public void getFeaturedFolderCourses(final HomeFragment2 fragment) {
        // Both overloads differ only in the fragment type; each wraps its fragment in a
        // FeaturedListener for fetchFeatured.
        fetchFeatured(new FeaturedListener() {
            @Override
            public void onLoaded(List<CourseModel> courses) {
                fragment.showCourses(courses);
            }
        });
    }

    /** As getFeaturedFolderCourses(HomeFragment2), for the third home screen. */
    public void getFeaturedFolderCourses(final ThirdHomeFragment fragment) {
        fetchFeatured(new FeaturedListener() {
            @Override
            public void onLoaded(List<CourseModel> courses) {
                fragment.showCourses(courses);
            }
        });
    }

    /** Loads the folders and courses inside a folder ("-1": the top level). */
    public void getFolderLevelCourses(String parentId, final CourseListView view) {
        // The method reference pulls the course list out of this response type; loadCourses uses
        // it both for the check and for the result.
        loadCourses(ApiClient.getInstance().getApi().getFolderCourses(parentId),
                com.tornevo.core.model.FolderLevelCourseResponseModel::getData, view);
    }

    /** Loads one folder course by its id (a one-course list, empty when it is not found). */
    public void getFolderCourseById(String courseId, final CourseListView view) {
        loadCourses(ApiClient.getInstance().getApi().getCourseByIdV2(courseId), com.tornevo.core.model.FolderCourseResponseModel::getData,
                view);
    }

    /** Loads the courses that call answers with into view, with its progress sign; an empty list for none. */
    private <T> void loadCourses(retrofit2.Call<T> call, final Function<T, List<CourseModel>> courses, final CourseListView view) {
        if (!isOnline()) {
            view.showCourses(new ArrayList<CourseModel>());
            return;
        }
        // onRetry runs before every online request and never offline.
        view.onRetry();
        // On a good body courses.apply runs twice, once in the check and once for the list; a null
        // list leads to the empty-list handler instead.
        load(call, view::showProgress, null, body -> courses.apply(body) != null, body -> view.showCourses(courses.apply(body)),
                () -> view.showCourses(new ArrayList<CourseModel>()));
    }

    // ------------------------------------------------------------------ contents

    /**
     * Loads the contents of one folder of a course (folderId "-1" is the course's top level) from
     * offset start; the view hears them with the folder's id.
     */
    public void getFolderCoursesContentsV2(final FolderContentsView view, int start, String courseId, final String folderId) {
        if (!isOnline()) {
            view.showContents(new ArrayList<AllRecordModel>(), folderId);
            return;
        }
        // The course, the folder as parent and the offset clamped at 0 (e.g. -3 is sent as "0")
        // make up the request.
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("parent_id", folderId);
        params.put("start", String.valueOf(Math.max(start, 0)));
        // Loading is switched on before the call; the step passed to load switches it off again.
        view.onLoadingChanged(true);
        load(ApiClient.getInstance().getApi().getFolderContentsV2(params), () -> view.onLoadingChanged(false), view,
                body -> body.getData() != null, body -> view.showContents(body.getData(), folderId),
                () -> view.showContents(new ArrayList<AllRecordModel>(), folderId));
    }

    // ------------------------------------------------------------------ selected course

    public void setSelectedCourse(CourseModel course) {
        // Stored as Gson JSON in preferences, so any screen reading getSelectedCourse gets the
        // same course back.
        prefs.edit().putString(KEY_SELECTED_FOLDER_COURSE, new Gson().toJson(course)).apply();
    }

    /** The folder course tapped last, null when none was. */
    public CourseModel getSelectedCourse() {
        // With nothing stored the default null reaches fromJson, which returns null.
        return new Gson().fromJson(prefs.getString(KEY_SELECTED_FOLDER_COURSE, null), CourseModel.class);
    }
}
