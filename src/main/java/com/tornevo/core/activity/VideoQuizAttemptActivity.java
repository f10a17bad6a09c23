/*
 * Runs the quiz linked to a video or to course content. onCreate reads the serialized
 * "quizTitleModel" extra and, if it is missing, closes with an error toast. Otherwise it sets up
 * the toolbar with the quiz title and, on first creation, shows a QuizQuestionFragment, handing it
 * the container id it lives in.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.QuizTitleModel;

import app.listeners.PaymentActivity;
import app.ui.QuizQuestionFragment;

/**
 * The quiz linked to a video or a course's contents ("quizTitleModel"): the attempt, then its
 * result in the same container.
 */
public class VideoQuizAttemptActivity extends PaymentActivity {

    public QuizTitleModel quizTitleModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        quizTitleModel = (QuizTitleModel) getIntent().getSerializableExtra("quizTitleModel");
        if (quizTitleModel == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ScreenToolbar.setUp(this, R.id.j37_toolbar, quizTitleModel.getTitle(), getString(R.string.j37_quiz));
        // Skipped after recreation, when the fragment manager restores the fragment that was
        // already shown.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.layout, new QuizQuestionFragment(quizTitleModel, R.id.layout, false));
        }
    }
}
