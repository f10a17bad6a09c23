/*
 * Shows the tapped testimonial at once, then asks the dashboard view model for all testimonials
 * with this screen as the callback. The answer comes back through showTestimonials or
 * onTestimonialsEmpty, which hide the progress bar and rebuild or keep the list.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestimonialsDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.adapter.TestimonialsAdapter;
import app.listeners.PaymentActivity;
import app.ui.callback.TestimonialView;

/**
 * All approved testimonials, the tapped one (extra "testimonial") first; the user can write one
 * of their own from here.
 */
public class ApprovedTestimonialsActivity extends PaymentActivity implements TestimonialView {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public ProgressBar progressBar;
    public TestimonialsAdapter adapter;
    /** The testimonial the user tapped to come here, or null. */
    public TestimonialsDataModel selectedTestimonial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j39_list_screen, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_testimonials);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra, or one of another type, leaves selectedTestimonial null.
        Serializable extra = getIntent().getSerializableExtra("testimonial");
        if (extra instanceof TestimonialsDataModel) {
            selectedTestimonial = (TestimonialsDataModel) extra;
        }
        recyclerView = root.findViewById(R.id.j39_recycler);
        emptyText = root.findViewById(R.id.j39_empty);
        emptyText.setText(R.string.j39_no_testimonials);
        progressBar = root.findViewById(R.id.j39_progress);
        adapter = new TestimonialsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (selectedTestimonial != null) {
            List<TestimonialsDataModel> first = new ArrayList<>();
            first.add(selectedTestimonial);
            // The tapped testimonial is shown before loading finishes, so the list is not blank
            // while the request runs.
            adapter.differ.submitList(first);
        }
        Button write = root.findViewById(R.id.j39_action);
        write.setText(R.string.j39_write_testimonial);
        write.setVisibility(View.VISIBLE);
        write.setOnClickListener(v -> startActivity(new Intent(this, TestimonialActivity.class)));
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown first; only the two callbacks hide it.
        dashboardViewModel.getTestimonials(this);
    }

    @Override
    public void showTestimonials(List<TestimonialsDataModel> testimonials) {
        progressBar.setVisibility(View.GONE);
        // A new list is built each time, with the tapped testimonial first and its copy in the
        // loaded list left out, so it appears once.
        List<TestimonialsDataModel> list = new ArrayList<>();
        if (selectedTestimonial != null) {
            list.add(selectedTestimonial);
        }
        for (TestimonialsDataModel testimonial : testimonials) {
            // Example: tapped is name A with text X; loaded are (A, X) and (B, Y), giving the list
            // [(A, X), (B, Y)] with the tapped one first.
            if (selectedTestimonial == null || !sameTestimonial(selectedTestimonial, testimonial)) {
                list.add(testimonial);
            }
        }
        adapter.differ.submitList(list);
        emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTestimonialsEmpty() {
        progressBar.setVisibility(View.GONE);
        // The tapped testimonial stays shown when loading finds nothing, so the empty text appears
        // only when the list holds no item.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private static boolean sameTestimonial(TestimonialsDataModel a, TestimonialsDataModel b) {
        // String.valueOf turns null into "null", so a null name matches another null name and no
        // NullPointerException is thrown.
        return String.valueOf(a.getName()).equals(String.valueOf(b.getName()))
                && String.valueOf(a.getTestimonial()).equals(String.valueOf(b.getTestimonial()));
    }
}
