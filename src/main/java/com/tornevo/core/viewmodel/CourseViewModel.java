package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.billing.ApiVersionCache;
import app.logging.Logger2;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.HomeFragment2;
import app.ui.InstructorFragment;
import app.ui.callback.BaseView;
import app.ui.callback.CategorizedCourseView;
import app.ui.callback.CategoryCallback;
import app.ui.callback.CourseDetailView;
import app.ui.callback.CourseDetailView2;
import app.ui.callback.CourseSelectView;
import app.ui.callback.DriveCourseView;
import app.ui.callback.PaymentResultView;
import app.ui.callback.TeacherPaidCourseView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Courses of the catalogue: all courses, categories and subcategories, my courses, subscription and
 * free courses, a teacher's courses, Google Drive courses, the selected course (kept in
 * preferences so every screen sees the same one), demo requests, free enrolment and coupons. Lists
 * are cached in preferences, so a screen can draw them at once while a new fetch runs.
 */
public class CourseViewModel extends AndroidViewModel {

    private static final String KEY_ALL_COURSES = "ALL_COURSE_LIST";
    private static final String KEY_MY_COURSES = "MY_COURSE_LIST";
    private static final String KEY_SUBSCRIPTION_COURSES = "SUBSCRIPTION_COURSE_LIST";
    private static final String KEY_FEATURED_COURSES = "FEATURED_NORMAL_COURSE_LIST";
    private static final String KEY_CATEGORIES = "ALL_CATEGORIES_LIST";
    private static final String KEY_CATEGORIZED = "ALL_CATEGORIZED_COURSE_LIST";
    private static final String KEY_GD_CATEGORIES = "ALL_GD_CATEGORIES_LIST";
    private static final String KEY_SELECTED_INSTRUCTOR = "SELECTED_INSTRUCTOR";
    private static final String KEY_SELECTED_TEACHER_COURSE = "SELECTED_TEACHER_COURSE";
    private static final String KEY_SELECTED_GD_COURSE = "SELECTED_GD_COURSE";
    private static final String COURSE_LIST_VERSION = "NORMAL_COURSE_LIST_API_VERSION";
    private static final String COURSE_CATEGORY_VERSION = "NORMAL_COURSE_CATEGORY_API_VERSION";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;

    /** A teacher's paid courses from the last fetch. */
    public List<TeacherPaidCourseModel> teacherPaidCourses = new ArrayList<>();
    /** A teacher's Google Drive courses from the last fetch. */
    public List<GoogleDriveCourseModel> teacherDriveCourses = new ArrayList<>();
    /** Every Google Drive course from the last fetch. */
    public List<GoogleDriveCourseModel> driveCourses = new ArrayList<>();

    private final MutableLiveData<GoogleDriveCourseListResponse> driveCourseData = new MutableLiveData<>();
    private final MutableLiveData<List<GoogleDriveCourseModel>> driveSubCategoryData = new MutableLiveData<>();

