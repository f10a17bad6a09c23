/*
 * Keeps process-wide handles in static fields set in onCreate, so code running after the
 * application starts can reach the app, its context and the download manager without passing them
 * around. startMainFlow picks the first screen from the sign-in state and the app settings, and
 * reset drops the cached data so it is built again.
 */
package com.tornevo.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.SignInActivity;

import app.cache.DataCache;
import app.downloader.AppxSocketHolder;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;

/**
 * The application: keeps the application context and the one download manager for every screen,
 * and starts the first real screen once the splash is done.
 */
public class Appx extends Application {
    /**
     * Set only in onCreate; null if read before the application object is created.
     */
    public static Appx instance;
    public static Context context;
    public static Context appContext;
    /** The download manager; the same object under both names the code reads. */
    public static AppxSocketHolder downloadClient;
    public static AppxSocketHolder downloadManager;
    /** Made by the first screen that needs it (ShortsFragment) and shared from then on. */
    public DataCache dataCache;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // context and appContext both hold the application context, never an activity.
        context = getApplicationContext();
        appContext = context;
        FirebaseApp.initializeApp(this);
        // Created once per process; downloadClient is then pointed at the same object, so both
        // names share its state.
        downloadManager = new AppxSocketHolder(this);
        downloadClient = downloadManager;
    }

    /**
     * Leaves the splash for the next screen, on a new task so the splash is gone from the back
     * stack. Nobody signed in yet ("islogin1" still at its default): the onboarding pages when the
     * app uses the opening screen, else the sign-in screen (the OTP one when OTP login is on).
     * Signed in: the main screen.
     */
    public void startMainFlow() {
        Intent intent;
        if (LoginSessionPrefs.getInstance().isSignedOut()) {
            if (!ViewFinder.INSTANCE.isNoOpeningActivity()) {
                intent = new Intent(this, OnBoardingActivity.class);
            } else if (ViewFinder.INSTANCE.isOtpLogin()) {
                intent = new Intent(this, OTPSignInActivity.class);
                intent.putExtra("activity", "SignInActivity");
            } else {
                intent = new Intent(this, SignInActivity.class);
            }
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // NEW_TASK is needed because an Application, not an activity, starts the screen;
        // CLEAR_TASK only takes effect together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Drops the state kept in memory, so a restart from the splash builds it afresh. */
    public void reset() {
        dataCache = null;
    }
}
