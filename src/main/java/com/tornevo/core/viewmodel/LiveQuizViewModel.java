/*
 * Writes a user's live-quiz answers to the realtime database, keyed under "liveQuiz" and the
 * logged-in user's id. Both submitAnswer overloads catch RuntimeException and only log it, so a
 * failed write never reaches the caller; completion goes to EntryCallback.thirdInstance, and
 * handleTaskResult logs whether a task succeeded.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.tasks.Task;

import app.doubts.EntryCallback;
import app.logging.Logger2;
import app.ui2.LoginSessionPrefs;
import qd.FirebaseDatabase;

/**
 * The quiz asked during a live class: the user's answer is stored in the realtime database under
 * the stream and the quiz, by user.
 */
public class LiveQuizViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;

    public LiveQuizViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Stores the chosen option (1-based) of the live quiz. */
    public void submitAnswer(int selectedOption, String streamId, String quizId) {
        try {
            // Keys are given in the order stream, quiz, then user id, and the value is the option
            // number.
            FirebaseDatabase.a().b().q("liveQuiz").q(streamId).q(quizId).q(loginSession.getUserId())
                    .t(selectedOption).addOnCompleteListener(EntryCallback.thirdInstance);
        } catch (RuntimeException e) {
            Logger2.logError(e);
        }
    }

    /** Stores the answer of a question of a live class's quiz (the quiz by its id). */
    public void submitAnswer(String questionId, String answer, String quizId) {
        try {
            // Here the keys are quiz, question, then user id, the stream is not used, and the
            // value is the answer text.
            FirebaseDatabase.a().b().q("liveQuiz").q(quizId).q(questionId).q(loginSession.getUserId())
                    .t(answer).addOnCompleteListener(EntryCallback.thirdInstance);
        } catch (RuntimeException e) {
            Logger2.logError(e);
        }
    }

    /** The outcome of storing an answer. */
    public static void handleTaskResult(Task task) {
        // Only logs; nothing is shown to the user either way.
        if (task.isSuccessful()) {
            Logger2.debug("Live quiz answer stored");
        } else {
            Logger2.error(task.getException(), "Live quiz answer not stored");
        }
    }
}