    public CourseViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    private void toast(String message) {
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A 401 ends the session: the view signs the user out. */
    private boolean sessionExpired(Response<?> response, BaseView view) {
        if (response.code() == 401) {
            toast(getApplication().getString(R.string.session_timeout));
            if (view != null) {
                view.hideProgress();
            }
            return true;
        }
        return false;
    }

    private List<CourseModel> readCourses(String key) {
        List<CourseModel> list = new Gson().fromJson(prefs.getString(key, null), new TypeToken<List<CourseModel>>() {
        }.getType());
        return list == null ? new ArrayList<CourseModel>() : list;
    }

    private void writeCourses(String key, List<CourseModel> courses) {
        prefs.edit().putString(key, new Gson().toJson(courses == null ? new ArrayList<CourseModel>() : courses)).apply();
    }

    private static List<CourseModel> ofCategory(List<CourseModel> courses, String category) {
        if (AppUtils.isNullOrEmpty(category)) {
            return courses;
        }
        List<CourseModel> result = new ArrayList<>();
        for (CourseModel course : courses) {
            if (AppUtils.matchesCategory(course.getExamCategory(), category)) {
                result.add(course);
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ all courses

    /**
     * Loads every course, caches it under ALL_COURSE_LIST and shows it; with no network or a
     * failed request the view is told the list is empty.
     */
    public void fetchAllCourses(final CourseSelectView view) {
        if (!isOnline()) {
            view.hideSelectProgress();
            view.onPaidCoursesEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getCourses().enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                view.hideSelectProgress();
                if (sessionExpired(response, view)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    writeCourses(KEY_ALL_COURSES, response.body().getData());
                    new ApiVersionCache(getApplication()).applyNewVersion(COURSE_LIST_VERSION);
                    view.showSelectableCourses(getAllCourse());
                } else {
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.hideSelectProgress();
                view.onPaidCoursesEmpty();
            }
        });
    }

    /** Every course of the last fetchAllCourses (empty when none was made). */
    public List<CourseModel> getAllCourse() {
        return readCourses(KEY_ALL_COURSES);
    }

    /** The courses of one class (exam) of the last fetchAllCoursesByClass. */
    public final MutableLiveData<List<CourseModel>> classCourses = new MutableLiveData<>();

    /** Loads the courses of one class (exam), of one category when given, into classCourses. */
    public void fetchAllCoursesByClass(int classId, final String category) {
        if (!isOnline()) {
            classCourses.setValue(new ArrayList<CourseModel>());
            return;
        }
        ApiClient.getInstance().getApi().getCoursesByExam(classId).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                List<CourseModel> courses = response.isSuccessful() && response.body() != null && response.body().getData() != null
                        ? response.body().getData() : new ArrayList<CourseModel>();
                classCourses.setValue(ofCategory(courses, category));
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                classCourses.setValue(new ArrayList<CourseModel>());
            }
        });
    }

