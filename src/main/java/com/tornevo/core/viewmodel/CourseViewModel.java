/*
 * Each fetch first checks connectivity, then hands a retrofit2 Call to the inherited load together
 * with a test of the answer body and the steps for accepted and rejected answers. Those steps do
 * one of three things: write the list as Gson JSON into shared preferences, fill a LiveData or
 * public list field, or call back into a screen interface. Readers such as getAllCourse and
 * getMyCourse decode those preference entries, so they return what the last accepted fetch stored
 * and can be used without a new request. Selected items are stored the same way, and a setter must
 * run before its getter or the getter does nothing. Purchase methods save a purchase notification,
 * then hand the checkout to the host activity's PaymentViewModel.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import app.api.ApiClient;
import app.billing.ApiVersionCache;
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

/**
 * Courses of the catalogue: all courses, categories and subcategories, my courses, subscription and
 * free courses, a teacher's courses, Google Drive courses, the selected course (kept in
 * preferences so every screen sees the same one), demo requests, free enrolment and coupons. Lists
 * are cached in preferences, so a screen can draw them at once while a new fetch runs.
 */
public class CourseViewModel extends CourseListViewModel {

    /**
     * Preference keys under which lists and selections are kept as JSON; writeCourses, readCourses
     * and the direct prefs edits below share them, so renaming one leaves earlier stored data
     * unread.
     */
    private static final String KEY_ALL_COURSES = "ALL_COURSE_LIST";
    private static final String KEY_MY_COURSES = "MY_COURSE_LIST";
    private static final String KEY_SUBSCRIPTION_COURSES = "SUBSCRIPTION_COURSE_LIST";
    private static final String KEY_STUDY_PASS_COURSES = "STUDY_PASS_COURSE_LIST";
    private static final String KEY_FEATURED_COURSES = "FEATURED_NORMAL_COURSE_LIST";
    private static final String KEY_CATEGORIES = "ALL_CATEGORIES_LIST";
    private static final String KEY_CATEGORIZED = "ALL_CATEGORIZED_COURSE_LIST";
    private static final String KEY_GD_CATEGORIES = "ALL_GD_CATEGORIES_LIST";
    private static final String KEY_SELECTED_INSTRUCTOR = "SELECTED_INSTRUCTOR";
    private static final String KEY_SELECTED_TEACHER_COURSE = "SELECTED_TEACHER_COURSE";
    private static final String KEY_SELECTED_GD_COURSE = "SELECTED_GD_COURSE";
    /**
     * Names given to ApiVersionCache.applyNewVersion once the course list or the category list has
     * been stored.
     */
    private static final String COURSE_LIST_VERSION = "NORMAL_COURSE_LIST_API_VERSION";
    private static final String COURSE_CATEGORY_VERSION = "NORMAL_COURSE_CATEGORY_API_VERSION";

    /**
     * Source of the user id sent with the user-specific requests: my courses, study pass courses,
     * coupons, demos and access requests.
     */
    public final LoginSessionPrefs loginSession;

    /** A teacher's paid courses from the last fetch. */
    public List<TeacherPaidCourseModel> teacherPaidCourses = new ArrayList<>();
    /** A teacher's Google Drive courses from the last fetch. */
    public List<GoogleDriveCourseModel> teacherDriveCourses = new ArrayList<>();
    /** Every Google Drive course from the last fetch. */
    public List<GoogleDriveCourseModel> driveCourses = new ArrayList<>();

    /**
     * Backs getAllGDCourses, whose first call fetches because the value is still null; offline or
     * on a rejected answer the current value is set again, which still notifies observers.
     */
    private final MutableLiveData<GoogleDriveCourseListResponse> driveCourseData = new MutableLiveData<>();
    /**
     * One LiveData for every getGDSubCategorizedList call, so observers of an earlier call also
     * receive the result of the latest one.
     */
    private final MutableLiveData<List<GoogleDriveCourseModel>> driveSubCategoryData = new MutableLiveData<>();

    public CourseViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** As load, for a request the server answers with a message: a refusal or a failure shows it as a toast. */
    private <T> void send(Call<T> call, Runnable onAnswer, BaseView sessionView, Predicate<T> accepted, Consumer<T> onAccepted,
                          final Function<T, String> message) {
        // On a refusal the body's message is used when there is a body, otherwise the HTTP status
        // message of the Response; a failure toasts the throwable's message.
        load(call, onAnswer, sessionView, accepted, onAccepted,
                response -> toast(response.body() != null ? message.apply(response.body()) : response.message()),
                t -> toast(t.getMessage()));
    }

