/*
 * Sets up the settings screen's toolbar and version footer, and puts AccountSettingsFragment in
 * the container on first creation. The fragment receives the id of the container it sits in and
 * the "showPassword" flag from the intent. Back pops this activity's fragment back stack before
 * closing the screen. Taps on the version line go to a listener built with this activity and the
 * value 25, and screenshotTapCount holds the count.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.AccountSettingsFragment;
import app.ui2.AppUtils;

/**
 * The account settings screen: hosts AccountSettingsFragment (profile, password, Aadhaar,
 * referral, disabling the account). Tapping the version line seven times asks whether screenshots
 * may be unlocked for a while (the developer pin dialog).
 */
public class SettingActivity extends PaymentActivity {

    public static final int CLASS_INIT = 0;
    public static final int STATIC_INIT = 0;
    public static final int FLAGS = 0;
    public static final int SCREEN_ID = 0;

    public SharedPreferences sharedPreferences;
    /** Taps on the version line so far; the seventh starts the screenshot unlock check. */
    public int screenshotTapCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j39_fragment_host, null, false);
        setContentView(root);
        sharedPreferences = AppUtils.getPrefs(this);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView version = root.findViewById(R.id.j39_footer);
        String versionName = "";
        // Looking up the app's own package is not expected to fail, but the checked exception must
        // be handled; a failure leaves the version empty.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // A null versionName is turned into "" as well, so the footer never shows "null".
        version.setText(getString(R.string.j39_version, versionName == null ? "" : versionName));
        version.setVisibility(View.VISIBLE);
        version.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 25));
        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("container", R.id.j39_container);
            args.putBoolean("showPassword", getIntent().getBooleanExtra("showPassword", false));
            AccountSettingsFragment fragment = new AccountSettingsFragment();
            fragment.setArguments(args);
            // The tag lets the fragment be found again later with findFragmentByTag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.j39_container, fragment, "AccountSettingsFragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press first undoes one fragment transaction on the back stack, and the
        // activity closes only when none remain.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }
}
