/*
 * Opens one doubt kept as JSON in the "DOUBT" preference, and hands it to CustomDoubtFragment as a
 * Serializable argument under "doubt".
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DoubtListDataModel;

import app.listeners.PaymentActivity;
import app.ui.CustomDoubtFragment;
import app.ui2.AppUtils;

/**
 * One doubt with its comments: hosts CustomDoubtFragment for the doubt the list kept in the
 * "DOUBT" preference (closes when there is none).
 */
public class DoubtCommentActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any layout is inflated; Gson returns null for a missing preference, and the
        // screen then closes without showing anything.
        DoubtListDataModel doubt = new Gson().fromJson(AppUtils.getPreferences(this).getString("DOUBT", null), DoubtListDataModel.class);
        if (doubt == null) {
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.j43_activity_host, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j43_doubt);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Added on first creation only, so a restored fragment is not replaced.
        if (savedInstanceState == null) {
            CustomDoubtFragment fragment = new CustomDoubtFragment();
            Bundle arguments = new Bundle();
            // putSerializable needs DoubtListDataModel to be Serializable.
            arguments.putSerializable("doubt", doubt);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.j43_container, fragment, "CustomDoubtFragment")
                    .commit();
        }
    }
}
