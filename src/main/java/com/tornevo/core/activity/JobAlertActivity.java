/*
 * Hosts the job-alert tabs. It sets the current-affairs layout and titles the toolbar from the
 * "title" extra and the job-alerts string. On first creation only, it shows a
 * JobsCategoryFragment, given the same title, in cf_fragment_container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.JobsCategoryFragment;
import app.listeners.PaymentActivity;

/**
 * Job alerts: vacancy, result, admit card and syllabus tabs as the configuration enables them.
 * The tabs sit in the container that a notification's page is added over (cf_fragment_container).
 */
public class JobAlertActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_current_affairs);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_job_alerts));
        if (savedInstanceState == null) {
            // Skipped after recreation, when the fragment manager has already restored the
            // fragment.
            ScreenToolbar.show(this, R.id.cf_fragment_container, new JobsCategoryFragment(getIntent().getStringExtra("title")));
        }
    }
}
