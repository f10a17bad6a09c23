/*
 * Hosts QuizListFragment under the toolbar, and hands the fragment the id of the container it is
 * placed in, cf_fragment_container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.QuizListFragment;

/**
 * The current affairs quizzes; a quiz opens over the list in cf_fragment_container. "title" names
 * the screen.
 */
public class CurrentAffairsQuizActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_ca_quiz);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, getIntent().getStringExtra("title"), getString(R.string.j37_current_affairs_quiz));
        if (savedInstanceState == null) {
            // Added on first creation only; after recreation the restored fragment is kept.
            ScreenToolbar.show(this, R.id.cf_fragment_container, new QuizListFragment(R.id.cf_fragment_container));
        }
    }
}
