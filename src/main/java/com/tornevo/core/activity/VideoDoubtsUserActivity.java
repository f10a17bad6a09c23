/*
 * Lists the user's video doubts. onCreate sets up the list layout and subscribes to the
 * activity-scoped CourseLiveDoubtsViewModel's userDoubts before asking it to load with
 * getUserLiveDoubts, so the first result reaches the observer. Each delivery hides the spinner,
 * hands the list to the adapter's differ, and shows the empty text when the list is null or empty.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

import app.adapter.VideoDoubtAdapter;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * The user's video doubts with their status, the teacher's reason and, once solved, the solution
 * video.
 */
public class VideoDoubtsUserActivity extends PaymentActivity {

    public CourseLiveDoubtsViewModel viewModel;
    public VideoDoubtAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_list, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recycler = root.findViewById(R.id.j43_recycler);
        TextView empty = root.findViewById(R.id.j43_empty);
        View progress = root.findViewById(R.id.j43_progress);
        adapter = new VideoDoubtAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        empty.setText(R.string.j43_no_doubts);
        viewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        // This activity is the owner, so updates stop when the screen is destroyed and are
        // delivered only while it is started.
        viewModel.userDoubts.observe(this, doubts -> {
            progress.setVisibility(View.GONE);
            // Submitting through the differ compares the new list with the old one on a background
            // thread and updates only the rows that changed; a null list clears the rows.
            adapter.differ.submitList(doubts);
            empty.setVisibility(AppUtils.isNullOrEmpty(doubts) ? View.VISIBLE : View.GONE);
        });
        viewModel.getUserLiveDoubts();
    }
}
