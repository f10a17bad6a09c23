package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.TopScorersResponseModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.QuizOverviewFragment;
import app.ui.QuizQuestionFragment;
import app.ui.callback.QuizTitleView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Daily quizzes: the exams (quiz categories), an exam's quizzes and the latest quizzes page by
 * page, a quiz's questions, sending an attempt, its rank and top scorers, and the pop-ups shown
 * over a result.
 */
public class QuizMainViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;

    public QuizMainViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    private void toast(String message) {
        Toast.makeText(getApplication(), AppUtils.isNullOrEmpty(message) ? getApplication().getString(R.string.something_went_wrong_) : message,
                Toast.LENGTH_SHORT).show();
    }

    /** The quiz exams; an empty list when none, offline or on failure. */
    public void getQuizExams(final QuizTitleView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showQuizExams(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getQuizExams().enqueue(new Callback<QuizExamsResponse>() {
            @Override
            public void onResponse(Call<QuizExamsResponse> call, Response<QuizExamsResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showQuizExams(response.body().getData());
                } else {
                    view.showQuizExams(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<QuizExamsResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showQuizExams(new ArrayList<>());
            }
        });
    }

    /** A page of an exam's quizzes from an offset (empty at the end, offline or on failure). */
    public void getQuizTitles(int start, String exam, final QuizTitleView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showQuizTitles(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getQuizTitles(start, loginSession.getUserId(), exam).enqueue(new Callback<QuizTitlesResponseModel>() {
            @Override
            public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showQuizTitles(response.body().getData());
                } else {
                    view.showQuizTitles(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showQuizTitles(new ArrayList<>());
            }
        });
    }

    /** A page of the latest quizzes of every exam. */
    public void getLatestQuiz(int start, final QuizTitleView view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            view.showQuizList(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getQuizTitles(start, loginSession.getUserId(), "").enqueue(new Callback<QuizTitlesResponseModel>() {
            @Override
            public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showQuizList(response.body().getData());
                } else {
                    view.showQuizList(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showQuizList(new ArrayList<>());
            }
        });
    }

    /** The quiz's questions start the attempt; without any the screen closes. */
    public void getQuizQuestions(int start, int quizId, final QuizQuestionFragment view) {
        if (!isOnline()) {
            toast(getApplication().getString(R.string.no_internet_connection));
            close(view);
            return;
        }
        ApiClient.getInstance().getApi().getQuizQuestions(start, quizId).enqueue(new Callback<QuizQuestionsResponse>() {
            @Override
            public void onResponse(Call<QuizQuestionsResponse> call, Response<QuizQuestionsResponse> response) {
                if (!view.isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && !AppUtils.isNullOrEmpty(response.body().getData())) {
                    view.startQuiz(response.body().getData());
                } else {
                    toast(getApplication().getString(R.string.no_quiz_available));
                    close(view);
                }
            }

            @Override
            public void onFailure(Call<QuizQuestionsResponse> call, Throwable t) {
                Logger2.logError(t);
                toast(null);
                close(view);
            }
        });
    }

    private static void close(QuizQuestionFragment view) {
        if (view.isAdded()) {
            view.getParentFragmentManager().popBackStack();
        }
    }

    /** Sends the attempt (the answers' JSON); the answer goes to the screen (null on failure). */
    public void saveResponse(Context context, int quizId, String responseJson, final QuizQuestionFragment view) {
        if (!isOnline()) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.onSolutionResponse(null);
            return;
        }
        ApiClient.getInstance().getApi().postQuizAttempt(loginSession.getUserId(), String.valueOf(quizId), responseJson)
                .enqueue(new Callback<QuizSolutionResponseModel>() {
                    @Override
                    public void onResponse(Call<QuizSolutionResponseModel> call, Response<QuizSolutionResponseModel> response) {
                        if (!view.isAdded()) {
                            return;
                        }
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            view.onSolutionResponse(response.body().getData());
                        } else {
                            toast(response.body() != null ? response.body().getMessage() : null);
                            view.onSolutionResponse(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizSolutionResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        toast(null);
                        if (view.isAdded()) {
                            view.onSolutionResponse(null);
                        }
                    }
                });
    }

    /** The user's rank for the score, shown on the result. */
    public void getQuizRank(int quizId, String userId, int score, int total, final QuizOverviewFragment view) {
        if (!isOnline()) {
            return;
        }
        view.showRankProgress(true);
        ApiClient.getInstance().getApi().getQuizRank(quizId, userId, score, total).enqueue(new Callback<RankResponse>() {
            @Override
            public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                view.showRankProgress(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && view.binding != null) {
                    view.binding.subtitleText.setText(response.body().getData().getRank() + " / " + response.body().getData().getTotal());
                }
            }

            @Override
            public void onFailure(Call<RankResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showRankProgress(false);
            }
        });
    }

    /** The quiz's top scorers open over the result. */
    public void fetchQuizTopScorers(final QuizOverviewFragment view, int quizId) {
        if (!isOnline()) {
            view.showRankProgress(false);
            toast(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        ApiClient.getInstance().getApi().getTopQuizScorers(quizId).enqueue(new Callback<TopScorersResponseModel>() {
            @Override
            public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                view.showRankProgress(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showTopScorers(response.body().getData());
                } else {
                    toast(response.body() != null ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showRankProgress(false);
                toast(null);
            }
        });
    }

    /** The pop-ups; one of them is shown over the result. */
    public void getPopups(final QuizOverviewFragment view) {
        if (!isOnline()) {
            return;
        }
        ApiClient.getInstance().getApi().getPopupSliders(0, loginSession.getUserId()).enqueue(new Callback<PopUpResponseModel>() {
            @Override
            public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && view.isAdded()) {
                    view.showRandomPopUp(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }
}
