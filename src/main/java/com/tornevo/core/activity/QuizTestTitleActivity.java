package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.QuizSubjectiveTestFragment;
import app.ui.QuizTestPdfFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.callback.FeedbackView;
import app.ui.callback.TestSeriesListener;
import app.ui2.AppUtils;

/**
 * The tests of the selected quiz test series: its tests, its PDFs and its subjective tests, in
 * tabs. Without a network, failedDialog offers to try again. "isPurchased" is the series' paid
 * flag.
 */
public class QuizTestTitleActivity extends PaymentActivity implements TestSeriesListener, FeedbackView {

    public static final int DEFAULT_CODE = 0;

    public Dialog failedDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_tabs);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, null, getString(R.string.j37_tests));
        if (!AppUtils.isNetworkAvailable(this)) {
            TextView message = findViewById(R.id.j37_message);
            message.setText(R.string.no_internet_connection);
            message.setVisibility(View.VISIBLE);
            findViewById(R.id.j37_pager).setVisibility(View.GONE);
            failedDialog = new AlertDialog.Builder(this).setMessage(R.string.no_internet_connection).setCancelable(false)
                    .setPositiveButton(R.string.retry, (d, which) -> recreate())
                    .setNegativeButton(android.R.string.cancel, (d, which) -> finish()).create();
            new Handler(Looper.getMainLooper()).post(new app.compat.DelayedAction(this, 12));
            return;
        }
        ViewPager pager = findViewById(R.id.j37_pager);
        pager.setAdapter(new QuizTabsAdapter(getSupportFragmentManager(), getString(R.string.j37_tests),
                getString(R.string.j37_pdfs), getString(R.string.j37_subjective_tests)));
        ((TabLayout) findViewById(R.id.j37_tabs)).setupWithViewPager(pager);
    }

    @Override
    public void showFeedbackError(String isPaid) {
    }

    @Override
    public void showFeedbackResult(int resultCode, String message) {
        TestSeriesScreens.message(this, message);
    }

    /** Buys the quiz series (from its tests). */
    @Override
    public void showFeedbackSummary(int itemId, int itemType, String title, String price) {
        TestSeriesScreens.buy(this, itemId, itemType, title, price);
    }

    @Override
    public void showFeedbackDetail(int status, int itemId, String title, String message) {
        TestSeriesScreens.message(this, message);
    }

    /** The quiz series' tests, PDFs and subjective tests (of every subject). */
    static final class QuizTabsAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        QuizTabsAdapter(FragmentManager fm, String... titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = new QuizTestTitleFragment();
            } else if (position == 1) {
                fragment = new QuizTestPdfFragment();
            } else {
                fragment = new QuizSubjectiveTestFragment();
            }
            Bundle arguments = new Bundle();
            arguments.putString("subjectId", null);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
