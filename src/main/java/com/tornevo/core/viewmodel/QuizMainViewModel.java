/*
 * Drives the daily-quiz screens by issuing server calls through the shared load helper and handing
 * the results to QuizTitleView, QuizQuestionFragment or QuizOverviewFragment. List requests go
 * through loadList, which turns a missing list or any failure into an empty list, so the screen
 * always gets a call. Calls that answer a fragment check isAdded before touching it, because the
 * reply can arrive after the fragment is gone. Every error toast goes through the overridden
 * toast, which substitutes a generic message for a null or empty one; that is why network failures
 * call toast(null).
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import app.api.ApiClient;
import app.ui.QuizOverviewFragment;
import app.ui.QuizQuestionFragment;
import app.ui.callback.QuizTitleView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;

/**
 * Daily quizzes: the exams (quiz categories), an exam's quizzes and the latest quizzes page by
 * page, a quiz's questions, sending an attempt, its rank and top scorers, and the pop-ups shown
 * over a result.
 */
public class QuizMainViewModel extends ApiViewModel {

    public final LoginSessionPrefs loginSession;

    public QuizMainViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    @Override
    void toast(String message) {
        Toast.makeText(getApplication(), AppUtils.isNullOrEmpty(message) ? getApplication().getString(R.string.something_went_wrong_) : message,
                Toast.LENGTH_SHORT).show();
    }

    /** Sends call; its list (an empty one when none or on failure) goes to show. */
    private <T, D> void loadList(Call<T> call, Function<T, List<D>> data, Consumer<List<D>> show) {
        // The check and the success handler each apply data, so a null list fails the check and
        // the runnable sends an empty list instead.
        load(call, null, null, body -> data.apply(body) != null, body -> show.accept(data.apply(body)),
                () -> show.accept(new ArrayList<D>()));
    }

    /** The quiz exams; an empty list when none, offline or on failure. */
    public void getQuizExams(final QuizTitleView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showQuizExams(new ArrayList<>());
            return;
        }
        loadList(ApiClient.getInstance().getApi().getQuizExams(), QuizExamsResponse::getData, view::showQuizExams);
    }

    /** A page of an exam's quizzes from an offset (empty at the end, offline or on failure). */
    public void getQuizTitles(int start, String exam, final QuizTitleView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showQuizTitles(new ArrayList<>());
            return;
        }
        loadList(ApiClient.getInstance().getApi().getQuizTitles(start, loginSession.getUserId(), exam), QuizTitlesResponseModel::getData,
                view::showQuizTitles);
    }

    /** A page of the latest quizzes of every exam. */
    public void getLatestQuiz(int start, final QuizTitleView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showQuizList(new ArrayList<>());
            return;
        }
        // Sends the same request as getQuizTitles with an empty exam, but the page goes to
        // showQuizList instead of showQuizTitles.
        loadList(ApiClient.getInstance().getApi().getQuizTitles(start, loginSession.getUserId(), ""), QuizTitlesResponseModel::getData,
                view::showQuizList);
    }

    /** The quiz's questions start the attempt; without any the screen closes. */
    public void getQuizQuestions(int start, int quizId, final QuizQuestionFragment view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            close(view);
            return;
        }
        // A null or empty question list fails this check and is never passed to startQuiz.
        load(ApiClient.getInstance().getApi().getQuizQuestions(start, quizId), null, null, body -> !AppUtils.isNullOrEmpty(body.getData()),
                body -> {
                    if (view.isAdded()) {
                        view.startQuiz(body.getData());
                    }
                }, response -> {
                    if (view.isAdded()) {
                        toast(getApplication().getString(R.string.no_quiz_available));
                        close(view);
                    }
                }, t -> {
                    // The toast is shown even when the fragment is gone; close checks isAdded
                    // itself.
                    toast(null);
                    close(view);
                });
    }

    /**
     * getParentFragmentManager throws once the fragment is detached, so the back stack is popped
     * only while the fragment is added.
     */
    private static void close(QuizQuestionFragment view) {
        if (view.isAdded()) {
            view.getParentFragmentManager().popBackStack();
        }
    }

    /** Sends the attempt (the answers' JSON); the answer goes to the screen (null on failure). */
    public void saveResponse(Context context, int quizId, String responseJson, final QuizQuestionFragment view) {
        if (!isOnline()) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // The screen is answered with null here too, so every path of saveResponse ends in one
            // onSolutionResponse call while the fragment is added.
            view.onSolutionResponse(null);
            return;
        }
        load(ApiClient.getInstance().getApi().postQuizAttempt(loginSession.getUserId(), String.valueOf(quizId), responseJson), null, null,
                body -> body.getData() != null, body -> {
                    if (view.isAdded()) {
                        view.onSolutionResponse(body.getData());
                    }
                }, response -> {
                    if (view.isAdded()) {
                        // A refused reply may still carry a body with the server's message;
                        // without one, the generic text is shown.
                        toast(response.body() != null ? response.body().getMessage() : null);
                        view.onSolutionResponse(null);
                    }
                }, t -> {
                    toast(null);
                    if (view.isAdded()) {
                        view.onSolutionResponse(null);
                    }
                });
    }

    /** The user's rank for the score, shown on the result. */
    public void getQuizRank(int quizId, String userId, int score, int total, final QuizOverviewFragment view) {
        if (!isOnline()) {
            // Offline, the rank request is skipped silently and no progress sign is shown.
            return;
        }
        view.showRankProgress(true);
        // A reply that arrives after the fragment's binding is cleared fails the check and is
        // dropped; a rank of 3 out of 120 shows as "3 / 120".
        load(ApiClient.getInstance().getApi().getQuizRank(quizId, userId, score, total), () -> view.showRankProgress(false), null,
                body -> body.getData() != null && view.binding != null,
                body -> view.binding.subtitleText.setText(body.getData().getRank() + " / " + body.getData().getTotal()), null);
    }

    /** The quiz's top scorers open over the result. */
    public void fetchQuizTopScorers(final QuizOverviewFragment view, int quizId) {
        if (!isOnline()) {
            // This method never shows the rank progress itself and only hides it: here when
            // offline, and otherwise once the call ends.
            view.showRankProgress(false);
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        load(ApiClient.getInstance().getApi().getTopQuizScorers(quizId), () -> view.showRankProgress(false), null,
                body -> body.getData() != null, body -> view.showTopScorers(body.getData()),
                response -> toast(response.body() != null ? response.body().getMessage() : null), t -> toast(null));
    }

    /** The pop-ups; one of them is shown over the result. */
    public void getPopups(final QuizOverviewFragment view) {
        if (!isOnline()) {
            return;
        }
        // Requests the first page (offset 0); the check only requires the fragment to be added,
        // and a null list is replaced by an empty one before showRandomPopUp.
        load(ApiClient.getInstance().getApi().getPopupSliders(0, loginSession.getUserId()), null, null, body -> view.isAdded(),
                body -> view.showRandomPopUp(body.getData() == null ? new ArrayList<>() : body.getData()), null);
    }
}
