/*
 * Lists the signed-in user's help requests from HelpViewModel and swaps the list for a form
 * fragment in fragmentContainer. onCreate wires the observer before asking the view model to load.
 * showUserHelp then fills the list. While the form container is visible, list updates are ignored.
 * onBackPressed closes the form, restores the list controls and requests a fresh load, whose
 * result comes back through the same observer.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.UserHelpDataModel;
import com.tornevo.core.viewmodel.HelpViewModel;

import java.util.List;

import app.adapter.UserHelpAdapter;
import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;

/**
 * The user's earlier help requests with the answers; the add button opens the help form in place
 * of the list.
 */
public class MyHelpActivity extends PaymentActivity {

    /** The views of the screen. */
    public static final class Binding {
        /**
         * Each field is looked up by id in the inflated root, so a missing id leaves that field
         * null.
         */
        public final FloatingActionButton addHelpBtn;
        public final TextView emptyText;
        public final RecyclerView helpRecycler;
        public final FrameLayout fragmentContainer;

        Binding(View root) {
            this.addHelpBtn = root.findViewById(R.id.j39_add);
            this.emptyText = root.findViewById(R.id.j39_empty);
            this.helpRecycler = root.findViewById(R.id.j39_recycler);
            this.fragmentContainer = root.findViewById(R.id.fragmentContainer);
        }
    }

    public Binding binding;
    public HelpViewModel helpViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_my_help, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_my_help);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.helpRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The listener is handed this activity and a fixed selector number; it is what opens the
        // form in fragmentContainer.
        binding.addHelpBtn.setOnClickListener(new ClickDispatcher(this, 17));
        helpViewModel = new ViewModelProvider(this).get(HelpViewModel.class);
        // The observer is registered before the first load so the result of getUserHelp is not
        // missed.
        helpViewModel.userHelpList.observe(this, this::showUserHelp);
        helpViewModel.getUserHelp();
    }

    /** Shows the user's help requests, or the empty text. */
    public void showUserHelp(List<UserHelpDataModel> list) {
        // While the form covers the screen, a reload must not make the list or empty text visible
        // underneath it.
        if (binding.fragmentContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        // A null list is treated like an empty one. For example, an empty list shows emptyText and
        // hides the recycler.
        boolean empty = list == null || list.isEmpty();
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.helpRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // A new adapter is built on every non-empty update instead of mutating the old one.
            binding.helpRecycler.setAdapter(new UserHelpAdapter(list));
        }
    }

    /** With the help form open, back closes it and shows the (reloaded) list again. */
    @Override
    public void onBackPressed() {
        if (binding.fragmentContainer.getVisibility() == View.VISIBLE) {
            // The form may already be gone, for example after a state restore, so only a found
            // fragment is removed.
            Fragment form = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (form != null) {
                // commitAllowingStateLoss lets the removal go through even after state has been
                // saved, at the cost of possibly losing it on restore.
                getSupportFragmentManager().beginTransaction().remove(form).commitAllowingStateLoss();
            }
            binding.fragmentContainer.setVisibility(View.GONE);
            binding.addHelpBtn.setVisibility(View.VISIBLE);
            // The list is reloaded so that a request just sent from the form shows up. The
            // container is hidden first, so showUserHelp does not skip the result.
            helpViewModel.getUserHelp();
            return;
        }
        super.onBackPressed();
    }
}
