/*
 * Runs the test or quiz that belongs to a video screen through the inherited load helper, and
 * reports back to a VideoPlayerCallbacks host. Each public entry point checks the connection
 * first: when offline it shows a toast and stops. Otherwise it turns the host's loading state on
 * and ends it once the call answers. A tapped test first asks the server for the user's attempt. A
 * 200 body leads to the result offer, and any other answer goes on to checkAttempts, which writes
 * the test mode into the shared preferences before the host starts the test. Kept attempts and the
 * selected test are read from and written to those same preferences, under keys that
 * TestSeriesViewModel defines.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import app.api.ApiClient;
import app.ui.callback.VideoPlayerCallbacks;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;

/**
 * The quiz or test that a video links to: loads it by its title id for the video's screen, tells
 * whether the user finished the test before (then its result is offered) or may attempt it (the
 * attempt-count check), reads the attempts kept on the device, and opens the result of an attempt.
 */
public class VideoQuizViewModel extends ApiViewModel {

    /**
     * Supplies the user id that every request here sends.
     */
    public final LoginSessionPrefs loginSession;
    /**
     * Holds the test mode, the JSON map of kept attempts and the selected test, all under
     * TestSeriesViewModel's keys.
     */
    public final SharedPreferences prefs;

    public VideoQuizViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    /**
     * Callers return on false before they turn the host's loading state on, so the loading state
     * is never left on without a call to end it.
     */
    private boolean checkOnline() {
        if (isOnline()) {
            return true;
        }
        Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Callers pass null for transport failures and for answers without a body, so that the generic
     * message is shown instead.
     */
    @Override
    void toast(String message) {
        Toast.makeText(getApplication(), AppUtils.isNullOrEmpty(message) ? getApplication().getString(R.string.something_went_wrong_) : message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends call; once it answers the host's loading ends, an answer passing hasData goes to
     * onData, any other has its message (or a failure the general one) shown.
     */
    private <T> void send(Call<T> call, final VideoPlayerCallbacks host, Predicate<T> hasData, final Function<T, String> messageOf,
                          Consumer<T> onData) {
        // The runnable ends loading for every outcome. A non-data answer with no body gives
        // messageOf nothing to read, so the null falls through to the generic toast.
        load(call, () -> host.onLoadingChanged(false), null, hasData, onData,
                response -> toast(response.body() != null ? messageOf.apply(response.body()) : null), t -> toast(null));
    }

    /** Loads the quiz; the host opens its attempt screen. */
    public void fetchQuizByTitleId(final VideoPlayerCallbacks host, String quizTitleId) {
        if (!checkOnline()) {
            return;
        }
        // Loading is switched on only after the connection check passes; send's completion step
        // switches it off again.
        host.onLoadingChanged(true);
        // hasData needs a non-empty list, so get(0) cannot fail here. When the server sends three
        // quizzes, only the first one opens.
        send(ApiClient.getInstance().getApi().getQuizTitleById(quizTitleId, loginSession.getUserId()), host,
                body -> !AppUtils.isListEmpty(body.getData()), QuizTitleByIdResponse::getMessage, body -> host.openQuizAttempt(body.getData().get(0)));
    }

    /** Loads the test; the host handles it as a tapped test (flag passed on). */
    public void fetchTestByTitleId(final VideoPlayerCallbacks host, String testTitleId, final boolean flag) {
        if (!checkOnline()) {
            return;
        }
        host.onLoadingChanged(true);
        // This only needs data to be non-null; the flag goes to onTestTitleClick unchanged.
        send(ApiClient.getInstance().getApi().getTestTitleById(testTitleId, loginSession.getUserId()), host, body -> body.getData() != null,
                TestTitleByIdResponseModel::getMessage, body -> host.onTestTitleClick(body.getData(), flag));
    }

    /**
     * A tapped test: when the user finished it before (the server has the attempt) the host offers
     * its result; otherwise the attempt-count check runs (the server answers 200 while attempts
     * are left) and the host starts the test (a new attempt, or the unfinished one kept here).
     * isPaid is "1" for a test of a paid course.
     */
    public void setTestTitleClick(final VideoPlayerCallbacks host, final TestTitleModel test, String isPaid, final boolean flag) {
        if (!checkOnline()) {
            return;
        }
        host.onLoadingChanged(true);
        // No completion runnable is given, so loading stays on across both requests. The success
        // and failure branches end it themselves, and the non-200 path ends it inside
        // checkAttempts through send.
        load(ApiClient.getInstance().getApi().getTestAttemptWithUrls(test.getId(), loginSession.getUserId()), null, null,
                body -> body.getStatus() == 200, body -> {
                    host.onLoadingChanged(false);
                    host.onRecordSelectedDialog(test, flag);
                }, response -> checkAttempts(host, test), t -> {
                    host.onLoadingChanged(false);
                    toast(null);
                });
    }

    private void checkAttempts(final VideoPlayerCallbacks host, final TestTitleModel test) {
        int testId;
        // checkTestAttempts takes an int. A test id that is not numeric, such as "12a", becomes
        // -1, and that value is still sent.
        try {
            testId = Integer.parseInt(test.getId());
        } catch (NumberFormatException e) {
            testId = -1;
        }
        send(ApiClient.getInstance().getApi().checkTestAttempts(testId, loginSession.getUserId()), host, body -> body.getStatus() == 200,
                AttemptTestModel::getMessage, body -> {
                    // This reads the map from preferences again at this point, so an attempt saved
                    // during the first request is counted.
                    TestPaperModel kept = getTestPaperPresent(test.getId());
                    // The mode is 2 when the kept attempt exists and is unfinished, and 1 when
                    // none is kept or the kept one is completed. apply updates the in-memory
                    // preferences at once, so the mode is already set when onTestSelected runs.
                    prefs.edit().putInt(TestSeriesViewModel.KEY_TEST_MODE, kept != null && !kept.isCompleted() ? 2 : 1).apply();
                    host.onTestSelected(test);
                });
    }

    private Map<String, TestPaperModel> keptAttempts() {
        String json = prefs.getString(TestSeriesViewModel.KEY_TEST_ATTEMPTS, null);
        // When nothing is stored, or the stored JSON is "null", the result is an empty map, so
        // callers never see null. The map is parsed anew on every call, and changes to it are
        // never written back.
        Map<String, TestPaperModel> map = json == null ? null : new Gson().fromJson(json, new TypeToken<HashMap<String, TestPaperModel>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /** Whether an attempt of the test is kept on the device. */
    public boolean isTestPaperPresent(String testId) {
        return keptAttempts().containsKey(testId);
    }

    /** The attempt of the test kept on the device (null when none). */
    public TestPaperModel getTestPaperPresent(String testId) {
        // This is also null when the id is absent from the map, for example when no attempts are
        // stored.
        return keptAttempts().get(testId);
    }

    /** Opens the result of the user's attempt of the test (with the answers when showAnswers). */
    public void getTestAttempt(Fragment host, TestTitleModel test, boolean showAnswers) {
        // A fragment that is not attached has no activity; in that case nothing opens.
        if (host.getActivity() != null) {
            getTestAttempt(host.getActivity(), test, showAnswers);
        }
    }

    /**
     * Opens the result of the user's attempt of the test: when the server has it, the test screen
     * opens on the result (mode 3). showAnswers is the flag the result offer carried.
     */
    public void getTestAttempt(final Context context, final TestTitleModel test, final boolean showAnswers) {
        if (!checkOnline()) {
            return;
        }
        // No loading state is touched here, unlike the video-screen calls above.
        load(ApiClient.getInstance().getApi().getTestAttemptWithUrls(test.getId(), loginSession.getUserId()), null, null,
                body -> body.getStatus() == 200, body -> {
                    // The test is serialised and mode 3 is set before TestActivity starts, so both
                    // values are in the preferences when it opens.
                    prefs.edit().putString(TestSeriesViewModel.KEY_SELECTED_TEST_TITLE, new Gson().toJson(test))
                            .putInt(TestSeriesViewModel.KEY_TEST_MODE, 3).apply();
                    context.startActivity(new Intent(context, TestActivity.class));
                }, response -> toast(response.body() != null ? response.body().getMessage() : null), t -> toast(null));
    }
}
