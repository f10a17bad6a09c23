/*
 * Titles the toolbar with the "examName" extra and, on first creation, puts a YoutubeClassFragment
 * in fragment_container with "examid" and "examName" as its arguments.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.YoutubeClassFragment;
import app.ui.binding.ToolbarBinding;

/**
 * The free classes of one exam (intent extras "examid" and "examName"): recorded, live and
 * upcoming classes in tabs.
 */
public class FreeCourseActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_container);
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        String examName = getIntent().getStringExtra("examName");
        toolbar.toolbarText.setText(examName);
        if (savedInstanceState == null) {
            // Passed as fragment arguments, which the fragment manager keeps when it restores the
            // fragment after recreation.
            Bundle args = new Bundle();
            args.putString("examid", getIntent().getStringExtra("examid"));
            args.putString("examName", examName);
            YoutubeClassFragment fragment = new YoutubeClassFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
