/*
 * Registers an observer on configuration before fetching into it, so the single result, whatever
 * its value, triggers proceed(). proceed() reads the ACTIVATE_SCREENSHOT flag from the app
 * preferences. When the flag is off, control goes straight to Appx.startMainFlow(). When it is on,
 * proceed() looks up a component from the default FirebaseApp and attaches a SplashConsumer and a
 * DynamicLinkFailureListener to the result of its a() call.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationModel;

import app.listeners.DynamicLinkFailureListener;
import app.listeners.PaymentActivity;
import app.listeners.SplashConsumer;
import app.ui2.AppUtils;

/**
 * The launcher: shows the logo while the server's configuration and app settings are fetched,
 * then, when screenshots were switched on with a developer pin, checks the pin against remote
 * config (SplashConsumer restarts the app when they differ) and otherwise hands over to
 * Appx.startMainFlow().
 */
public class SplashActivity extends PaymentActivity {
    public static final int CODE = 0;

    public SharedPreferences sharedPreferences;
    public final MutableLiveData<ConfigurationModel> configuration = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = AppUtils.getPreferences(this);
        // The observer ignores the model itself; any posted value moves the flow on, including an
        // empty one.
        configuration.observe(this, model -> proceed());
        dynamicLinksViewModel.fetchConfiguration(configuration);
    }

    /** Runs once the configuration request has ended, whatever its outcome. */
    public void proceed() {
        if (!sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            Appx.instance.startMainFlow();
            return;
        }
        DynamicLinkFailureListener failureListener = new DynamicLinkFailureListener(this, 1);
        final af.a_2 remoteConfig;
        // FirebaseApp.getInstance() throws IllegalStateException when no default app has been
        // initialized.
        try {
            remoteConfig = ((af.f_2) FirebaseApp.getInstance().get(af.f_2.class)).c();
        } catch (IllegalStateException e) {
            // No Firebase app: the remote value can't be read, reported like a failed fetch.
            failureListener.onFailure(e);
            return;
        }
        SplashConsumer consumer = new SplashConsumer(this, remoteConfig, 0);
        remoteConfig.a()
                .addOnSuccessListener(this, consumer)
                .addOnFailureListener(this, failureListener);
    }

    /**
     * Only finishes this activity; it starts no other screen.
     */
    public void finishSplash() {
        finish();
    }
}
