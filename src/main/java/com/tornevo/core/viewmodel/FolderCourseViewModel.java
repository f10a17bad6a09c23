package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.HomeFragment2;
import app.ui.ThirdHomeFragment;
import app.ui.callback.CourseListView;
import app.ui.callback.CourseView;
import app.ui.callback.FolderContentsView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Folder courses: the paged list, the featured ones for the home screen, the free ones, the
 * contents of one folder of a course, and the selected folder course (kept in preferences so
 * every screen sees the same one).
 */
public class FolderCourseViewModel extends AndroidViewModel {

    private static final String KEY_FOLDER_COURSES = "FOLDER_COURSE_LIST";
    private static final String KEY_FEATURED_FOLDER_COURSES = "FEATURED_FOLDER_COURSE_LIST";
    private static final String KEY_SELECTED_FOLDER_COURSE = "SELECTED_FOLDER_COURSE";
    private static final String FOLDER_COURSE_LIST_VERSION = "FOLDER_LEVEL_COURSE_LIST_API_VERSION";

    public final SharedPreferences prefs;

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
    }

    private boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    private List<CourseModel> readCourses(String key) {
        List<CourseModel> list = new Gson().fromJson(prefs.getString(key, null), new TypeToken<List<CourseModel>>() {
        }.getType());
        return list == null ? new ArrayList<CourseModel>() : list;
    }

    private void writeCourses(String key, List<CourseModel> courses) {
        prefs.edit().putString(key, new Gson().toJson(courses == null ? new ArrayList<CourseModel>() : courses)).apply();
    }

    // ------------------------------------------------------------------ lists

    /**
     * Loads one page of folder courses from offset start; the view hears the page and its size.
     * The first page is cached under FOLDER_COURSE_LIST.
     */
    public void getFolderCourses(final CourseView view, final int start) {
        if (!isOnline()) {
            view.onError(getApplication().getString(R.string.no_internet_connection));
            view.onCoursesLoaded(new ArrayList<CourseModel>(), 0);
            return;
        }
        ApiClient.getInstance().getApi().getFolderCourseList(String.valueOf(start), "-1").enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                if (response.code() == 401) {
                    Toast.makeText(getApplication(), getApplication().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                    return;
                }
                List<CourseModel> courses = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    courses = response.body().getData();
                    if (start == 0) {
                        writeCourses(KEY_FOLDER_COURSES, courses);
                        new app.billing.ApiVersionCache(getApplication()).applyNewVersion(FOLDER_COURSE_LIST_VERSION);
                    }
                }
                view.onCoursesLoaded(courses, courses.size());
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.onError(t.getMessage() == null ? "" : t.getMessage());
                view.onCoursesLoaded(new ArrayList<CourseModel>(), 0);
            }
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
        ApiClient.getInstance().getApi().getFreeCourseList(String.valueOf(Math.max(start, 0))).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showCourses(response.body().getData());
                } else {
                    view.showCourses(new ArrayList<CourseModel>());
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showCourses(new ArrayList<CourseModel>());
            }
        });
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
        if (!isOnline()) {
            return;
        }
        ApiClient.getInstance().getApi().getFeaturedCoursesV2().enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    writeCourses(KEY_FEATURED_FOLDER_COURSES, response.body().getData());
                    done.onLoaded(getFeaturedFolderCourses());
                }
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }

    /** Loads the featured folder courses and shows them on the home screen. */
    public void getFeaturedFolderCourses(final HomeFragment2 fragment) {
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
        if (!isOnline()) {
            view.showCourses(new ArrayList<CourseModel>());
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().getFolderCourses(parentId).enqueue(new Callback<com.tornevo.core.model.FolderLevelCourseResponseModel>() {
            @Override
            public void onResponse(Call<com.tornevo.core.model.FolderLevelCourseResponseModel> call, Response<com.tornevo.core.model.FolderLevelCourseResponseModel> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showCourses(response.body().getData());
                } else {
                    view.showCourses(new ArrayList<CourseModel>());
                }
            }

            @Override
            public void onFailure(Call<com.tornevo.core.model.FolderLevelCourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.showCourses(new ArrayList<CourseModel>());
            }
        });
    }

    /** Loads one folder course by its id (a one-course list, empty when it is not found). */
    public void getFolderCourseById(String courseId, final CourseListView view) {
        if (!isOnline()) {
            view.showCourses(new ArrayList<CourseModel>());
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().getCourseByIdV2(courseId).enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showCourses(response.body().getData());
                } else {
                    view.showCourses(new ArrayList<CourseModel>());
                }
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.showCourses(new ArrayList<CourseModel>());
            }
        });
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
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("parent_id", folderId);
        params.put("start", String.valueOf(Math.max(start, 0)));
        view.onLoadingChanged(true);
        ApiClient.getInstance().getApi().getFolderContentsV2(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                view.onLoadingChanged(false);
                if (response.code() == 401) {
                    Toast.makeText(getApplication(), getApplication().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showContents(response.body().getData(), folderId);
                } else {
                    view.showContents(new ArrayList<AllRecordModel>(), folderId);
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Logger2.logError(t);
                view.onLoadingChanged(false);
                view.showContents(new ArrayList<AllRecordModel>(), folderId);
            }
        });
    }

    // ------------------------------------------------------------------ selected course

    public void setSelectedCourse(CourseModel course) {
        prefs.edit().putString(KEY_SELECTED_FOLDER_COURSE, new Gson().toJson(course)).apply();
    }

    /** The folder course tapped last, null when none was. */
    public CourseModel getSelectedCourse() {
        return new Gson().fromJson(prefs.getString(KEY_SELECTED_FOLDER_COURSE, null), CourseModel.class);
    }
}
