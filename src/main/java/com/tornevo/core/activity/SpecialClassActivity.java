package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.SpecialClassFragment;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;

/**
 * Special classes: live, upcoming and recorded classes of the special course.
 */
public class SpecialClassActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_container);
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        String title = getIntent().getStringExtra("title");
        toolbar.toolbarText.setText(title == null ? getString(R.string.special_classes) : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new SpecialClassFragment())
                    .commit();
        }
    }
}
