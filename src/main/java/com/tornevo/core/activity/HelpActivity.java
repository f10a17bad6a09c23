/*
 * Hosts the help screen. It inflates a fragment-host layout, sets its toolbar as the action bar
 * and turns the footer into a link to MyHelpActivity. On first creation only, it places a
 * HelpFragment in the container, with a copy of the launching intent's extras as the fragment's
 * arguments.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.HelpFragment;

/**
 * The help screen: hosts HelpFragment (the help form and the support contacts); its footer opens
 * the user's earlier requests (MyHelpActivity).
 */
public class HelpActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j39_fragment_host, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_help);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView myHelp = root.findViewById(R.id.j39_footer);
        myHelp.setText(R.string.j39_my_help);
        myHelp.setVisibility(View.VISIBLE);
        myHelp.setOnClickListener(view -> startActivity(new Intent(this, MyHelpActivity.class)));
        // Runs only on a first start. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away its saved state.
        if (savedInstanceState == null) {
            HelpFragment fragment = new HelpFragment();
            // The fragment gets its own Bundle holding the intent's extras, or an empty one when
            // the intent carries none, so its arguments are never null.
            fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.j39_container, fragment, "HelpFragment")
                    .commit();
        }
    }
}
