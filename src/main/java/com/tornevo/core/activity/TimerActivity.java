/*
 * Shows a countdown whose length comes from the "time" extra. onCreate gathers the views into
 * ItemCardBinding, sets the circular progress maximum in seconds, and starts a TimerCountdown that
 * is given this activity. onDestroy cancels that countdown so it stops when the screen goes away.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.listeners.PaymentActivity;
import app.listeners.TimerCountdown;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ToolbarBinding;

/**
 * A countdown (extra "time", in milliseconds) shown as minutes:seconds on a circular progress;
 * the extra "firebaseNode" names the database node the countdown belongs to.
 */
public class TimerActivity extends PaymentActivity {

    /** Root, progress (progressView), time text (contentView), timer box and toolbar. */
    public ItemCardBinding binding;
    public FirebaseViewModel firebaseViewModel;
    public String firebaseNode;
    public boolean timerFinished;
    public TimerCountdown countdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_timer, null, false);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, toolbar,
                (TextView) root.findViewById(R.id.j39_toolbar_title), (ImageView) root.findViewById(R.id.j39_toolbar_icon));
        // The casts require the layout's root and timer box to be RelativeLayouts. Any other type
        // throws ClassCastException here.
        binding = new ItemCardBinding((RelativeLayout) root, (CircularProgressBar) root.findViewById(R.id.j39_timer_progress),
                (TextView) root.findViewById(R.id.j39_timer_text), (RelativeLayout) root.findViewById(R.id.j39_timer_box), toolbarBinding);
        setContentView(root);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar's own title is blanked.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // Null when the extra is missing.
        firebaseNode = getIntent().getStringExtra("firebaseNode");
        // A missing extra gives 0, so the progress maximum becomes 0 seconds. For example, 90000
        // ms gives a maximum of 90, so the progress runs in seconds while the extra is in
        // milliseconds.
        long time = getIntent().getLongExtra("time", 0L);
        ((CircularProgressBar) binding.progressView).setProgressMax(time / 1000f);
        countdown = new TimerCountdown(this, time);
        // Started only after binding is set, so the countdown finds its views in place.
        countdown.start();
    }

    @Override
    public void onDestroy() {
        // countdown is null if onCreate never reached its creation.
        if (countdown != null) {
            countdown.cancel();
        }
        // Cancelling before super.onDestroy stops the countdown while the activity is still
        // intact.
        super.onDestroy();
    }
}
