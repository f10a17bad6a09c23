package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.QuizTitleView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quizzes of a course (its quiz tab).
 */
public class CourseQuizViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;

    public CourseQuizViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** The course's quizzes go to the view (an empty list when none, offline or on failure). */
    public void getCourseQuiz(final QuizTitleView view, String courseId) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.showQuizTitles(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getQuizTitlesByCourse(courseId, loginSession.getUserId()).enqueue(new Callback<QuizTitlesResponseModel>() {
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
}
