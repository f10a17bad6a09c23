/*
 * Hosts QuizTestSeriesFragment under a toolbar titled by the "title" extra, but only after
 * checking for a network. The no-network dialog is built up front and cannot be dismissed except
 * by its buttons: retry recreates the activity so the check runs again, and cancel closes it. A
 * chosen series comes back through showFeedbackError, which opens QuizTestTitleActivity.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.QuizTestSeriesFragment;
import app.ui2.AppUtils;

/**
 * The quiz test series (weekly tests): a chosen series opens its tests, buying one opens the
 * checkout. "title" names the screen. Without a network, dialog offers to try again.
 */
public class QuizTestSeriesActivity extends PaymentActivity implements TestSeriesFeedbackView {

    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        String title = getIntent().getStringExtra("title");
        ScreenToolbar.setUp(this, R.id.j37_toolbar, title, getString(R.string.j37_quiz_test_series));
        dialog = new AlertDialog.Builder(this).setMessage(R.string.no_internet_connection).setCancelable(false)
                .setPositiveButton(R.string.retry, (d, which) -> recreate())
                .setNegativeButton(android.R.string.cancel, (d, which) -> finish()).create();
        if (!AppUtils.isNetworkAvailable(this)) {
            // Posting to the main looper runs the action after onCreate returns; the return skips
            // adding the fragment while offline.
            new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 13));
            return;
        }
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.layout, new QuizTestSeriesFragment(title));
        }
    }

    /** A quiz series was chosen (it is the selected one): its tests open. */
    @Override
    public void showFeedbackError(String isPaid) {
        Intent intent = new Intent(this, QuizTestTitleActivity.class);
        // The flag is passed on unchanged as the string extra "isPurchased".
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }
}
