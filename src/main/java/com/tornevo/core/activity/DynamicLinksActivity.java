/*
 * Checks the launching intent for a link and, when there is one, wraps its text as pending link
 * data in an already-completed task so the deep-link listeners run with this activity as their
 * host. The success, failure and cancel listeners are all registered through the activity-scoped
 * overloads, so they are tied to this screen's lifecycle.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.DeepLinkTokenCallback;
import app.listeners.DynamicLinkCancelHandler;
import app.listeners.DynamicLinkFailureListener;
import app.listeners.PaymentActivity;
import he.PendingDynamicLinkData;
import ie.DynamicLinkData;

/**
 * Opened by a shared link (/type/id or ?type=...): DeepLinkTokenCallback stores the link under
 * IS_DEEP_LINK and, a second later, DelayedAction opens the linked screen or MainActivity for a
 * signed-in user and OpeningActivity otherwise. Without a link the app starts from the splash.
 */
public class DynamicLinksActivity extends PaymentActivity {
    public static final int CODE = 0;
    public static final int DEFAULT_CODE = 0;

    /** The stored link (IS_DEEP_LINK: isdeeplink, type and the item's id), read by DelayedAction. */
    public SharedPreferences extras;
    public SharedPreferences deepLinkPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_links);
        // Mode 0 makes the preferences private to the app; they are opened before the null check
        // so the field is set on both paths.
        extras = getSharedPreferences("IS_DEEP_LINK", 0);
        Uri link = getIntent().getData();
        // A launch without data has no link to follow: the splash is started and finish() keeps
        // this screen out of the back stack, while the return skips the listener setup.
        if (link == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        // Tasks.forResult gives a task that has already succeeded, and the listeners are attached
        // with this activity so they are dropped once it stops.
        Tasks.forResult(new PendingDynamicLinkData(new DynamicLinkData(link.toString())))
                .addOnSuccessListener(this, new DeepLinkTokenCallback(this, 0))
                .addOnFailureListener(this, new DynamicLinkFailureListener(this, 0))
                .addOnCanceledListener(this, new DynamicLinkCancelHandler(this));
    }
}
