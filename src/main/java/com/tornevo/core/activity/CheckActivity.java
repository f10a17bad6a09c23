/*
 * Shows an alert dialog with the title and message passed as extras, and finishes the activity
 * whenever that dialog goes away.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ContextHost;

/**
 * Shows an alert (its "title" and "message" extras) and closes when it is dismissed.
 */
public class CheckActivity extends ContextHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The OK button only dismisses, and the dismiss listener calls finish, so OK, Back or any
        // other dismissal all close the activity.
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
