/*
 * Hosts QuizCategoryFragment in dq_fragment_container under a toolbar named by the "title" extra,
 * with the daily quiz name as the default; the title also goes to the fragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.QuizCategoryFragment;

/**
 * Daily quizzes: the quiz exams as tabs of their quizzes; a quiz opens over them in
 * dq_fragment_container. "title" names the screen.
 */
public class DailyQuizActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_daily_quiz);
        String title = getIntent().getStringExtra("title");
        ScreenToolbar.setUp(this, R.id.j37_toolbar, title, getString(R.string.j37_daily_quiz));
        // Added on first creation only; the fragment manager restores it after recreation.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.dq_fragment_container, new QuizCategoryFragment(title));
        }
    }
}
