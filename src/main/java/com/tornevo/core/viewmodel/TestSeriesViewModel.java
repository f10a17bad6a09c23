/*
 * Drives the test series screens mainly through one request path, send, which closes the progress
 * dialog before every outcome and passes the view on to load; this class overrides sessionExpired
 * for 401 answers. Series lists are stored as JSON under one key per list, so offline and failed
 * loads can fall back to them. Test titles, PDFs and subjective tests are stored together, so a
 * later screen's tabs can read them. The selection and test-mode accessors are plain preference
 * reads and writes shared with other instances, and the attempt methods pair a server check with
 * the attempt map kept on the device.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestTitleResponseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import app.api.ApiClient;
import app.billing.ApiVersionCache;
import app.logging.Logger2;
import app.ui.callback.ApprovalView;
import app.ui.callback.BaseView;
import app.ui.callback.QuizSeriesView;
import app.ui.callback.TestPaperView;
import app.ui.callback.TestSeriesCourseView;
import app.ui.callback.TestSeriesSubjectView;
import app.ui.callback.TestTitleView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Test series: the all, free, live, purchased and quiz series lists, a series' subjects, its test
 * titles (with its PDFs and subjective tests), a series by id, the offline test registration, and
 * the selection the screens pass on to each other (series, quiz series, offline series, test
 * title, subjective test, test mode). Each screen gets its own instance, so what one screen hands
 * to the next is kept in the app's preferences. The user's attempts of the tests are kept there
 * too, by test id (TestViewModel writes them while a test is taken); the attempt-count check asks
 * the server before an attempt. Progress follows BaseView as the app's screens implement it:
 * onRetry shows the progress dialog, showProgress dismisses it, hideProgress signs out (a 401).
 */
public class TestSeriesViewModel extends ApiViewModel {

    /** Test attempts kept on the device, by test id (written by TestViewModel). */
    public static final String KEY_TEST_ATTEMPTS = "TEST_ATTEMPTS";
    /** The selected test title, read by the test screens. */
    public static final String KEY_SELECTED_TEST_TITLE = "SELECTED_TEST_TITLE";
    /** The selected subjective test, read by the subjective test screens. */
    public static final String KEY_SELECTED_TEST_SUBJECTIVE = "SELECTED_TEST_SUBJECTIVE";
    /** 1 no attempt, 2 an unfinished attempt, 3 a finished attempt (its result). */
    public static final String KEY_TEST_MODE = "TEST_MODE";
    /**
     * Boolean read by getHideSolution; false when never set.
     */
    public static final String KEY_HIDE_SOLUTION = "TEST_HIDE_SOLUTION";
    /**
     * JSON of the test series chosen last; fetchTestSeriesById also sets it.
     */
    public static final String KEY_SELECTED_TEST_SERIES = "SELECTED_TEST_SERIES";
    /**
     * JSON of the quiz test series chosen last.
     */
    public static final String KEY_SELECTED_QUIZ_TEST_SERIES = "SELECTED_QUIZ_TEST_SERIES";

    /**
     * The keys below are used only inside this class: the cached lists, the purchased flag and the
     * version key.
     */
    private static final String KEY_OFFLINE_TEST_SERIES = "OFFLINE_TEST_SERIES";
    private static final String KEY_ALL_TEST_SERIES = "ALL_TEST_SERIES_LIST";
    private static final String KEY_FREE_TEST_SERIES = "FREE_TEST_SERIES_LIST";
    private static final String KEY_LIVE_TEST_SERIES = "LIVE_TEST_SERIES_LIST";
    private static final String KEY_MY_TEST_SERIES = "MY_TEST_SERIES_LIST";
    /**
     * Holds whether the last purchased-series answer was non-empty, or whatever setMyTestSeries
     * stored.
     */
    private static final String KEY_MY_TEST_SERIES_PRESENT = "MY_TEST_SERIES_PRESENT";
    private static final String KEY_TEST_TITLES = "TEST_TITLE_LIST";
    private static final String KEY_TEST_PDFS = "TEST_PDF_LIST";
    private static final String KEY_TEST_SUBJECTIVES = "TEST_SUBJECTIVE_LIST";
    /**
     * Version key handed to ApiVersionCache after a successful purchased-series load.
     */
    private static final String PAID_TEST_SERIES_VERSION = "PAID_TEST_SERIES_API_VERSION";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;
    /** The test series fetchTestSeriesById loaded (null when it failed). */
    public final MutableLiveData<TestSeriesModel> loadedTestSeries = new MutableLiveData<>();
    /** Set once the tests of the series are kept (fetchTestTitles), which its tabs then show. */
    public final MutableLiveData<Boolean> testTitlesKept = new MutableLiveData<>();
    /**
     * One Gson reused for every read and write on this instance.
     */
    private final Gson gson = new Gson();

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private String message(String serverMessage) {
        // Null or empty server text falls back to the generic error string; message(null) is how
        // the failure paths get that string.
        return AppUtils.isNullOrEmpty(serverMessage) ? getApplication().getString(R.string.something_went_wrong_) : serverMessage;
    }

