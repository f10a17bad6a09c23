/*
 * writeForm logs in, opens the drawer and taps its entry at position 5. It checks that the started
 * ApprovedTestimonialsActivity lists as many testimonials as the stub server marks approved, then
 * launches the form from that screen's action; both tests start there. One test fills in rating
 * and review and finds the stored record; the other submits with a field missing.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adapter.NavDrawerAdapter;

/**
 * Job 6: the drawer's testimonials entry lists the approved testimonials, from where the user
 * writes one (rating and review) that the server stores for approval; the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class TestimonialsTest {
    /** From home: the drawer's testimonials entry lists the approved ones; then write one. */
    private static TestimonialActivity writeForm() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        main.drawer.open();
        // Position 5 must exist before it is scrolled to.
        AppRun.waitFor(() -> drawer.getAdapter().getItemCount() > 5);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled into view and waited for first.
        drawer.scrollToPosition(5);
        AppRun.waitFor(() -> drawer.findViewHolderForAdapterPosition(5) != null);
        ((NavDrawerAdapter.NavDrawerViewHolder) drawer.findViewHolderForAdapterPosition(5)).binding.getRoot().performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(ApprovedTestimonialsActivity.class.getName(), next.getComponent().getClassName());
        ApprovedTestimonialsActivity approved = AppRun.launch(next);
        // The progress bar going away marks the list as loaded, before its rows are counted.
        AppRun.waitFor(() -> approved.progressBar.getVisibility() == View.GONE);
        int approvedOnes = 0;
        // Counts records whose approved is "1": 2 approved of 3 stored must list 2 rows.
        for (var record : AppRun.server().records("testimonials")) {
            approvedOnes += "1".equals(record.getAsJsonObject().get("approved").getAsString()) ? 1 : 0;
        }
        assertEquals(approvedOnes, approved.recyclerView.getAdapter().getItemCount());

        approved.findViewById(R.id.j39_action).performClick();
        next = AppRun.nextStarted();
        assertEquals(TestimonialActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.launch(next);
    }

    @Test
    public void writtenTestimonialIsStored() throws Exception {
        TestimonialActivity form = writeForm();
        form.binding.ratingBar.setRating(4);
        form.binding.reviewText.setText("Clear notes and quick doubt answers.");
        form.binding.submit.performClick();
        // The form closes itself after a good submit; isFinishing ends the wait.
        AppRun.waitFor(form::isFinishing);
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
        JsonObject stored = null;
        // If several records carry this text the last one wins; if none does, stored stays null
        // and the next assertion throws.
        for (var record : AppRun.server().records("testimonials")) {
            if ("Clear notes and quick doubt answers.".equals(record.getAsJsonObject().get("testimonial").getAsString())) {
                stored = record.getAsJsonObject();
            }
        }
        assertEquals("4", stored.get("rating").getAsString());
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("0", stored.get("approved").getAsString()); // listed once approved
    }

    @Test
    public void formNeedsAReviewAndARating() throws Exception {
        TestimonialActivity form = writeForm();
        // With both fields empty, the review message comes first.
        form.binding.submit.performClick();
        assertEquals("Please enter a review", ShadowToast.getTextOfLatestToast());
        form.binding.reviewText.setText("Good");
        // A rating of 0 counts as no rating.
        form.binding.ratingBar.setRating(0);
        form.binding.submit.performClick();
        assertEquals("Please enter a rating", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }
}
