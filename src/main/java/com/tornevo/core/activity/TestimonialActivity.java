/*
 * Lets the user rate and review, with the views looked up once in Binding and the submit button
 * wired to a ClickDispatcher5 listener. It reuses the inherited dashboardViewModel as
 * testimonialViewModel. The result returns through the FeedbackView callbacks: success shows the
 * returned message and closes the screen, while an error keeps the screen open for another try.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import app.listeners.ClickDispatcher5;
import app.listeners.PaymentActivity;
import app.ui.callback.FeedbackView;

/**
 * Write a testimonial: a star rating and a review, sent for approval.
 */
public class TestimonialActivity extends PaymentActivity implements FeedbackView {

    /** The views of the screen. */
    public static final class Binding {
        public final RatingBar ratingBar;
        public final EditText reviewText;
        public final Button submit;

        Binding(View root) {
            this.ratingBar = root.findViewById(R.id.j39_rating);
            this.reviewText = root.findViewById(R.id.j39_review);
            this.submit = root.findViewById(R.id.j39_submit);
        }
    }

    public Binding binding;
    public DashboardViewModel testimonialViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the root becomes the content view
        // unchanged.
        View root = getLayoutInflater().inflate(R.layout.activity_testimonial, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_write_testimonial);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This screen uses the inherited view model instance rather than obtaining its own.
        testimonialViewModel = dashboardViewModel;
        binding.submit.setOnClickListener(new ClickDispatcher5(this, 2));
    }

    /** The testimonial was received; the screen closes. */
    @Override
    public void showFeedbackResult(int resultCode, String message) {
        // A long toast, so the message stays readable after the screen closes.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showFeedbackError(String message) {
        // The screen stays open with the rating and text intact, so the user can send again.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This screen shows no summary.
     */
    @Override
    public void showFeedbackSummary(int count, int status, String arg1, String arg2) {
    }

    /**
     * This screen shows no detail view.
     */
    @Override
    public void showFeedbackDetail(int status, int arg1, String arg2, String arg3) {
    }
}
