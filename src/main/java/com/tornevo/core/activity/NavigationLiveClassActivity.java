/*
 * Hosts LiveClassFragment under a toolbar whose text comes from the "title" extra, falling back to
 * a string resource.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.LiveClassFragment;
import app.ui.binding.LiveClassBinding;

/**
 * Live classes of the menu (intent extra "title" for the toolbar and the list's heading).
 */
public class NavigationLiveClassActivity extends PaymentActivity {

    public LiveClassBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is inflated before setContentView so that its root becomes the content
        // view.
        binding = LiveClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is blanked so that only toolbarText shows a heading.
            getSupportActionBar().setTitle("");
        }
        String title = getIntent().getStringExtra("title");
        // A null extra shows the default live-classes label. The fragment still receives the raw,
        // possibly null, title.
        binding.toolbar.toolbarText.setText(title == null ? getString(R.string.live_classes_title) : title);
        // The fragment is placed only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), new LiveClassFragment(title))
                    .commit();
        }
    }
}
