/*
 * Fetches the quiz titles of one course for the signed-in user and passes them to a QuizTitleView.
 * The view is given the server's list, or an empty list when the device is offline or the answer
 * has no data.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.ui.callback.QuizTitleView;
import app.ui2.LoginSessionPrefs;

/**
 * The quizzes of a course (its quiz tab).
 */
public class CourseQuizViewModel extends ApiViewModel {

    /**
     * Supplies the user id that is sent with every quiz title request.
     */
    public final LoginSessionPrefs loginSession;

    public CourseQuizViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** The course's quizzes go to the view (an empty list when none, offline or on failure). */
    public void getCourseQuiz(final QuizTitleView view, String courseId) {
        // Offline, no request is made, and the view still gets an empty list after the toast.
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.showQuizTitles(new ArrayList<>());
            return;
        }
        load(ApiClient.getInstance().getApi().getQuizTitlesByCourse(courseId, loginSession.getUserId()), null, null,
                body -> body.getData() != null, body -> view.showQuizTitles(body.getData()),
                () -> view.showQuizTitles(new ArrayList<>()));
    }
}
