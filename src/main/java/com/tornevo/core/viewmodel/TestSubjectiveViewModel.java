package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestSubjectiveResultModel;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.SubjectiveTestView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A subjective (written) test: the test chosen on the titles screen, the user's attempt of it
 * (its marks and result once checked, kept for the result screen), sending the answer, and
 * taking the test again.
 */
public class TestSubjectiveViewModel extends AndroidViewModel {

    /** The user's attempt of the selected subjective test (null until one is sent). */
    private static final String KEY_SUBJECTIVE_RESULT = "TEST_SUBJECTIVE_RESULT";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;
    private final Gson gson = new Gson();

    public TestSubjectiveViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private void toast(String message) {
        android.widget.Toast.makeText(getApplication(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    private String message(String serverMessage) {
        return AppUtils.isNullOrEmpty(serverMessage) ? getApplication().getString(R.string.something_went_wrong_) : serverMessage;
    }

    /** The subjective test chosen on the titles screen. */
    public TestSubjectiveModel getSelectedTestSubjective() {
        String json = prefs.getString(TestSeriesViewModel.KEY_SELECTED_TEST_SUBJECTIVE, null);
        return json == null ? null : gson.fromJson(json, TestSubjectiveModel.class);
    }

    /** The user's attempt of it as last loaded (null when none). */
    public TestSubjectiveResultModel getTestSubjectiveResult() {
        String json = prefs.getString(KEY_SUBJECTIVE_RESULT, null);
        return json == null ? null : gson.fromJson(json, TestSubjectiveResultModel.class);
    }

    private String testId() {
        TestSubjectiveModel test = getSelectedTestSubjective();
        return test == null ? "" : test.getId();
    }

    /**
     * Loads the user's attempt of the selected test: the view goes to the result step (2) when
     * there is one, otherwise to the paper (0).
     */
    public void fetchSubjectiveTestAttempt(final SubjectiveTestView view) {
        TestSubjectiveModel test = getSelectedTestSubjective();
        if (test != null) {
            view.showSubjectiveTest(test);
        }
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.setTestProgress(getTestSubjectiveResult() == null ? 0 : 2);
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().getSubjectiveTestAttempt(loginSession.getUserId(), testId())
                .enqueue(new Callback<TestSubjectiveResponseResultModel>() {
                    @Override
                    public void onResponse(Call<TestSubjectiveResponseResultModel> call, Response<TestSubjectiveResponseResultModel> response) {
                        view.showProgress();
                        TestSubjectiveResponseResultModel body = response.body();
                        if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                            prefs.edit().putString(KEY_SUBJECTIVE_RESULT, gson.toJson(body.getData())).apply();
                            view.setTestProgress(2);
                        } else {
                            prefs.edit().remove(KEY_SUBJECTIVE_RESULT).apply();
                            view.setTestProgress(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<TestSubjectiveResponseResultModel> call, Throwable t) {
                        Logger2.logError(t);
                        view.showProgress();
                        toast(message(null));
                        view.setTestProgress(getTestSubjectiveResult() == null ? 0 : 2);
                    }
                });
    }

    /** The outcome of the last upload from the answer screen, as the message to show. */
    public final androidx.lifecycle.MutableLiveData<String> uploadMessage = new androidx.lifecycle.MutableLiveData<>();

    /** Uploads an answer file with the typed answer for the given test; the outcome goes to uploadMessage. */
    public void uploadTestSubjective(String testId, String file, String answer) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            uploadMessage.setValue(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().postSubjectiveTest(new TestSubjectivePostRequestModel(loginSession.getUserId(), testId,
                file, AppUtils.isNullOrEmpty(answer) ? "" : answer)).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                uploadMessage.setValue(message(response.body() != null ? response.body().getMessage() : null));
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Logger2.logError(t);
                uploadMessage.setValue(message(null));
            }
        });
    }

    /** Sends the answer (the attached file and the typed text); the view then reloads the attempt. */
    public void postSubjectiveTest(final SubjectiveTestView view, String file, String answer) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().postSubjectiveTest(new TestSubjectivePostRequestModel(loginSession.getUserId(), testId(),
                AppUtils.isNullOrEmpty(file) ? "" : file, AppUtils.isNullOrEmpty(answer) ? "" : answer)).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    toast(message(response.body().getMessage()));
                    view.refresh();
                } else {
                    toast(message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                toast(message(null));
            }
        });
    }

    /** Takes the test again: the server drops the attempt, and the view starts from the paper. */
    public void reattemptTest(final SubjectiveTestView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().reattemptTest(new ReattemptTestModel(loginSession.getUserId(), testId()))
                .enqueue(new Callback<StatusResponseModel>() {
                    @Override
                    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                        view.showProgress();
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            prefs.edit().remove(KEY_SUBJECTIVE_RESULT).apply();
                            view.setTestProgress(0);
                        } else {
                            toast(message(response.body() != null ? response.body().getMessage() : null));
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        view.showProgress();
                        toast(message(null));
                    }
                });
    }
}