    /**
     * A null or empty category returns the same list object unfiltered; any other category builds
     * a new list of the courses whose exam category passes AppUtils.matchesCategory.
     */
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
        // The progress is hidden here because no request will run the hide step that load would
        // otherwise receive.
        if (!isOnline()) {
            view.hideSelectProgress();
            view.onPaidCoursesEmpty();
            return;
        }
        // The view doubles as the session view, and a body with null data goes to
        // onPaidCoursesEmpty without touching the cache.
        load(ApiClient.getInstance().getApi().getCourses(), () -> view.hideSelectProgress(), view, body -> body.getData() != null, body -> {
            writeCourses(KEY_ALL_COURSES, body.getData());
            // The version is applied only after the list is stored, so the recorded version and
            // the cached list change together.
            new ApiVersionCache(getApplication()).applyNewVersion(COURSE_LIST_VERSION);
            // The view is fed from the cache just written, the same list later getAllCourse and
            // getCategoryCourses calls return.
            view.showSelectableCourses(getAllCourse());
        }, () -> view.onPaidCoursesEmpty());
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
            // Offline, the LiveData still gets a value, an empty list, just as a rejected answer
            // does.
            classCourses.setValue(new ArrayList<CourseModel>());
            return;
        }
        // The category filter runs on the fresh answer, and nothing from this fetch is stored in
        // preferences.
        load(ApiClient.getInstance().getApi().getCoursesByExam(classId), null, null, body -> body.getData() != null,
                body -> classCourses.setValue(ofCategory(body.getData(), category)),
                () -> classCourses.setValue(new ArrayList<CourseModel>()));
    }

    /** Loads the courses of a study pass teacher that the user can open. */
    public void fetchStackedCourses(final CourseSelectView view, String apiUrl, String teacherId) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // An empty apiUrl falls back to the user-specific study pass endpoint with the teacher id;
        // otherwise the given address is called with the same teacher id.
        Call<CourseResponseModel> call = AppUtils.isNullOrEmpty(apiUrl)
                ? ApiClient.getInstance().getApi().getBharatStudyCoursesByTeacher(loginSession.getUserId(), teacherId)
                : ApiClient.getInstance().getApi().getCourseByUrlAndTeacher(apiUrl, teacherId);
        load(call, () -> view.hideSelectProgress(), view, body -> body.getData() != null, body -> {
            // Stored so getStudyPassCategoryCourses can filter this list later without a request.
            writeCourses(KEY_STUDY_PASS_COURSES, body.getData());
            view.showSelectableCourses(body.getData());
        }, () -> view.onPaidCoursesEmpty());
    }

    /** The cached courses of one exam category; all courses for an empty category. */
    public List<CourseModel> getCategoryCourses(String category) {
        return ofCategory(getAllCourse(), category);
    }

    /** The selected study pass's courses of one category (of its last fetchStackedCourses). */
    public List<CourseModel> getStudyPassCategoryCourses(String category) {
        return ofCategory(readCourses(KEY_STUDY_PASS_COURSES), category);
    }

    /** Loads the course categories into ALL_CATEGORIES_LIST. */
    public void fetchCategories() {
        // Offline the stored categories are left as they were, so getCourseCategoriesFromCache
        // keeps returning the previous list.
        if (!isOnline()) {
            return;
        }
        load(ApiClient.getInstance().getApi().getCourseCategories(), null, null, body -> body.getData() != null, body -> {
            // Written directly instead of through writeCourses because the items are
            // CourseCategoryItem, not CourseModel.
            prefs.edit().putString(KEY_CATEGORIES, new Gson().toJson(body.getData())).apply();
            new ApiVersionCache(getApplication()).applyNewVersion(COURSE_CATEGORY_VERSION);
        }, null);
    }

    /** The categories of the last fetchCategories (empty when none were loaded). */
    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        // With no stored entry Gson is given a null string and returns null, which becomes a new
        // empty list below.
        List<CourseCategoryItem> list = new Gson().fromJson(prefs.getString(KEY_CATEGORIES, null), new TypeToken<List<CourseCategoryItem>>() {
        }.getType());
        return list == null ? new ArrayList<CourseCategoryItem>() : list;
    }

    /** The subcategories of an exam category; the value stays null when the request fails. */
    public LiveData<CourseSubCategoryResponse> getCategory(String category) {
        return subCategories(ApiClient.getInstance().getApi().getCourseSubCategories(category));
    }

    /** The subcategories that call loads; the value stays null when the request fails. */
    private LiveData<CourseSubCategoryResponse> subCategories(Call<CourseSubCategoryResponse> call) {
        // A new LiveData for each call, so each caller observes only its own request.
        final MutableLiveData<CourseSubCategoryResponse> data = new MutableLiveData<>();
        if (!isOnline()) {
            // Offline the returned LiveData never receives a value.
            return data;
        }
        // The test accepts every body, so whatever body load passes on becomes the value, even one
        // with empty data.
        load(call, null, null, body -> true, data::setValue, null);
        return data;
    }

    /**
     * Loads the categories with their courses into ALL_CATEGORIZED_COURSE_LIST and tells the view
     * to redraw (from the cache when the request fails).
     */
    public void fetchCategorizedCourseList(final CategorizedCourseView view) {
        // Offline the view redraws from what is already stored under ALL_CATEGORIZED_COURSE_LIST.
        if (!isOnline()) {
            view.showCategorizedCourses();
            return;
        }
        load(ApiClient.getInstance().getApi().getMultipleCourseCategories(), null, null, body -> body.getData() != null, body -> {
            // The cache is written before the view is told, since showCategorizedCourses receives
            // no data of its own.
            prefs.edit().putString(KEY_CATEGORIZED, new Gson().toJson(body.getData())).apply();
            view.showCategorizedCourses();
        }, () -> view.showCategorizedCourses());
    }

    /** Loads the categories of a study pass from its own address. */
    public void fetchStackedCategories(String apiUrl, final CategoryCallback callback) {
        // A missing address is treated like being offline: the callback gets an empty list and no
        // request is made.
        if (!isOnline() || AppUtils.isNullOrEmpty(apiUrl)) {
            callback.showCategories(new ArrayList<CourseCategoryItem>());
            return;
        }
        load(ApiClient.getInstance().getApi().getStudyPassContentByUrl(apiUrl), null, null, body -> body.getData() != null,
                body -> callback.showCategories(body.getData()), () -> callback.showCategories(new ArrayList<CourseCategoryItem>()));
    }

    // ------------------------------------------------------------------ my, subscription, free

    private void fetchMy(Call<CourseResponseModel> call, final CourseSelectView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // Unlike fetchAllCourses, every body is accepted here, so even an answer without data
        // overwrites MY_COURSE_LIST.
        load(call, () -> view.hideSelectProgress(), view, body -> true, body -> {
            writeCourses(KEY_MY_COURSES, body.getData());
            view.showSelectableCourses(getMyCourse());
        }, () -> view.onPaidCoursesEmpty());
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
        // Reads only the cache, so it reflects the last my-courses fetch, whether by class or not.
        return !AppUtils.isNullOrEmpty(getMyCourse());
    }

    /** Loads the subscription courses into SUBSCRIPTION_COURSE_LIST and shows them as options. */
    public void fetchSubscriptionCourses(final CourseSelectView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // Every body is accepted and stored, and the list goes to showCourseOptions rather than
        // showSelectableCourses.
        load(ApiClient.getInstance().getApi().getSubscriptionCourses(), () -> view.hideSelectProgress(), view, body -> true, body -> {
            writeCourses(KEY_SUBSCRIPTION_COURSES, body.getData());
            view.showCourseOptions(getSubscriptionCourses());
        }, () -> view.onPaidCoursesEmpty());
    }

    /**
     * The subscription courses stored by the last fetchSubscriptionCourses.
     */
    public List<CourseModel> getSubscriptionCourses() {
        return readCourses(KEY_SUBSCRIPTION_COURSES);
    }

    /**
     * Subscription courses of one exam category; an empty category gives all of them.
     */
    public List<CourseModel> getSubcriptionCategoryCourses(String category) {
        return ofCategory(getSubscriptionCourses(), category);
    }

    /** Loads the free courses and shows them. */
    public void fetchFreeCourseList(final CourseSelectView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // Free courses are shown straight from the answer and never cached; an empty list is
        // treated as a rejection and reaches onPaidCoursesEmpty, and no session view is passed.
        load(ApiClient.getInstance().getApi().getFreeCourses(), () -> view.hideSelectProgress(), null,
                body -> !AppUtils.isNullOrEmpty(body.getData()), body -> view.showSelectableCourses(body.getData()),
                () -> view.onPaidCoursesEmpty());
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
        // Every body is accepted, and the fragment is fed from the cache just written.
        load(ApiClient.getInstance().getApi().getFeaturedCourses("0"), null, null, body -> true, body -> {
            writeCourses(KEY_FEATURED_COURSES, body.getData());
            fragment.showFeaturedCourses(getFeaturedNormalCourses());
        }, null);
    }

    // ------------------------------------------------------------------ teachers

    private void fetchTeacherPaid(Call<TeacherPaidCourseResponseModel> call, final TeacherPaidCourseView view) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        load(call, null, null, body -> !AppUtils.isNullOrEmpty(body.getData()), body -> {
            // Kept in a field, not in preferences, so getAllTeacherPaidCourse has the list only
            // for the life of this view model.
            teacherPaidCourses = body.getData();
            view.showPaidCourses(teacherPaidCourses);
        }, response -> {
            teacherPaidCourses = new ArrayList<>();
            view.onPaidCoursesEmpty();
        }, t -> view.onPaidCoursesEmpty());
    }

    /** Loads a teacher's paid courses. */
    public void fetchAllCoursesByTeacherId(TeacherPaidCourseView view, String teacherId) {
        fetchTeacherPaid(ApiClient.getInstance().getApi().getTeacherPaidCoursesByTeacher(teacherId), view);
    }

    /** Loads paid courses from the endpoint a teacher screen names. */
    public void fetchAllCoursesByParam(TeacherPaidCourseView view, String endpoint) {
        fetchTeacherPaid(ApiClient.getInstance().getApi().getTeacherPaidCourses(endpoint), view);
    }

    /**
     * Returns the field itself, so a caller that changes the list changes what later callers see.
     */
    public List<TeacherPaidCourseModel> getAllTeacherPaidCourse() {
        return teacherPaidCourses;
    }

    /** Loads the courses of an instructor (teacher) into the instructor screen. */
    public void getInstructorCourses(final CourseSelectView view, String teacherId) {
        if (!isOnline()) {
            view.onPaidCoursesEmpty();
            return;
        }
        // Shown from the answer without caching; an empty list goes to onPaidCoursesEmpty.
        load(ApiClient.getInstance().getApi().getCoursesByTeacher(teacherId), null, null,
                body -> !AppUtils.isNullOrEmpty(body.getData()), body -> view.showSelectableCourses(body.getData()),
                () -> view.onPaidCoursesEmpty());
    }

    /** Loads the teachers (instructors) list. */
    public void fetchInstructors(final app.ui.callback.InstructorListView view) {
        if (!isOnline()) {
            view.showInstructors(new ArrayList<InstructorDataItem>());
            return;
        }
        // onRetry runs before the request starts, and view::showProgress is what load receives as
        // its answer step.
        view.onRetry();
        load(ApiClient.getInstance().getApi().getInstructors("0"), view::showProgress, null, body -> body.getData() != null,
                body -> view.showInstructors(body.getData()), () -> view.showInstructors(new ArrayList<InstructorDataItem>()));
    }

    /** Keeps the tapped instructor under SELECTED_INSTRUCTOR. */
    public void setSelectedInstructor(InstructorDataItem instructor) {
        // A null instructor is written as Gson's JSON null, which getSelectedInstructor decodes
        // back to null and ignores.
        prefs.edit().putString(KEY_SELECTED_INSTRUCTOR, new Gson().toJson(instructor)).apply();
    }

    /** Puts the selected instructor's name and picture in the instructor screen's header. */
    public void getSelectedInstructor(InstructorFragment fragment) {
        // Until setSelectedInstructor has run nothing is stored, and the method returns without
        // touching the fragment.
        InstructorDataItem instructor = new Gson().fromJson(prefs.getString(KEY_SELECTED_INSTRUCTOR, null), InstructorDataItem.class);
        if (instructor == null) {
            return;
        }
        // Each fragment field is null-checked, so a call before the views exist leaves them alone;
        // the picture needs a context and a non-empty address.
        if (fragment.nameText != null) {
            fragment.nameText.setText(instructor.getName());
        }
        if (fragment.pictureView != null && fragment.getContext() != null && !AppUtils.isNullOrEmpty(instructor.getPicture())) {
            Glide.with(fragment.getContext()).load(instructor.getPicture()).into(fragment.pictureView);
        }
    }

    /**
     * Stores the course for getSelectedTeacherCourse; each call replaces the previous one.
     */
    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        prefs.edit().putString(KEY_SELECTED_TEACHER_COURSE, new Gson().toJson(course)).apply();
    }

    /** Hands the selected teacher course to its detail screen. */
    public void getSelectedTeacherCourse(CourseDetailView view) {
        // Decodes what setSelectedTeacherCourse last stored; with nothing stored the view is not
        // called.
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
        // Courses and Drive categories are reloaded together, either on request or while no course
        // answer has been kept yet.
        if (refresh || driveCourseData.getValue() == null) {
            loadDriveCourses();
            loadDriveCategories();
        }
        return driveCourseData;
    }

    private void loadDriveCourses() {
        if (!isOnline()) {
            // Setting the current value again notifies observers, so a screen waiting on this
            // LiveData hears back offline too.
            driveCourseData.setValue(driveCourseData.getValue());
            return;
        }
        load(ApiClient.getInstance().getApi().getGoogleDriveCourses(), null, null, body -> true, body -> {
            // Every body is accepted, and driveCourses is never set to null here, so filterDrive
            // can always iterate it.
            driveCourses = body.getData() == null ? new ArrayList<GoogleDriveCourseModel>() : body.getData();
            driveCourseData.setValue(body);
        }, () -> driveCourseData.setValue(driveCourseData.getValue()));
    }

    /** Loads the Drive course categories into ALL_GD_CATEGORIES_LIST. */
    public void fetchGDCategories() {
        // Public entry to the same category load that getAllGDCourses triggers.
        loadDriveCategories();
    }

    private void loadDriveCategories() {
        if (!isOnline()) {
            return;
        }
        // A null list is rejected, so the previously stored Drive categories survive a bad answer.
        load(ApiClient.getInstance().getApi().getGoogleDriveCourseCategories(), null, null, body -> body.getData() != null,
                body -> prefs.edit().putString(KEY_GD_CATEGORIES, new Gson().toJson(body.getData())).apply(), null);
    }

    /** The Drive subcategories of an exam category. */
    public LiveData<CourseSubCategoryResponse> getGDCategory(String category) {
        return subCategories(ApiClient.getInstance().getApi().getGoogleDriveSubCategories(category));
    }

    /** The Drive courses of one subcategory ("All" gives every course). */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(final String subCategory) {
        // Offline the filter runs over the Drive courses kept from the last fetch, which may still
        // be the initial empty list.
        if (!isOnline()) {
            driveSubCategoryData.setValue(filterDrive(driveCourses, subCategory));
            return driveSubCategoryData;
        }
        // Each call downloads the full Drive list again and filters it here; a rejected or failed
        // answer filters the old list instead.
        load(ApiClient.getInstance().getApi().getGoogleDriveCourses(), null, null, body -> body.getData() != null, body -> {
            driveCourses = body.getData();
            driveSubCategoryData.setValue(filterDrive(driveCourses, subCategory));
        }, () -> driveSubCategoryData.setValue(filterDrive(driveCourses, subCategory)));
        return driveSubCategoryData;
    }

    /**
     * Always returns a new list, so callers may change it without touching driveCourses; for
     * example "all" or "" gives a copy of every course, and any other text keeps the courses whose
     * sub exam category passes AppUtils.matchesCategory.
     */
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
        // Same pattern as fetchTeacherPaid: an empty list clears teacherDriveCourses, while a
        // failure or being offline keeps it.
        load(ApiClient.getInstance().getApi().getGoogleDriveCoursesByTeacher(teacherId), null, null,
                body -> !AppUtils.isNullOrEmpty(body.getData()), body -> {
                    teacherDriveCourses = body.getData();
                    view.showDriveCourses(teacherDriveCourses);
                }, response -> {
                    teacherDriveCourses = new ArrayList<>();
                    view.onDriveEmpty();
                }, t -> view.onDriveEmpty());
    }

    /**
     * Returns the field itself, filled by fetchAllGDCoursesbyTeacherId.
     */
    public List<GoogleDriveCourseModel> getAllTeacherGDCourse() {
        return teacherDriveCourses;
    }

    public void setSelectedGDCourse(GoogleDriveCourseModel course) {
        prefs.edit().putString(KEY_SELECTED_GD_COURSE, new Gson().toJson(course)).apply();
    }

    /** Gives the Drive course detail screen the selected Drive course. */
    public void getSelectedGDCourse(GoogleDriveCourseDetailFragment fragment) {
        // With nothing stored, the fragment's driveCourse keeps its current value.
        GoogleDriveCourseModel course = new Gson().fromJson(prefs.getString(KEY_SELECTED_GD_COURSE, null), GoogleDriveCourseModel.class);
        if (course != null) {
            fragment.driveCourse = course;
        }
    }

    // ------------------------------------------------------------------ selected course

    /** Keeps the tapped course under SELECTED_COURSE for the detail and purchased-course screens. */
    public void setSelectedCourse(CourseModel course) {
        // AppUtils stores it under KEY_SELECTED_COURSE, the key getSelectedCourseModel reads back
        // from prefs.
        AppUtils.storeSelectedCourse(getApplication(), course);
    }

    /**
     * Null when no course has been selected; findCourse also searches this course when matching an
     * id.
     */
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
        // A missing id is reported with the no-connection message too, and no request is made.
        if (!isOnline() || AppUtils.isNullOrEmpty(courseId)) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The id is sent as a one-entry map of request parameters.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("id", courseId);
        view.onRetry();
        // Only the first course of the answer is shown; an empty list counts as a refusal, and
        // send toasts its message.
        send(ApiClient.getInstance().getApi().getSliderCourseById(params), view::showProgress, view,
                body -> !AppUtils.isNullOrEmpty(body.getData()), body -> view.showCourse(body.getData().get(0)),
                com.tornevo.core.model.SliderCourseResponse::getMessage);
    }

    // ------------------------------------------------------------------ prices and payment

    /**
     * The course price with the selected study material (at its offered, discounted price) and book
     * added, as text; for example a 1000 course with a study material offered at 200 gives "1200".
     */
    public String getFullPrice(CourseModel course, int isStudyMaterialSelected, int isBookSelected) {
        // Each amount is parsed leniently, and an extra is added only when its flag is exactly 1;
        // for example a 1000 course with study material at 200 and book at 150, both flags 1,
        // totals 1350 before formatting.
        double total = parse(course.getPrice());
        if (isStudyMaterialSelected == 1 && course.getStudyMaterial() != null) {
            total += parse(course.getStudyMaterial().getDiscountPrice());
        }
        if (isBookSelected == 1 && course.getBookModel() != null) {
            total += parse(course.getBookModel().getPrice());
        }
        return AppUtils.toAmountString(total);
    }

    /**
     * Strips an "EMI - " prefix and the surrounding spaces, so "EMI - 1500" reads as 1500; null
     * becomes an empty text, which fails to parse and, like any other bad text, gives 0.
     */
    private static double parse(String amount) {
        try {
            return Double.parseDouble(AppUtils.nullToEmpty(amount).replace("EMI - ", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The amount the payment services take for a price in rupees: paise, as whole-number text. */
    public String getTransactionPrice(String price) {
        // For example "499.5" gives "49950"; text that does not parse counts as 0 and gives "0".
        return String.valueOf(Math.round(parse(price) * 100));
    }

    /**
     * Starts the purchase of a course from its detail screen. Mode 1 pays through Paytm (the
     * screen asks for a checksum); any other mode goes through the app's checkout.
     */
    public void callPaymentApi(CourseDetailView2 view, CourseModel course, int mode, int isStudyMaterialSelected, int isBookSelected) {
        // The purchase notification is saved before the mode is looked at, so it is recorded
        // whichever path follows.
        rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        if (mode == 1) {
            view.onCourseFailed();
        } else {
            view.showCourseProgress();
        }
    }

    /** As callPaymentApi for a teacher's paid course. */
    public void callPaymentApi(CourseDetailView view, TeacherPaidCourseModel course, int mode, int isStudyMaterialSelected, int isBookSelected) {
        // Mode 1 asks the view for a payment checksum; any other mode enrols through the view.
        rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTestSeriesId(), PurchaseType.Course);
        if (mode == 1) {
            view.generatePaymentChecksum();
        } else {
            view.enrollTeacherCourse();
        }
    }

    /** As callPaymentApi for a Google Drive course (item type 6, as its row's Buy Course orders it); the host activity takes the payment. */
    public void callPaymentApi(GoogleDriveCourseDetailFragment fragment, GoogleDriveCourseModel course, int mode, int isStudyMaterialSelected, int isBookSelected) {
        // The notification gets an empty test id, since the Drive course supplies none.
        rememberPurchase(course.getTitle(), course.getId(), course.getThumbnail(), "", PurchaseType.Course);
        // Without a PaymentActivity host nothing is bought, although the notification is already
        // saved; the price is turned into paise, and Integer.parseInt throws on an id that is not
        // a whole number.
        if (fragment.getActivity() instanceof app.listeners.PaymentActivity) {
            app.listeners.PaymentActivity activity = (app.listeners.PaymentActivity) fragment.getActivity();
            activity.paymentViewModel.callPaymentApi(activity, Integer.parseInt(course.getId()), 6,
                    course.getTitle(), getTransactionPrice(course.getPrice()), activity, 0, isStudyMaterialSelected, isBookSelected);
        }
    }

    /** Buys an item through the activity's checkout (the activity's own payment view model). */
    public void callPaymentApi(app.ui.callback.CourseCallbacks view, int itemId, int itemType, String description, String transactionPrice,
                               android.app.Activity activity, int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        // Uses the host's PaymentViewModel when there is one, otherwise a new one bound to the
        // application.
        PaymentViewModel payment = activity instanceof app.listeners.PaymentActivity
                ? ((app.listeners.PaymentActivity) activity).paymentViewModel : new PaymentViewModel(getApplication());
        payment.callPaymentApi(view, itemId, itemType, description, transactionPrice, activity, isExtended, isStudyMaterialSelected, isBookSelected);
    }

    /** As callPaymentApi for a store item, bought without study material or books. */
    public void callPaymentApi(app.ui.callback.CourseCallbacks view, int itemId, int itemType, String description, String transactionPrice,
                               android.app.Activity activity, int isExtended) {
        // Passes 0 for both the study material and the book flags.
        callPaymentApi(view, itemId, itemType, description, transactionPrice, activity, isExtended, 0, 0);
    }

    /** As callPaymentApi for a course (a combo is bought as one). */
    public void callPaymentApi(app.ui.callback.CourseCallbacks view, int itemId, String transactionPrice, android.app.Activity activity,
                               int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        // The item type comes from PurchaseType.Course, and the description is left empty.
        callPaymentApi(view, itemId, PurchaseType.Course.getKey(), "", transactionPrice, activity, isExtended, isStudyMaterialSelected, isBookSelected);
    }

    /** Buys the course of the demo video screen (price in rupees) through its host's checkout. */
    public void callPaymentApi(app.ui.VideoCourseDetailFragment fragment, String courseId, int isExtended, String price, int isStudyMaterialSelected) {
        // Nothing happens unless the fragment is hosted by a PaymentActivity.
        if (!(fragment.getActivity() instanceof app.listeners.PaymentActivity)) {
            return;
        }
        app.listeners.PaymentActivity host = (app.listeners.PaymentActivity) fragment.getActivity();
        CourseModel course = fragment.courseModel;
        // Without a course model the notification is skipped and the description is empty, but the
        // purchase still goes ahead by the given id.
        if (course != null) {
            rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        }
        // The price is converted to paise by the host's view model, and the book flag is always 0
        // here.
        host.paymentViewModel.callPaymentApi(fragment, Integer.parseInt(courseId), PurchaseType.Course.getKey(),
                course == null ? "" : course.getCourseName(), host.paymentViewModel.getTransactionPrice(price), host, isExtended,
                isStudyMaterialSelected, 0);
    }

    /** Buys the course from the screen that shows it. */
    public void callPaymentApi(app.listeners.PaymentActivity host, CourseModel course, int isExtended, int isStudyMaterialSelected, int isBookSelected) {
        // A null course does nothing; otherwise the full price with the chosen extras is converted
        // to paise before checkout.
        if (course == null) {
            return;
        }
        rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course);
        host.paymentViewModel.callPaymentApi(host, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                host.paymentViewModel.getTransactionPrice(getFullPrice(course, isStudyMaterialSelected, isBookSelected)), host, isExtended,
                isStudyMaterialSelected, isBookSelected);
    }

    /**
     * Saved through AppUtils, so the notification exists before any checkout starts.
     */
    private void rememberPurchase(String title, String id, String image, String testId, PurchaseType type) {
        AppUtils.savePurchaseNotification(getApplication(), new PurchaseNotificationModel(title, id, image, testId, type));
    }

    /**
     * Enrols the user in a free course (the course id comes as the message of the view's toast
     * signal; any other text there is a message, shown as one). The view hears the
     * transaction-successful signal when the server took it, else the server's message is shown.
     */
    public void buyCourseForFree(final BaseView view, final String courseId) {
        // Only all-digit text counts as an id: "42" goes on, while "Course is free" or an empty
        // text is toasted and stops here.
        if (!courseId.matches("\\d+")) {
            toast(courseId);
            return;
        }
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Defaults to a normal course when the id is in none of the cached lists.
        String folderCourse = "0";
        CourseModel course = findCourse(courseId);
        if (course != null) {
            // Only the exact text "1" marks a folder-wise course; any other value, null included,
            // is treated as "0".
            folderCourse = "1".equals(course.getFolderWiseCourse()) ? "1" : "0";
            rememberPurchase(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(),
                    "1".equals(folderCourse) ? PurchaseType.FolderCourse : PurchaseType.Course);
        }
        // The item type and the folder flag come from the same value, so the server always gets a
        // matching pair.
        final String itemType = String.valueOf("1".equals(folderCourse) ? PurchaseType.FolderCourse.getKey() : PurchaseType.Course.getKey());
        view.onRetry();
        // A body status of 200 is accepted; any other status makes send toast the server's
        // message.
        send(ApiClient.getInstance().getApi().addFreeCourseToPurchases(itemType, courseId, folderCourse), view::showProgress, view,
                body -> body.getStatus() == 200, body -> view.onSessionExpired(), CustomResponse::getMessage);
    }

    /**
     * Searches all courses, my courses, subscription courses and the selected course in that
     * order, and returns the first whose id equals courseId exactly; null entries and null ids are
     * skipped.
     */
    private CourseModel findCourse(String courseId) {
        // Copied first so the addAll calls below work on a list owned by this method.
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
        // The loading state starts only once online, and hideLoading is the answer step handed to
        // load.
        view.showLoading();
        // Any status other than 200, or a failed request, hands the view null.
        load(ApiClient.getInstance().getApi().getDiscountCoupon(request.getCouponCode(), loginSession.getUserId(), request.getItemType(), request.getItemId()),
                view::hideLoading, null, body -> body.getStatus() == 200, body -> view.onDiscountResult(body.getData()),
                () -> view.onDiscountResult(null));
    }

    // ------------------------------------------------------------------ demo

    /** Asks for a demo of a course; the detail screen then shows the OTP dialog. */
    public void requestDemo(final CourseDetailView2 view, String courseId, String phone) {
        // sendDemoRequest runs the given step only on a status of 200, so each screen decides what
        // a sent request means for it.
        sendDemoRequest(courseId, phone, () -> view.onCourseRetry());
    }

    /** As requestDemo, from the teacher course detail screen. */
    public void requestDemo(final CourseDetailView view, String courseId, String phone) {
        sendDemoRequest(courseId, phone, () -> view.showOtpDialog());
    }

    /** As requestDemo, from the Drive course screen: the server's answer is shown. */
    public void requestDemo(GoogleDriveCourseDetailFragment fragment, String courseId, String phone) {
        // The Drive screen only gets the success toast.
        sendDemoRequest(courseId, phone, () -> toast(getApplication().getString(R.string.request_success)));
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
        // Sends the user id, the course item type as text and the course id; a status of 200 shows
        // request_success, and any other status toasts the server's message.
        send(ApiClient.getInstance().getApi().postItemAccessRequest(new com.tornevo.core.model.ItemAccessRequestModel(
                        loginSession.getUserId(), String.valueOf(PurchaseType.Course.getKey()), course.getId())),
                null, null, body -> body.getStatus() == 200, body -> toast(getApplication().getString(R.string.request_success)),
                StatusResponseModel::getMessage);
    }

    /**
     * Shared by every requestDemo overload; offline it toasts and sends nothing, so onSent never
     * runs.
     */
    private void sendDemoRequest(String courseId, String phone, final Runnable onSent) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The item type is always the course type, sent as text.
        send(ApiClient.getInstance().getApi().requestDemo(loginSession.getUserId(), courseId, String.valueOf(PurchaseType.Course.getKey()), phone),
                null, null, body -> body.getStatus() == 200, body -> onSent.run(), StatusResponseModel::getMessage);
    }

    /** Checks the demo OTP; once it is right the OTP dialog closes. */
    public void requestDemoVerification(final CourseDetailView2 view, String courseId, String otp, androidx.fragment.app.FragmentActivity activity) {
        sendDemoVerification(courseId, otp, () -> view.showCourseEmpty());
    }

    /** As requestDemoVerification from a screen without an activity to hand. */
    public void requestDemoVerification(final CourseDetailView2 view, String courseId, String otp) {
        // Delegates with a null activity.
        requestDemoVerification(view, courseId, otp, null);
    }

    /** As requestDemoVerification, from the teacher course detail screen. */
    public void requestDemoVerification(final CourseDetailView view, String courseId, String otp) {
        sendDemoVerification(courseId, otp, () -> view.closeOtpAndFinish());
    }

    /** As requestDemoVerification, from the drive course detail screen; the answer shows as a toast. */
    public void requestDemoVerification(GoogleDriveCourseDetailFragment fragment, String courseId, String otp) {
        // An empty step, so only the message toast from sendDemoVerification shows.
        sendDemoVerification(courseId, otp, () -> { });
    }

    /**
     * On a status of 200 the screen's step runs first, then the server's message is toasted; other
     * statuses toast the message through send without running the step.
     */
    private void sendDemoVerification(String courseId, String otp, final Runnable onVerified) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        send(ApiClient.getInstance().getApi().verifyDemoRequest(loginSession.getUserId(), courseId, String.valueOf(PurchaseType.Course.getKey()), otp),
                null, null, body -> body.getStatus() == 200, body -> {
                    onVerified.run();
                    toast(body.getMessage());
                }, StatusResponseModel::getMessage);
    }
}
