/*
 * Base class for screens that show a series' tests in a pager with titled tabs. Subclasses supply
 * the pages by extending TitledTabsAdapter and implement the feedback and series listener
 * callbacks. When the tests can't be shown, showFailedMessage replaces the pager with a message
 * and prepares a retry dialog. The caller decides when that dialog appears.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.callback.TestSeriesListener;

/**
 * A screen of a series' tests in titled tabs (j37_activity_tabs): its lists buy and report as the
 * test series lists do, and when the tests can't be shown failedDialog offers to try again.
 */
public abstract class TestTabsActivity extends PaymentActivity implements TestSeriesFeedbackView, TestSeriesListener {

    public Dialog failedDialog;

    /** Shows message in the tabs' place and builds failedDialog with it (retry recreates the screen, cancel leaves); show shows it. */
    protected void showFailedMessage(int message, Runnable show) {
        TextView text = findViewById(R.id.j37_message);
        text.setText(message);
        text.setVisibility(View.VISIBLE);
        findViewById(R.id.j37_pager).setVisibility(View.GONE);
        // Not cancelable, so back and outside taps don't dismiss it; only retry, which recreates
        // the activity, or cancel, which finishes it, closes it.
        failedDialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.retry, (d, which) -> recreate())
                .setNegativeButton(android.R.string.cancel, (d, which) -> finish()).create();
        // show runs on a later main-thread turn, after failedDialog has been assigned, so it can
        // call failedDialog.show().
        new Handler(Looper.getMainLooper()).post(show);
    }

    /** Tabs with these titles. */
    abstract static class TitledTabsAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        TitledTabsAdapter(FragmentManager fm, String... titles) {
            // Only the visible tab's fragment is resumed; the others stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The count equals the number of titles, so a subclass's getItem must handle every
            // position from 0 to titles.length - 1.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
