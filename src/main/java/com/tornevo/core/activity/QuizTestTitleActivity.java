/*
 * Shows a quiz series' tests, PDFs and subjective tests in three tabs, on top of TestTabsActivity.
 * onCreate sets up the toolbar and checks for a network. It then gives the pager a
 * QuizTabsAdapter, whose tab titles come in the same order as its pages, and links the tab strip
 * to the pager.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.QuizSubjectiveTestFragment;
import app.ui.QuizTestPdfFragment;
import app.ui.QuizTestTitleFragment;
import app.ui2.AppUtils;

/**
 * The tests of the selected quiz test series: its tests, its PDFs and its subjective tests, in
 * tabs. Without a network, failedDialog offers to try again. "isPurchased" is the series' paid
 * flag.
 */
public class QuizTestTitleActivity extends TestTabsActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_tabs);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, null, getString(R.string.j37_tests));
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline, the failure message is shown, and the return leaves the pager without an
            // adapter.
            showFailedMessage(R.string.no_internet_connection, new app.compat.DelayedAction(this, 12));
            return;
        }
        ViewPager pager = findViewById(R.id.j37_pager);
        // The three titles must stay in the order getItem builds the pages: tests, then PDFs, then
        // subjective tests.
        pager.setAdapter(new QuizTabsAdapter(getSupportFragmentManager(), getString(R.string.j37_tests),
                getString(R.string.j37_pdfs), getString(R.string.j37_subjective_tests)));
        ((TabLayout) findViewById(R.id.j37_tabs)).setupWithViewPager(pager);
    }

    @Override
    public void showFeedbackError(String isPaid) {
    }

    /** The quiz series' tests, PDFs and subjective tests (of every subject). */
    static final class QuizTabsAdapter extends TitledTabsAdapter {

        QuizTabsAdapter(FragmentManager fm, String... titles) {
            super(fm, titles);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 gives the tests, 1 gives the PDFs, and any other position gives the
            // subjective tests; with three titles, only 2 reaches the last branch.
            if (position == 0) {
                fragment = new QuizTestTitleFragment();
            } else if (position == 1) {
                fragment = new QuizTestPdfFragment();
            } else {
                fragment = new QuizSubjectiveTestFragment();
            }
            Bundle arguments = new Bundle();
            // The key is put explicitly with a null value, so every page receives an arguments
            // bundle that holds "subjectId".
            arguments.putString("subjectId", null);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
