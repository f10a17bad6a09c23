/*
 * A view model for subjective tests that keeps its state in shared preferences: the chosen test is
 * read there as JSON, and the user's attempt of it is cached under a key built from that test's
 * id. Loading the attempt calls the server, then caches the data and moves the view to step 2, or
 * clears the cache and moves it to step 0. Sending an answer and retaking a test both go through
 * send, and both need a test already selected, since testId falls back to an empty id otherwise.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResultModel;

import java.util.function.Consumer;

import app.api.ApiClient;
import app.ui.callback.SubjectiveTestView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;

/**
 * A subjective (written) test: the test chosen on the titles screen, the user's attempt of it
 * (its marks and result once checked, kept for the result screen), sending the answer, and
 * taking the test again.
 */
public class TestSubjectiveViewModel extends ApiViewModel {

    /** The user's attempt of the selected subjective test (null until one is sent). */
    private static final String KEY_SUBJECTIVE_RESULT = "TEST_SUBJECTIVE_RESULT";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;
    /**
     * Turns the selected test and the cached attempt into JSON strings for the preferences and
     * back.
     */
    private final Gson gson = new Gson();

    public TestSubjectiveViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * A null or empty server message becomes the generic error text, so a toast never shows a
     * blank.
     */
    private String message(String serverMessage) {
        return AppUtils.isNullOrEmpty(serverMessage) ? getApplication().getString(R.string.something_went_wrong_) : serverMessage;
    }

    /** The subjective test chosen on the titles screen. */
    public TestSubjectiveModel getSelectedTestSubjective() {
        // Reads the JSON that TestSeriesViewModel saved under its key; null when nothing is saved.
        String json = prefs.getString(TestSeriesViewModel.KEY_SELECTED_TEST_SUBJECTIVE, null);
        return json == null ? null : gson.fromJson(json, TestSubjectiveModel.class);
    }

    /** The user's attempt of it as last loaded (null when none). */
    public TestSubjectiveResultModel getTestSubjectiveResult() {
        String json = prefs.getString(resultKey(), null);
        return json == null ? null : gson.fromJson(json, TestSubjectiveResultModel.class);
    }

    /**
     * Gives an empty id when no test is selected, so requests and the cache key are still built.
     */
    private String testId() {
        TestSubjectiveModel test = getSelectedTestSubjective();
        return test == null ? "" : test.getId();
    }

    /**
     * For a test with id "T5" this gives "TEST_SUBJECTIVE_RESULT_T5", so each test's attempt is
     * cached on its own.
     */
    private String resultKey() {
        return KEY_SUBJECTIVE_RESULT + "_" + testId();
    }

    /**
     * Loads the user's attempt of the selected test: the view goes to the result step (2) when
     * there is one, otherwise to the paper (0).
     */
    public void fetchSubjectiveTestAttempt(final SubjectiveTestView view) {
        TestSubjectiveModel test = getSelectedTestSubjective();
        // Shown before the network check, so the paper still appears when offline.
        if (test != null) {
            view.showSubjectiveTest(test);
        }
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            // Offline, the cache decides the step: 2 if an attempt is stored, otherwise 0.
            view.setTestProgress(getTestSubjectiveResult() == null ? 0 : 2);
            return;
        }
        view.onRetry();
        load(ApiClient.getInstance().getApi().getSubjectiveTestAttempt(loginSession.getUserId(), testId()), view::showProgress, null,
                body -> body.getStatus() == 200 && body.getData() != null, body -> {
                    // Saved before the step changes, so the result screen finds it through
                    // getTestSubjectiveResult.
                    prefs.edit().putString(resultKey(), gson.toJson(body.getData())).apply();
                    view.setTestProgress(2);
                }, response -> {
                    // Any other answer clears the cache, so an old result is not shown for a test
                    // with no attempt on the server.
                    prefs.edit().remove(resultKey()).apply();
                    view.setTestProgress(0);
                }, t -> {
                    toast(message(null));
                    // A failed request keeps whatever was cached, the same way as being offline.
                    view.setTestProgress(getTestSubjectiveResult() == null ? 0 : 2);
                });
    }

    /** The outcome of the last upload from the answer screen, as the message to show. */
    public final androidx.lifecycle.MutableLiveData<String> uploadMessage = new androidx.lifecycle.MutableLiveData<>();

    /** Uploads an answer file with the typed answer for the given test; the outcome goes to uploadMessage. */
    public void uploadTestSubjective(String testId, String file, String answer) {
        if (!isOnline()) {
            uploadMessage.setValue(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Uses the testId passed in rather than the selected test, and sends file unchanged. The
        // check accepts every parsed body, so its message (or the generic one) always reaches
        // uploadMessage.
        load(ApiClient.getInstance().getApi().postSubjectiveTest(new TestSubjectivePostRequestModel(loginSession.getUserId(), testId,
                file, AppUtils.isNullOrEmpty(answer) ? "" : answer)), null, null, body -> true,
                body -> uploadMessage.setValue(message(body.getMessage())),
                response -> uploadMessage.setValue(message(response.body() != null ? response.body().getMessage() : null)),
                t -> uploadMessage.setValue(message(null)));
    }

    /** Sends the answer (the attached file and the typed text); the view then reloads the attempt. */
    public void postSubjectiveTest(final SubjectiveTestView view, String file, String answer) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        // Unlike uploadTestSubjective, this takes the id from the selected test and sends an empty
        // file when none is attached.
        send(ApiClient.getInstance().getApi().postSubjectiveTest(new TestSubjectivePostRequestModel(loginSession.getUserId(), testId(),
                AppUtils.isNullOrEmpty(file) ? "" : file, AppUtils.isNullOrEmpty(answer) ? "" : answer)), view, body -> {
                    toast(message(body.getMessage()));
                    // The toast comes first; refresh then lets the view load the attempt again.
                    view.refresh();
                });
    }

    /**
     * Sends call (the view's showProgress once it answers): an answer with status 200 goes to onOk, any other
     * has its message (or a failure the general one) shown.
     */
    private void send(Call<StatusResponseModel> call, SubjectiveTestView view, Consumer<StatusResponseModel> onOk) {
        // Only the status is checked, not the data, because these calls return only a status and
        // message.
        load(call, view::showProgress, null, body -> body.getStatus() == 200, onOk,
                response -> toast(message(response.body() != null ? response.body().getMessage() : null)), t -> toast(message(null)));
    }

    /** Takes the test again: the server drops the attempt, and the view starts from the paper. */
    public void reattemptTest(final SubjectiveTestView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        send(ApiClient.getInstance().getApi().reattemptTest(new ReattemptTestModel(loginSession.getUserId(), testId())), view, body -> {
            // The cache is cleared only after the server confirms, so a failed retake leaves the
            // old result in place.
            prefs.edit().remove(resultKey()).apply();
            view.setTestProgress(0);
        });
    }
}