    /** Loads the courses of a study pass teacher that the user can open. */
    public void fetchStackedCourses(final CourseSelectView view, String apiUrl, String teacherId) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        Call<CourseResponseModel> call = AppUtils.isNullOrEmpty(apiUrl)
                ? ApiClient.getInstance().getApi().getBharatStudyCoursesByTeacher(loginSession.getUserId(), teacherId)
                : ApiClient.getInstance().getApi().getCourseByUrlAndTeacher(apiUrl, teacherId);
        call.enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                view.hideSelectProgress();
                if (sessionExpired(response, view)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showSelectableCourses(response.body().getData());
                } else {
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.hideSelectProgress();
                view.onPaidCoursesEmpty();
            }
        });
    }

    /** The cached courses of one exam category; all courses for an empty category. */
    public List<CourseModel> getCategoryCourses(String category) {
        return ofCategory(getAllCourse(), category);
    }

    /** Courses of the selected study pass's category (the cached catalogue filtered by it). */
    public List<CourseModel> getStudyPassCategoryCourses(String category) {
        return ofCategory(getAllCourse(), category);
    }

    /** Loads the course categories into ALL_CATEGORIES_LIST. */
    public void fetchCategories() {
        if (!isOnline()) {
            return;
        }
        ApiClient.getInstance().getApi().getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    prefs.edit().putString(KEY_CATEGORIES, new Gson().toJson(response.body().getData())).apply();
                    new ApiVersionCache(getApplication()).applyNewVersion(COURSE_CATEGORY_VERSION);
                }
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }

    /** The categories of the last fetchCategories (empty when none were loaded). */
    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        List<CourseCategoryItem> list = new Gson().fromJson(prefs.getString(KEY_CATEGORIES, null), new TypeToken<List<CourseCategoryItem>>() {
        }.getType());
        return list == null ? new ArrayList<CourseCategoryItem>() : list;
    }

    /** The subcategories of an exam category; the value stays null when the request fails. */
    public LiveData<CourseSubCategoryResponse> getCategory(String category) {
        final MutableLiveData<CourseSubCategoryResponse> data = new MutableLiveData<>();
        if (!isOnline()) {
            return data;
        }
        ApiClient.getInstance().getApi().getCourseSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
            @Override
            public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                Logger2.logError(t);
            }
        });
        return data;
    }

    /**
     * Loads the categories with their courses into ALL_CATEGORIZED_COURSE_LIST and tells the view
     * to redraw (from the cache when the request fails).
     */
    public void fetchCategorizedCourseList(final CategorizedCourseView view) {
        if (!isOnline()) {
            view.showCategorizedCourses();
            return;
        }
        ApiClient.getInstance().getApi().getMultipleCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    prefs.edit().putString(KEY_CATEGORIZED, new Gson().toJson(response.body().getData())).apply();
                }
                view.showCategorizedCourses();
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                Logger2.logError(t);
                view.showCategorizedCourses();
            }
        });
    }

    /** Loads the categories of a study pass from its own address. */
    public void fetchStackedCategories(String apiUrl, final CategoryCallback callback) {
        if (!isOnline() || AppUtils.isNullOrEmpty(apiUrl)) {
            callback.showCategories(new ArrayList<CourseCategoryItem>());
            return;
        }
        ApiClient.getInstance().getApi().getStudyPassContentByUrl(apiUrl).enqueue(new Callback<StudyPassContentResponse>() {
            @Override
            public void onResponse(Call<StudyPassContentResponse> call, Response<StudyPassContentResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    callback.showCategories(response.body().getData());
                } else {
                    callback.showCategories(new ArrayList<CourseCategoryItem>());
                }
            }

            @Override
            public void onFailure(Call<StudyPassContentResponse> call, Throwable t) {
                Logger2.logError(t);
                callback.showCategories(new ArrayList<CourseCategoryItem>());
            }
        });
    }

    // ------------------------------------------------------------------ my, subscription, free

    private void fetchMy(Call<CourseResponseModel> call, final CourseSelectView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        call.enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                view.hideSelectProgress();
                if (sessionExpired(response, view)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    writeCourses(KEY_MY_COURSES, response.body().getData());
                    view.showSelectableCourses(getMyCourse());
                } else {
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.hideSelectProgress();
                view.onPaidCoursesEmpty();
            }
        });
    }

    /** Loads the signed-in user's purchased courses into MY_COURSE_LIST and shows them. */
    public void fetchMyCourses(CourseSelectView view) {
        fetchMy(ApiClient.getInstance().getApi().getMyCourses(loginSession.getUserId()), view);
    }

    /** As fetchMyCourses, for one class (exam). */
    public void fetchMyCoursesByClass(int classId, CourseSelectView view) {
        fetchMy(ApiClient.getInstance().getApi().getMyCoursesByExam(loginSession.getUserId(), classId), view);
    }

    /** The purchased courses of the last fetch. */
    public List<CourseModel> getMyCourse() {
        return readCourses(KEY_MY_COURSES);
    }

    /** True when the user has bought at least one course. */
    public boolean isMyCoursePresent() {
        return !AppUtils.isNullOrEmpty(getMyCourse());
    }

    /** Loads the subscription courses into SUBSCRIPTION_COURSE_LIST and shows them as options. */
    public void fetchSubscriptionCourses(final CourseSelectView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getSubscriptionCourses().enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                view.hideSelectProgress();
                if (sessionExpired(response, view)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    writeCourses(KEY_SUBSCRIPTION_COURSES, response.body().getData());
                    view.showCourseOptions(getSubscriptionCourses());
                } else {
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.hideSelectProgress();
                view.onPaidCoursesEmpty();
            }
        });
    }

    public List<CourseModel> getSubscriptionCourses() {
        return readCourses(KEY_SUBSCRIPTION_COURSES);
    }

    public List<CourseModel> getSubcriptionCategoryCourses(String category) {
        return ofCategory(getSubscriptionCourses(), category);
    }

    /** Loads the free courses and shows them. */
    public void fetchFreeCourseList(final CourseSelectView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getFreeCourses().enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                view.hideSelectProgress();
                if (response.isSuccessful() && response.body() != null && !AppUtils.isNullOrEmpty(response.body().getData())) {
                    view.showSelectableCourses(response.body().getData());
                } else {
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.hideSelectProgress();
                view.onPaidCoursesEmpty();
            }
        });
    }

    /** The featured courses of the last fetch, for the home screen. */
    public List<CourseModel> getFeaturedNormalCourses() {
        return readCourses(KEY_FEATURED_COURSES);
    }

    /** Loads the featured courses into FEATURED_NORMAL_COURSE_LIST and shows them on the home screen. */
    public void getFeaturedNormalCourses(final HomeFragment2 fragment) {
        if (!isOnline()) {
            return;
        }
        ApiClient.getInstance().getApi().getFeaturedCourses("0").enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    writeCourses(KEY_FEATURED_COURSES, response.body().getData());
                    fragment.showFeaturedCourses(getFeaturedNormalCourses());
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }

    // ------------------------------------------------------------------ teachers

    private void fetchTeacherPaid(Call<TeacherPaidCourseResponseModel> call, final TeacherPaidCourseView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        call.enqueue(new Callback<TeacherPaidCourseResponseModel>() {
            @Override
            public void onResponse(Call<TeacherPaidCourseResponseModel> call, Response<TeacherPaidCourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isNullOrEmpty(response.body().getData())) {
                    teacherPaidCourses = response.body().getData();
                    view.showPaidCourses(teacherPaidCourses);
                } else {
                    teacherPaidCourses = new ArrayList<>();
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<TeacherPaidCourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.onPaidCoursesEmpty();
            }
        });
    }

    /** Loads a teacher's paid courses. */
    public void fetchAllCoursesByTeacherId(TeacherPaidCourseView view, String teacherId) {
        fetchTeacherPaid(ApiClient.getInstance().getApi().getTeacherPaidCoursesByTeacher(teacherId), view);
    }

    /** Loads paid courses from the endpoint a teacher screen names. */
    public void fetchAllCoursesByParam(TeacherPaidCourseView view, String endpoint) {
        fetchTeacherPaid(ApiClient.getInstance().getApi().getTeacherPaidCourses(endpoint), view);
    }

    public List<TeacherPaidCourseModel> getAllTeacherPaidCourse() {
        return teacherPaidCourses;
    }

    /** Loads the courses of an instructor (teacher) into the instructor screen. */
    public void getInstructorCourses(final CourseSelectView view, String teacherId) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getCoursesByTeacher(teacherId).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isNullOrEmpty(response.body().getData())) {
                    view.showSelectableCourses(response.body().getData());
                } else {
                    view.onPaidCoursesEmpty();
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.onPaidCoursesEmpty();
            }
        });
    }

    /** Loads the teachers (instructors) list. */
    public void fetchInstructors(final app.ui.callback.InstructorListView view) {
        if (!isOnline()) {
            view.showInstructors(new ArrayList<InstructorDataItem>());
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().getInstructors("0").enqueue(new Callback<com.tornevo.core.model.InstructorResponseModel>() {
            @Override
            public void onResponse(Call<com.tornevo.core.model.InstructorResponseModel> call, Response<com.tornevo.core.model.InstructorResponseModel> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showInstructors(response.body().getData());
                } else {
                    view.showInstructors(new ArrayList<InstructorDataItem>());
                }
            }

            @Override
            public void onFailure(Call<com.tornevo.core.model.InstructorResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.showInstructors(new ArrayList<InstructorDataItem>());
            }
        });
    }

    /** Keeps the tapped instructor under SELECTED_INSTRUCTOR. */
    public void setSelectedInstructor(InstructorDataItem instructor) {
        prefs.edit().putString(KEY_SELECTED_INSTRUCTOR, new Gson().toJson(instructor)).apply();
    }

    /** Puts the selected instructor's name and picture in the instructor screen's header. */
    public void getSelectedInstructor(InstructorFragment fragment) {
        InstructorDataItem instructor = new Gson().fromJson(prefs.getString(KEY_SELECTED_INSTRUCTOR, null), InstructorDataItem.class);
        if (instructor == null) {
            return;
        }
        if (fragment.nameText != null) {
            fragment.nameText.setText(instructor.getName());
        }
        if (fragment.pictureView != null && fragment.getContext() != null && !AppUtils.isNullOrEmpty(instructor.getPicture())) {
            Glide.with(fragment.getContext()).load(instructor.getPicture()).into(fragment.pictureView);
        }
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        prefs.edit().putString(KEY_SELECTED_TEACHER_COURSE, new Gson().toJson(course)).apply();
    }

    /** Hands the selected teacher course to its detail screen. */
    public void getSelectedTeacherCourse(CourseDetailView view) {
        TeacherPaidCourseModel course = new Gson().fromJson(prefs.getString(KEY_SELECTED_TEACHER_COURSE, null), TeacherPaidCourseModel.class);
        if (course != null) {
            view.showCourseDetails(course);
        }
    }

    // ------------------------------------------------------------------ Google Drive courses

    /**
     * Every Google Drive course; fetched on the first call and when refresh is true. The Drive
     * categories are cached under ALL_GD_CATEGORIES_LIST along the way.
     */
    public LiveData<GoogleDriveCourseListResponse> getAllGDCourses(boolean refresh) {
        if (refresh || driveCourseData.getValue() == null) {
            loadDriveCourses();
            loadDriveCategories();
        }
        return driveCourseData;
    }

    private void loadDriveCourses() {
        if (!isOnline()) {
            driveCourseData.setValue(driveCourseData.getValue());
            return;
        }
        ApiClient.getInstance().getApi().getGoogleDriveCourses().enqueue(new Callback<GoogleDriveCourseListResponse>() {
            @Override
            public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    driveCourses = response.body().getData() == null ? new ArrayList<GoogleDriveCourseModel>() : response.body().getData();
                    driveCourseData.setValue(response.body());
                } else {
                    driveCourseData.setValue(driveCourseData.getValue());
                }
            }

            @Override
            public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                Logger2.logError(t);
                driveCourseData.setValue(driveCourseData.getValue());
            }
        });
    }

    /** Loads the Drive course categories into ALL_GD_CATEGORIES_LIST. */
    public void fetchGDCategories() {
        loadDriveCategories();
    }

    private void loadDriveCategories() {
        if (!isOnline()) {
            return;
        }
        ApiClient.getInstance().getApi().getGoogleDriveCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    prefs.edit().putString(KEY_GD_CATEGORIES, new Gson().toJson(response.body().getData())).apply();
                }
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }

    /** The Drive subcategories of an exam category. */
    public LiveData<CourseSubCategoryResponse> getGDCategory(String category) {
        final MutableLiveData<CourseSubCategoryResponse> data = new MutableLiveData<>();
        if (!isOnline()) {
            return data;
        }
        ApiClient.getInstance().getApi().getGoogleDriveSubCategories(category).enqueue(new Callback<CourseSubCategoryResponse>() {
            @Override
            public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                Logger2.logError(t);
            }
        });
        return data;
    }

    /** The Drive courses of one subcategory ("All" gives every course). */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(final String subCategory) {
        if (!isOnline()) {
            driveSubCategoryData.setValue(filterDrive(driveCourses, subCategory));
            return driveSubCategoryData;
        }
        ApiClient.getInstance().getApi().getGoogleDriveCourses().enqueue(new Callback<GoogleDriveCourseListResponse>() {
            @Override
            public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    driveCourses = response.body().getData();
                }
                driveSubCategoryData.setValue(filterDrive(driveCourses, subCategory));
            }

            @Override
            public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                Logger2.logError(t);
                driveSubCategoryData.setValue(filterDrive(driveCourses, subCategory));
            }
        });
        return driveSubCategoryData;
    }

    private static List<GoogleDriveCourseModel> filterDrive(List<GoogleDriveCourseModel> courses, String subCategory) {
        if (AppUtils.isNullOrEmpty(subCategory) || "All".equalsIgnoreCase(subCategory)) {
            return new ArrayList<>(courses);
        }
        List<GoogleDriveCourseModel> result = new ArrayList<>();
        for (GoogleDriveCourseModel course : courses) {
            if (AppUtils.matchesCategory(course.getSubExamCategory(), subCategory)) {
                result.add(course);
            }
        }
        return result;
    }

    /** Loads a teacher's Drive courses. */
    public void fetchAllGDCoursesbyTeacherId(final DriveCourseView view, String teacherId) {
        if (!isOnline()) {
            view.onDriveEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getGoogleDriveCoursesByTeacher(teacherId).enqueue(new Callback<GoogleDriveCourseListResponse>() {
            @Override
            public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isNullOrEmpty(response.body().getData())) {
                    teacherDriveCourses = response.body().getData();
                    view.showDriveCourses(teacherDriveCourses);
                } else {
                    teacherDriveCourses = new ArrayList<>();
                    view.onDriveEmpty();
                }
            }

            @Override
            public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                Logger2.logError(t);
                view.onDriveEmpty();
            }
        });
    }

    public List<GoogleDriveCourseModel> getAllTeacherGDCourse() {
        return teacherDriveCourses;
    }

    public void setSelectedGDCourse(GoogleDriveCourseModel course) {
        prefs.edit().putString(KEY_SELECTED_GD_COURSE, new Gson().toJson(course)).apply();
    }

    /** Gives the Drive course detail screen the selected Drive course. */
    public void getSelectedGDCourse(GoogleDriveCourseDetailFragment fragment) {
        GoogleDriveCourseModel course = new Gson().fromJson(prefs.getString(KEY_SELECTED_GD_COURSE, null), GoogleDriveCourseModel.class);
        if (course != null) {
            fragment.driveCourse = course;
        }
    }

    // ------------------------------------------------------------------ selected course

    /** Keeps the tapped course under SELECTED_COURSE for the detail and purchased-course screens. */
    public void setSelectedCourse(CourseModel course) {
        AppUtils.storeSelectedCourse(getApplication(), course);
    }

    public CourseModel getSelectedCourseModel() {
        return new Gson().fromJson(prefs.getString(AppUtils.KEY_SELECTED_COURSE, null), CourseModel.class);
    }

    /** Hands the selected course to its detail screen. */
    public void getSelectedCourse(CourseDetailView2 view) {
        CourseModel course = getSelectedCourseModel();
        if (course != null) {
            view.showCourse(course);
        }
    }

    /** Loads one course for the slider course screen (by its id) and hands it to the screen. */
    public void getSliderCourseById(String courseId, final CourseDetailView2 view) {
        if (!isOnline() || AppUtils.isNullOrEmpty(courseId)) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("id", courseId);
        view.onRetry();
        ApiClient.getInstance().getApi().getSliderCourseById(params).enqueue(new Callback<com.tornevo.core.model.SliderCourseResponse>() {
            @Override
            public void onResponse(Call<com.tornevo.core.model.SliderCourseResponse> call, Response<com.tornevo.core.model.SliderCourseResponse> response) {
                view.showProgress();
                if (sessionExpired(response, view)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && !AppUtils.isNullOrEmpty(response.body().getData())) {
                    view.showCourse(response.body().getData().get(0));
                } else {
                    toast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<com.tornevo.core.model.SliderCourseResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                toast(t.getMessage());
            }
        });
    }

    // ------------------------------------------------------------------ prices and payment

    /**
     * The course price with the selected study material and book added, as text; for example a
     * 1000 course with a 200 study material gives "1200".
     */
    public String getFullPrice(CourseModel course, int isStudyMaterialSelected, int isBookSelected) {
        double total = parse(course.getPrice());
        if (isStudyMaterialSelected == 1 && course.getStudyMaterial() != null) {
            total += parse(course.getStudyMaterial().getPrice());
        }
        if (isBookSelected == 1 && course.getBookModel() != null) {
            total += parse(course.getBookModel().getPrice());
        }
        return AppUtils.toAmountString(total);
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(AppUtils.nullToEmpty(amount).replace("EMI - ", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The amount the payment services take for a price in rupees: paise, as whole-number text. */
    public String getTransactionPrice(String price) {
        return String.valueOf(Math.round(parse(price) * 100));
    }

    /**
     * Starts the purchase of a course from its detail screen. Mode 1 pays through Paytm (the
     * screen asks for a checksum); any other mode goes through the app's checkout.
     */
    public void callPaymentApi(CourseDetailView2 view, CourseModel course, int mode, int isStudyMaterialSelected, int isBookSelected) {
        rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        if (mode == 1) {
            view.onCourseFailed();
        } else {
            view.showCourseProgress();
        }
    }

    /** As callPaymentApi for a teacher's paid course. */
    public void callPaymentApi(CourseDetailView view, TeacherPaidCourseModel course, int mode, int isStudyMaterialSelected, int isBookSelected) {
        rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTestSeriesId(), PurchaseType.Course);
        if (mode == 1) {
            view.generatePaymentChecksum();
        } else {
            view.enrollTeacherCourse();
        }
    }

    /** As callPaymentApi for a Google Drive course; the host activity takes the payment. */
    public void callPaymentApi(GoogleDriveCourseDetailFragment fragment, GoogleDriveCourseModel course, int mode, int isStudyMaterialSelected, int isBookSelected) {
        rememberPurchase(course.getTitle(), course.getId(), course.getThumbnail(), "", PurchaseType.Course);
        if (fragment.getActivity() instanceof app.listeners.PaymentActivity) {
            app.listeners.PaymentActivity activity = (app.listeners.PaymentActivity) fragment.getActivity();
            activity.paymentViewModel.callPaymentApi(activity, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                    course.getTitle(), getTransactionPrice(course.getPrice()), activity, 0, isStudyMaterialSelected, isBookSelected);
        }
    }

    /** Buys an item through the activity's checkout (the activity's own payment view model). */
    public void callPaymentApi(app.ui.callback.CourseCallbacks view, int itemId, int itemType, String description, String transactionPrice,
                               android.app.Activity activity, int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        PaymentViewModel payment = activity instanceof app.listeners.PaymentActivity
                ? ((app.listeners.PaymentActivity) activity).paymentViewModel : new PaymentViewModel(getApplication());
        payment.callPaymentApi(view, itemId, itemType, description, transactionPrice, activity, isExtended, isStudyMaterialSelected, isBookSelected);
    }

    /** As callPaymentApi for a store item, bought without study material or books. */
    public void callPaymentApi(app.ui.callback.CourseCallbacks view, int itemId, int itemType, String description, String transactionPrice,
                               android.app.Activity activity, int isExtended) {
        callPaymentApi(view, itemId, itemType, description, transactionPrice, activity, isExtended, 0, 0);
    }

    /** As callPaymentApi for a course (a combo is bought as one). */
    public void callPaymentApi(app.ui.callback.CourseCallbacks view, int itemId, String transactionPrice, android.app.Activity activity,
                               int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        callPaymentApi(view, itemId, PurchaseType.Course.getKey(), "", transactionPrice, activity, isExtended, isStudyMaterialSelected, isBookSelected);
    }

    /** Buys the course of the demo video screen (price in rupees) through its host's checkout. */
    public void callPaymentApi(app.ui.VideoCourseDetailFragment fragment, String courseId, int isExtended, String price, int isStudyMaterialSelected) {
        if (!(fragment.getActivity() instanceof app.listeners.PaymentActivity)) {
            return;
        }
        app.listeners.PaymentActivity host = (app.listeners.PaymentActivity) fragment.getActivity();
        CourseModel course = fragment.courseModel;
        if (course != null) {
            rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        }
        host.paymentViewModel.callPaymentApi(fragment, Integer.parseInt(courseId), PurchaseType.Course.getKey(),
                course == null ? "" : course.getCourseName(), host.paymentViewModel.getTransactionPrice(price), host, isExtended,
                isStudyMaterialSelected, 0);
    }

    /** Buys the course from the screen that shows it. */
    public void callPaymentApi(app.listeners.PaymentActivity host, CourseModel course, int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        if (course == null) {
            return;
        }
        rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        host.paymentViewModel.callPaymentApi(host, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                host.paymentViewModel.getTransactionPrice(getFullPrice(course, isStudyMaterialSelected, isBookSelected)), host, isExtended,
                isStudyMaterialSelected, isBookSelected);
    }

    private void rememberPurchase(String title, String id, String image, String testId, PurchaseType type) {
        AppUtils.savePurchaseNotification(getApplication(), new PurchaseNotificationModel(title, id, image, testId, type));
    }

    /**
     * Enrols the user in a free course (the course id comes as the message of the view's toast
     * signal). The view hears the transaction-successful signal when the server took it.
     */
    public void buyCourseForFree(final BaseView view, final String courseId) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        String folderCourse = "0";
        CourseModel course = findCourse(courseId);
        if (course != null) {
            folderCourse = "1".equals(course.getFolderWiseCourse()) ? "1" : "0";
            rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(),
                    "1".equals(folderCourse) ? PurchaseType.FolderCourse : PurchaseType.Course);
        }
        final String itemType = String.valueOf("1".equals(folderCourse) ? PurchaseType.FolderCourse.getKey() : PurchaseType.Course.getKey());
        view.onRetry();
        ApiClient.getInstance().getApi().addFreeCourseToPurchases(itemType, courseId, folderCourse).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                view.showProgress();
                if (sessionExpired(response, view)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    view.onSessionExpired();
                } else {
                    toast(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                toast(t.getMessage());
            }
        });
    }

    private CourseModel findCourse(String courseId) {
        List<CourseModel> all = new ArrayList<>(getAllCourse());
        all.addAll(getMyCourse());
        all.addAll(getSubscriptionCourses());
        CourseModel selected = getSelectedCourseModel();
        if (selected != null) {
            all.add(selected);
        }
        for (CourseModel course : all) {
            if (course != null && course.getId() != null && course.getId().equals(courseId)) {
                return course;
            }
        }
        return null;
    }

    /** Checks a coupon for an item; the view hears the discount, or null when it is not valid. */
    public void discount(final PaymentResultView view, DiscountRequestModel request) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.showLoading();
        ApiClient.getInstance().getApi().getDiscountCoupon(request.getCouponCode(), loginSession.getUserId(), request.getItemType(), request.getItemId())
                .enqueue(new Callback<DiscountResponseModel>() {
                    @Override
                    public void onResponse(Call<DiscountResponseModel> call, Response<DiscountResponseModel> response) {
                        view.hideLoading();
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            view.onDiscountResult(response.body().getData());
                        } else {
                            view.onDiscountResult(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<DiscountResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        view.hideLoading();
                        view.onDiscountResult(null);
                    }
                });
    }

    // ------------------------------------------------------------------ demo

    /** Asks for a demo of a course; the detail screen then shows the OTP dialog. */
    public void requestDemo(final CourseDetailView2 view, String courseId, String phone) {
        sendDemoRequest(courseId, phone, new Runnable() {
            @Override
            public void run() {
                view.onCourseRetry();
            }
        });
    }

    /** As requestDemo, from the teacher course detail screen. */
    public void requestDemo(final CourseDetailView view, String courseId, String phone) {
        sendDemoRequest(courseId, phone, new Runnable() {
            @Override
            public void run() {
                view.showOtpDialog();
            }
        });
    }

    /** As requestDemo, from the Drive course screen: the server's answer is shown. */
    public void requestDemo(GoogleDriveCourseDetailFragment fragment, String courseId, String phone) {
        sendDemoRequest(courseId, phone, new Runnable() {
            @Override
            public void run() {
                toast(getApplication().getString(R.string.request_success));
            }
        });
    }

    /**
     * Asks the server to grant the user access to the course; the server's answer is shown. The
     * caller has already disabled its button, so nothing else changes on screen.
     */
    public void itemAccessRequests(app.ui.VideoCourseDetailFragment fragment, CourseModel course) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().postItemAccessRequest(new com.tornevo.core.model.ItemAccessRequestModel(
                        loginSession.getUserId(), String.valueOf(PurchaseType.Course.getKey()), course.getId()))
                .enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            toast(getApplication().getString(R.string.request_success));
                        } else {
                            toast(response.body() != null ? response.body().getMessage() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        toast(t.getMessage());
                    }
                });
    }

    private void sendDemoRequest(String courseId, String phone, final Runnable onSent) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().requestDemo(loginSession.getUserId(), courseId, String.valueOf(PurchaseType.Course.getKey()), phone)
                .enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            onSent.run();
                        } else {
                            toast(response.body() != null ? response.body().getMessage() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        toast(t.getMessage());
                    }
                });
    }

    /** Checks the demo OTP; once it is right the OTP dialog closes. */
    public void requestDemoVerification(final CourseDetailView2 view, String courseId, String otp, androidx.fragment.app.FragmentActivity activity) {
        sendDemoVerification(courseId, otp, new Runnable() {
            @Override
            public void run() {
                view.showCourseEmpty();
            }
        });
    }

    /** As requestDemoVerification from a screen without an activity to hand. */
    public void requestDemoVerification(final CourseDetailView2 view, String courseId, String otp) {
        requestDemoVerification(view, courseId, otp, null);
    }

    /** As requestDemoVerification, from the teacher course detail screen. */
    public void requestDemoVerification(final CourseDetailView view, String courseId, String otp) {
        sendDemoVerification(courseId, otp, new Runnable() {
            @Override
            public void run() {
                view.closeOtpAndFinish();
            }
        });
    }

    /** As requestDemoVerification, from the drive course detail screen; the answer shows as a toast. */
    public void requestDemoVerification(GoogleDriveCourseDetailFragment fragment, String courseId, String otp) {
        sendDemoVerification(courseId, otp, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void sendDemoVerification(String courseId, String otp, final Runnable onVerified) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().verifyDemoRequest(loginSession.getUserId(), courseId, String.valueOf(PurchaseType.Course.getKey()), otp)
                .enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            onVerified.run();
                        }
                        toast(response.body() != null ? response.body().getMessage() : response.message());
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        toast(t.getMessage());
                    }
                });
    }
}
