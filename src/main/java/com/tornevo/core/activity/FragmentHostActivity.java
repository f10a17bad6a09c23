/*
 * Base for screens that host one fragment. onCreate sets j22_activity_container, binds the toolbar
 * and titles it from the "title" extra, or from the subclass's defaultTitle when the extra is
 * missing. On first creation it puts createFragment(title) in fragment_container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;

/**
 * A screen that hosts one fragment (j22_activity_container) under a toolbar titled by the intent
 * extra "title", or by the screen's own title without it.
 */
public abstract class FragmentHostActivity extends PaymentActivity {

    /** The toolbar's title when the intent names none. */
    protected abstract int defaultTitle();

    /** The hosted fragment, given the intent's "title" extra. */
    protected abstract Fragment createFragment(String title);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_container);
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        String title = getIntent().getStringExtra("title");
        // Example: with no "title" extra, FreeClassActivity shows its free_classes string, while
        // createFragment still receives null.
        toolbar.toolbarText.setText(title == null ? getString(defaultTitle()) : title);
        // First creation only, so a recreated screen keeps the fragment restored by the fragment
        // manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, createFragment(title))
                    .commit();
        }
    }
}
