/*
 * Lists the app version code, the device SDK level, and the screenshot access length and time
 * left, all read from the inherited preferences. It also offers a button that ends the access by
 * clearing the ACTIVATE_SCREENSHOT flag and the expiry time together, then closes the screen.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DeveloperOptionAdapter;
import app.listeners.PaymentActivity;

/**
 * Developer access, open while screenshots are unlocked by the developer pin: shows the app and
 * device versions and how long the screenshot access lasts, and can end the access at once.
 */
public class DeveloperAccessActivity extends PaymentActivity {

    public RecyclerView optionRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j39_list_screen, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_developer_access);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        optionRecycler = root.findViewById(R.id.j39_recycler);
        optionRecycler.setLayoutManager(new LinearLayoutManager(this));
        Button disable = root.findViewById(R.id.j39_action);
        disable.setText(R.string.j39_disable_screenshot);
        disable.setVisibility(View.VISIBLE);
        disable.setOnClickListener(v -> {
            // The flag and the expiry are cleared in one edit, so a disabled access leaves no
            // expiry behind.
            preferences.edit().putBoolean("ACTIVATE_SCREENSHOT", false).remove("SS_EXPIRED_TIME").apply();
            Toast.makeText(this, R.string.j39_screenshot_disabled, Toast.LENGTH_SHORT).show();
            finish();
        });
        showOptions();
    }

    /** Lists the versions and the screenshot access times. */
    public void showOptions() {
        List<String> labels = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        int versionCode = 0;
        try {
            // If the package lookup fails, the code shows 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        labels.add(getString(R.string.j39_app_version_code));
        numbers.add(versionCode);
        labels.add(getString(R.string.j39_android_sdk));
        numbers.add(Build.VERSION.SDK_INT);
        labels.add(getString(R.string.j39_screenshot_seconds));
        // Falls back to 60 when no activation time was stored.
        numbers.add((int) preferences.getLong("SS_ACTIVATION_TIME", 60L));
        // Seconds until expiry, by integer division of the millisecond gap: an expiry 90,500 ms
        // ahead gives 90. An expiry in the past, or an unset one (0), gives a negative number,
        // which is shown as 0.
        long left = (preferences.getLong("SS_EXPIRED_TIME", 0L) - System.currentTimeMillis()) / 1000L;
        labels.add(getString(R.string.j39_screenshot_seconds_left));
        numbers.add((int) Math.max(0L, left));
        // The two lists are parallel: numbers.get(i) belongs to labels.get(i), so they must be
        // added in the same order.
        optionRecycler.setAdapter(new DeveloperOptionAdapter(numbers, labels));
    }
}