    private String noInternet() {
        return getApplication().getString(R.string.no_internet_connection);
    }

    private static int toInt(String value, int fallback) {
        // Any runtime error counts as unparseable, a null value included: " 12 " gives 12, while
        // "12a" or null gives the fallback.
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private int userId() {
        // A missing or non-numeric session id becomes -1 for the endpoints that take an int.
        return toInt(loginSession.getUserId(), -1);
    }

    /**
     * A 401 ends the session: the view signs the user out (BaseView.hideProgress is the sign-out of
     * the app's screens; onRetry shows their progress dialog and showProgress dismisses it).
     */
    @Override
    boolean sessionExpired(Response<?> response, BaseView view) {
        // Only 401 is handled: showProgress closes the dialog before hideProgress signs out, and
        // returning true marks the answer as dealt with.
        if (response.code() == 401) {
            view.showProgress();
            view.hideProgress();
            return true;
        }
        return false;
    }

    /** As load with view's session check, where the view's progress is dismissed before the answer goes on. */
    private <T> void send(Call<T> call, final BaseView view, Predicate<T> hasData, final Consumer<T> onData,
                          final Consumer<Response<T>> onRefused, final Consumer<Throwable> onFailure) {
        // null takes the place of a completion step, because each branch below closes the progress
        // itself.
        load(call, null, view, hasData, body -> {
            view.showProgress();
            onData.accept(body);
        }, response -> {
            view.showProgress();
            onRefused.accept(response);
        }, t -> {
            view.showProgress();
            onFailure.accept(t);
        });
    }

    private static <D> List<D> orEmpty(List<D> list) {
        // Returns a new list only for null; otherwise the same instance comes back.
        return list == null ? new ArrayList<D>() : list;
    }

    private <T> T read(String key, Type type) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Stored JSON that no longer fits the type is logged and read as missing rather than
            // thrown.
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            Logger2.logError(e);
            return null;
        }
    }

    private void write(String key, Object value) {
        // A null value reaches putString as null, which removes the key, so a later read returns
        // null.
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    private List<TestSeriesModel> readSeries(String key) {
        List<TestSeriesModel> list = read(key, new TypeToken<List<TestSeriesModel>>() {
        }.getType());
        // Never null: a missing or unreadable list reads as empty.
        return list == null ? new ArrayList<>() : list;
    }

    // ---------------------------------------------------------------- series lists

    /** Sends a series request: the list answered is kept under key, then shown (empty lists too). */
    private void loadSeries(Call<TestSeriesResponseModel> call, final QuizSeriesView view, final String key) {
        // Success needs a body status of 200; null data is stored and shown as an empty list.
        send(call, view, body -> body.getStatus() == 200, body -> {
            List<TestSeriesModel> list = orEmpty(body.getData());
            write(key, list);
            // The purchased list also updates the ownership flag and the paid series version; a
            // list of two series sets the flag to true.
            if (KEY_MY_TEST_SERIES.equals(key)) {
                prefs.edit().putBoolean(KEY_MY_TEST_SERIES_PRESENT, !list.isEmpty()).apply();
                new ApiVersionCache(getApplication()).applyNewVersion(PAID_TEST_SERIES_VERSION);
            }
            view.showTestSeriesList(list);
        }, response -> {
            // A refused purchased-series answer wipes the stored list and the flag, so that view
            // then shows empty; other lists keep their stored copy and show it.
            if (KEY_MY_TEST_SERIES.equals(key)) {
                write(key, new ArrayList<TestSeriesModel>());
                prefs.edit().putBoolean(KEY_MY_TEST_SERIES_PRESENT, false).apply();
            }
            view.showTestSeriesList(readSeries(key));
        }, t -> {
            // A failure falls back to the stored list: three kept series are shown again, and an
            // empty store gives the empty state.
            view.onQuizSeriesError();
            toast(message(null));
            List<TestSeriesModel> kept = readSeries(key);
            if (kept.isEmpty()) {
                view.onPaidCoursesEmpty();
            } else {
                view.showTestSeriesList(kept);
            }
        });
    }

    /** Without a network the screen shows its no-network state (or the kept list). */
    private boolean offline(QuizSeriesView view, String key) {
        if (isOnline()) {
            return false;
        }
        // Closes any open dialog first, since offline no request will close it.
        view.showProgress();
        List<TestSeriesModel> kept = readSeries(key);
        if (kept.isEmpty()) {
            view.onPaidCoursesEmpty();
        } else {
            view.showTestSeriesList(kept);
        }
        return true;
    }

    public void fetchAllTestSeries(QuizSeriesView view) {
        if (offline(view, KEY_ALL_TEST_SERIES)) {
            return;
        }
        loadSeries(ApiClient.getInstance().getApi().getTestSeries(0), view, KEY_ALL_TEST_SERIES);
    }

    public void fetchFreeTestSeries(QuizSeriesView view) {
        if (offline(view, KEY_FREE_TEST_SERIES)) {
            return;
        }
        loadSeries(ApiClient.getInstance().getApi().getFreeTestSeries(0), view, KEY_FREE_TEST_SERIES);
    }

    public void fetchLiveTestSeries(QuizSeriesView view) {
        if (offline(view, KEY_LIVE_TEST_SERIES)) {
            return;
        }
        loadSeries(ApiClient.getInstance().getApi().getLiveTestSeries(0), view, KEY_LIVE_TEST_SERIES);
    }

    /** The user's purchased test series. */
    public void fetchMyTestSeries(QuizSeriesView view) {
        if (offline(view, KEY_MY_TEST_SERIES)) {
            return;
        }
        // userId() sends -1 when the session id is not a number.
        loadSeries(ApiClient.getInstance().getApi().getPurchasedTestSeries(userId()), view, KEY_MY_TEST_SERIES);
    }

    public List<TestSeriesModel> getAllTestSeries() {
        return readSeries(KEY_ALL_TEST_SERIES);
    }

    public List<TestSeriesModel> getFreeTestSeries() {
        return readSeries(KEY_FREE_TEST_SERIES);
    }

    public List<TestSeriesModel> getLiveTestSeries() {
        return readSeries(KEY_LIVE_TEST_SERIES);
    }

    public List<TestSeriesModel> getMyTestSeries() {
        return readSeries(KEY_MY_TEST_SERIES);
    }

    public boolean isLiveTestSeriesPresent() {
        // True only when a stored live list has items; a list that was never loaded counts as
        // absent.
        return !readSeries(KEY_LIVE_TEST_SERIES).isEmpty();
    }

    /** Whether the user owns test series (the last purchased-series answer, or what a screen set). */
    public boolean isMyTestSeriesPresent() {
        // false when the flag was never set.
        return prefs.getBoolean(KEY_MY_TEST_SERIES_PRESENT, false);
    }

    public void setMyTestSeries(boolean present) {
        prefs.edit().putBoolean(KEY_MY_TEST_SERIES_PRESENT, present).apply();
    }

    /** The quiz test series; the list goes to the view (the no-network state when offline). */
    public void fetchQuizTestSeries(final QuizSeriesView view) {
        if (!isOnline()) {
            view.showProgress();
            view.onPaidCoursesEmpty();
            return;
        }
        // Quiz series are not stored, so a refused answer shows an empty list and a failure shows
        // the empty state with an error toast.
        send(ApiClient.getInstance().getApi().getQuizTestSeries(0), view, body -> body.getData() != null,
                body -> view.showQuizSeriesList(body.getData()), response -> view.showQuizSeriesList(new ArrayList<>()), t -> {
                    view.onQuizSeriesError();
                    view.onPaidCoursesEmpty();
                    toast(message(null));
                });
    }

    /** The subjects of a test series; the list (empty when none or on failure) goes to the view. */
    public void fetchTestSeriesSubject(final TestSeriesSubjectView view, String testSeriesId) {
        if (!isOnline()) {
            // Offline only toasts: the view gets no list and no progress dialog is opened.
            toast(noInternet());
            return;
        }
        // onRetry comes after the online check, so no dialog is opened when nothing is sent.
        view.onRetry();
        send(ApiClient.getInstance().getApi().getTestSeriesSubjects(testSeriesId), view, body -> body.getData() != null,
                body -> view.showTestSeriesSubjects(body.getData()), response -> view.showTestSeriesSubjects(new ArrayList<>()),
                t -> view.showTestSeriesSubjects(new ArrayList<>()));
    }

    /** The test series of a course (the course's tests tab). */
    public void fetchTestSeriesByCourseID(final TestSeriesCourseView view, String courseId, String courseName) {
        if (!isOnline()) {
            view.onTestSeriesCourseEmpty();
            return;
        }
        view.onRetry();
        // The session id goes as a string; a null or empty list counts as no series, the same as
        // refused and failed answers.
        send(ApiClient.getInstance().getApi().getCourseTestSeries(0, loginSession.getUserId(), courseId, "0"), view,
                body -> !AppUtils.isNullOrEmpty(body.getData()), body -> view.showTestSeriesCourses(body.getData()),
                response -> view.onTestSeriesCourseEmpty(), t -> view.onTestSeriesCourseEmpty());
    }

    /**
     * Loads a test series by id (a link, a slider or a purchase): it becomes the selected one and
     * goes to loadedTestSeries (null when it could not be loaded).
     */
    public void fetchTestSeriesById(String testSeriesId) {
        if (!isOnline()) {
            toast(noInternet());
            loadedTestSeries.setValue(null);
            return;
        }
        // A non-numeric id is sent as -1; no view is passed, so results arrive only through
        // loadedTestSeries.
        load(ApiClient.getInstance().getApi().getTestSeriesById(toInt(testSeriesId, -1), "0"), null, null, body -> body.getData() != null,
                body -> {
                    // The series becomes the selection before observers hear of it, so a screen
                    // they open can read it.
                    setSelectedTestSeries(body.getData());
                    loadedTestSeries.setValue(body.getData());
                }, response -> {
                    // The body's message when there is one, otherwise the generic error.
                    toast(message(response.body() != null ? response.body().getMessage() : null));
                    loadedTestSeries.setValue(null);
                }, t -> {
                    toast(message(null));
                    loadedTestSeries.setValue(null);
                });
    }

    /** Registers the user for the offline test of the series; the form hears the result. */
    public void postOfflineTestData(OfflineTestFormModel form, final ApprovalView view) {
        if (!isOnline()) {
            toast(noInternet());
            return;
        }
        // Every form value becomes "" when null, so the map sent holds no nulls; the user id is
        // sent as the session stores it.
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", loginSession.getUserId());
        fields.put("test_series_id", nullToEmpty(form.getTestSeriesID()));
        fields.put("full_name", nullToEmpty(form.getFullName()));
        fields.put("mobile", nullToEmpty(form.getMobile()));
        fields.put("email", nullToEmpty(form.getEmail()));
        fields.put("care_of", nullToEmpty(form.getCareOf()));
        fields.put("address", nullToEmpty(form.getAddress()));
        fields.put("dob", nullToEmpty(form.getDob()));
        fields.put("exam", nullToEmpty(form.getSelectedExam()));
        fields.put("language1", nullToEmpty(form.getLanguage1()));
        fields.put("language2", nullToEmpty(form.getLanguage2()));
        fields.put("exam_center_city", nullToEmpty(form.getExamCenterCity()));
        fields.put("district", nullToEmpty(form.getDistrict()));
        fields.put("tehsil", nullToEmpty(form.getTehsil()));
        fields.put("enrolled", nullToEmpty(form.getEnrolled()));
        fields.put("selected_option", nullToEmpty(form.getSelectedOption()));
        view.onRetry();
        // Only a body status of 200 starts the approval step; any other answer is toasted with the
        // server's message.
        send(ApiClient.getInstance().getApi().postOfflineTest(fields), view, body -> body.getStatus() == 200, body -> view.onApprovalStart(),
                response -> toast(message(response.body() != null ? response.body().getMessage() : null)), t -> toast(message(null)));
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    // ---------------------------------------------------------------- the selection

    public void setSelectedTestSeries(TestSeriesModel testSeries) {
        write(KEY_SELECTED_TEST_SERIES, testSeries);
    }

    public TestSeriesModel getSelectedTestSeriesModel() {
        return read(KEY_SELECTED_TEST_SERIES, TestSeriesModel.class);
    }

    /** Hands the selected test series to the view at once. */
    public void getSelectedTestSeries(TestPaperView view) {
        TestSeriesModel series = getSelectedTestSeriesModel();
        // Nothing is sent to the view when no series is stored.
        if (series != null) {
            view.showTestSeriesDetail(series);
        }
    }

    public void setSelectedQuizTestSeries(QuizTestSeriesDataModel quizTestSeries) {
        write(KEY_SELECTED_QUIZ_TEST_SERIES, quizTestSeries);
    }

    /** Hands the selected quiz test series to the view at once. */
    public void getSelectedQuizTestSeries(TestPaperView view) {
        QuizTestSeriesDataModel series = read(KEY_SELECTED_QUIZ_TEST_SERIES, QuizTestSeriesDataModel.class);
        if (series != null) {
            view.showTestQuizSeries(series);
        }
    }

    /** The series whose offline test form opens next. */
    public void setOfflineTestSeries(TestSeriesModel testSeries) {
        write(KEY_OFFLINE_TEST_SERIES, testSeries);
    }

    public TestSeriesModel getOfflineTestSeries() {
        return read(KEY_OFFLINE_TEST_SERIES, TestSeriesModel.class);
    }

    public void setHideSolution(boolean hide) {
        prefs.edit().putBoolean(KEY_HIDE_SOLUTION, hide).apply();
    }

    public boolean getHideSolution() {
        return prefs.getBoolean(KEY_HIDE_SOLUTION, false);
    }

    public void setSelectedTestTitle(TestTitleModel testTitle) {
        write(KEY_SELECTED_TEST_TITLE, testTitle);
    }

    public TestTitleModel getSelectedTestTitle() {
        return read(KEY_SELECTED_TEST_TITLE, TestTitleModel.class);
    }

    public void setSelectedTestSubjective(TestSubjectiveModel testSubjective) {
        write(KEY_SELECTED_TEST_SUBJECTIVE, testSubjective);
    }

    public TestSubjectiveModel getSelectedTestSubjective() {
        return read(KEY_SELECTED_TEST_SUBJECTIVE, TestSubjectiveModel.class);
    }

    /** 1 starts a new attempt, 2 resumes the unfinished one, 3 shows the result. */
    public void setTestMode(int mode) {
        prefs.edit().putInt(KEY_TEST_MODE, mode).apply();
    }

    public int getTestMode() {
        // 1 when no mode has been stored.
        return prefs.getInt(KEY_TEST_MODE, 1);
    }

    // ---------------------------------------------------------------- titles, PDFs, subjectives

    public List<TestTitleModel> getTestTitles() {
        List<TestTitleModel> list = read(KEY_TEST_TITLES, new TypeToken<List<TestTitleModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public List<TestPdfModel> getTestPDF() {
        List<TestPdfModel> list = read(KEY_TEST_PDFS, new TypeToken<List<TestPdfModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public List<TestSubjectiveModel> getTestSubjective() {
        List<TestSubjectiveModel> list = read(KEY_TEST_SUBJECTIVES, new TypeToken<List<TestSubjectiveModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void keepTitles(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        // The three lists are always replaced together from one answer, each with its own apply.
        write(KEY_TEST_TITLES, titles);
        write(KEY_TEST_PDFS, pdfs);
        write(KEY_TEST_SUBJECTIVES, subjectives);
    }

    /** Sends a titles request: the titles, PDFs and subjective tests answered are kept, then shown together. */
    private void loadTitles(Call<TestTitleResponseModel> call, final TestPaperView view) {
        // Success needs a body status of 200; each of the three lists is read null-safe.
        send(call, view, body -> body.getStatus() == 200, body -> {
            List<TestTitleModel> titles = orEmpty(body.getData());
            List<TestPdfModel> pdfs = orEmpty(body.getTestPdf());
            List<TestSubjectiveModel> subjectives = orEmpty(body.getTestSubjective());
            keepTitles(titles, pdfs, subjectives);
            view.showTestContents(titles, pdfs, subjectives);
        }, response -> {
            // A refused answer clears all three stored lists and shows three empty lists; a
            // failure leaves them stored and shows the empty state.
            keepTitles(new ArrayList<TestTitleModel>(), new ArrayList<TestPdfModel>(), new ArrayList<TestSubjectiveModel>());
            view.showTestContents(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }, t -> view.onTestEmpty());
    }

    /**
     * The tests of a test series (of one subject, -1 for all). With showLoader the view shows its
     * progress while they load.
     */
    public void fetchTestTitle(TestPaperView view, TestSeriesModel testSeries, boolean showLoader, int subjectId) {
        // A null series is handled like no network; showProgress closes a dialog that may be open.
        if (!isOnline() || testSeries == null) {
            view.showProgress();
            view.onTestEmpty();
            return;
        }
        // Without showLoader no dialog is opened, though send still calls showProgress on every
        // outcome.
        if (showLoader) {
            view.onRetry();
        }
        // The series id is parsed, giving -1 when it is not a number.
        loadTitles(ApiClient.getInstance().getApi().getTestTitlesV2(0, toInt(testSeries.getId(), -1), userId(), subjectId), view);
    }

    /**
     * Keeps the tests, PDFs and subjective tests of a series (of one subject, -1 for all) for the
     * tabs of its tests screen, which read them when they open; testTitlesKept then tells it.
     */
    public void fetchTestTitles(TestSeriesModel testSeries, int subjectId) {
        // Offline, nothing stored changes; observers just see false.
        if (!isOnline()) {
            testTitlesKept.setValue(false);
            return;
        }
        load(ApiClient.getInstance().getApi().getTestTitlesV2(0, toInt(testSeries.getId(), -1), userId(), subjectId), null, null,
                body -> body.getStatus() == 200, body -> {
                    keepTitles(orEmpty(body.getData()), orEmpty(body.getTestPdf()), orEmpty(body.getTestSubjective()));
                    // true is posted only after the lists are stored, so tabs that open on it read
                    // the new lists.
                    testTitlesKept.setValue(true);
                }, response -> {
                    keepTitles(new ArrayList<TestTitleModel>(), new ArrayList<TestPdfModel>(), new ArrayList<TestSubjectiveModel>());
                    testTitlesKept.setValue(false);
                }, t -> {
                    toast(message(null));
                    testTitlesKept.setValue(false);
                });
    }

    /** The tests of a quiz test series (of one subject, "-1" for all). */
    public void fetchQuizTestTitles(TestPaperView view, String testSeriesId, String subjectId) {
        if (!isOnline()) {
            view.showProgress();
            view.onTestEmpty();
            return;
        }
        view.onRetry();
        // Same endpoint as fetchTestTitle; a bad subject id such as "" becomes -1.
        loadTitles(ApiClient.getInstance().getApi().getTestTitlesV2(0, toInt(testSeriesId, -1), userId(), toInt(subjectId, -1)), view);
    }

    // ---------------------------------------------------------------- attempts

    private Map<String, TestPaperModel> attempts() {
        // Parsed afresh on each call, so attempts written by TestViewModel are seen; a missing map
        // gives a new empty one.
        Map<String, TestPaperModel> map = read(KEY_TEST_ATTEMPTS, new TypeToken<HashMap<String, TestPaperModel>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /** Whether an attempt of the test is kept on the device. */
    public boolean isTestAttemptPresent(TestTitleModel testTitle) {
        // Keyed by the title's id string.
        return testTitle != null && attempts().containsKey(testTitle.getId());
    }

    /** The attempt of the test kept on the device (null when none). */
    public TestPaperModel getTestAttemptPresent(TestTitleModel testTitle) {
        return testTitle == null ? null : attempts().get(testTitle.getId());
    }

    private void removeAttempt(String testId) {
        Map<String, TestPaperModel> map = attempts();
        // The whole map is read, changed and written back; an unknown id leaves it as it was but
        // still rewritten.
        map.remove(testId);
        write(KEY_TEST_ATTEMPTS, map);
    }

    /**
     * Sends an attempt request for view (loading while it runs): an answer with status 200 goes
     * to onOk, any other has its message (or a failure the general one) shown.
     */
    private <T> void sendAttempt(Call<T> call, final TestPaperView view, Function<T, Integer> status, final Function<T, String> messageOf,
                                 Consumer<T> onOk) {
        // setTestLoading(false) is handed to load in the place other calls here give their
        // progress-closing step. The status function decides success: a body status of 403 toasts
        // that body's message.
        load(call, () -> view.setTestLoading(false), view, body -> status.apply(body) == 200, onOk,
                response -> toast(message(response.body() != null ? messageOf.apply(response.body()) : null)), t -> toast(message(null)));
    }

    /**
     * The attempt-count check before an attempt (reattempt true for a new attempt of a finished
     * test): the server answers 200 while attempts are left, and the view then goes on with the
     * test (setTestBookmark); any other answer is shown and the test does not open.
     */
    public void getTestAttemptsCount(final TestPaperView view, final TestTitleModel testTitle, final boolean reattempt) {
        if (!isOnline()) {
            toast(noInternet());
            return;
        }
        // The loading state is set only once the request will actually be sent.
        view.setTestLoading(true);
        // The title id is parsed, giving -1 when it is not a number, while the user id is sent as
        // stored.
        sendAttempt(ApiClient.getInstance().getApi().checkTestAttempts(toInt(testTitle.getId(), -1), loginSession.getUserId()), view,
                AttemptTestModel::getStatus, AttemptTestModel::getMessage, body -> view.setTestBookmark(testTitle, reattempt));
    }

    /**
     * Starts the test again: the server drops the finished attempt, the one kept here goes too,
     * and the view starts a new attempt.
     */
    public void reattemptTest(final TestTitleModel testTitle, final TestPaperView view) {
        if (!isOnline()) {
            // Offline also clears the loading state in case the caller set it.
            view.setTestLoading(false);
            toast(noInternet());
            return;
        }
        sendAttempt(ApiClient.getInstance().getApi().reattemptTest(new ReattemptTestModel(loginSession.getUserId(), testTitle.getId())), view,
                StatusResponseModel::getStatus, StatusResponseModel::getMessage, body -> {
                    // The local attempt is removed first, so isTestAttemptPresent is already false
                    // when the view starts the new attempt.
                    removeAttempt(testTitle.getId());
                    view.setTestBookmark(testTitle, false);
                });
    }

    /**
     * Opens the result of the user's finished attempt: when the server has one, the test opens in
     * result mode (3); otherwise its message is shown.
     */
    public void getTestAttempt(final TestPaperView view, final TestTitleModel testTitle) {
        if (!isOnline()) {
            toast(noInternet());
            return;
        }
        // Stored before the request, so the result screen can read which test it shows.
        setSelectedTestTitle(testTitle);
        view.setTestLoading(true);
        sendAttempt(ApiClient.getInstance().getApi().getTestAttemptWithUrls(testTitle.getId(), loginSession.getUserId()), view,
                TestAttemptServerResponseModel::getStatus, TestAttemptServerResponseModel::getMessage, body -> {
                    // Mode 3 is stored before the view is told to open the result.
                    setTestMode(3);
                    view.showTestResult(testTitle);
                });
    }

    /**
     * Before a test opens: whether the server holds a finished attempt of it (the view then shows
     * the result) or not (the view starts the attempt).
     */
    public void fetchTestAttemptWithUrl(final TestTitleView view, final TestTitleModel testTitle) {
        if (!isOnline()) {
            toast(noInternet());
            return;
        }
        view.onRetry();
        // Only a body status of 200 means a finished attempt; any other answer starts a new one,
        // while a failure only toasts and leaves the state unset.
        load(ApiClient.getInstance().getApi().getTestAttemptWithUrls(testTitle.getId(), loginSession.getUserId()), view::showProgress, view,
                body -> body.getStatus() == 200, body -> view.setTestTitleState(true, testTitle),
                response -> view.setTestTitleState(false, testTitle), t -> toast(message(null)));
    }
}
