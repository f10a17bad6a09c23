/*
 * Opens the job alerts screen after sign-in and checks what the server's notifications produce:
 * each tab's titles, the empty text of a category with none, and what a row's taps open. The row
 * helper waits for the vacancy list and returns the holder at a position. Both tests use it to
 * reach the first or second vacancy.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.JobNotificationAdapter;
import app.ui.WebViewFragment;

/**
 * Job 34: job alerts. The job alerts tile shows the vacancy, result and admit card tabs with the
 * server's notifications of each category (an empty category says so); a notification's info
 * button opens its page in the web view, and its link button opens the page over the list.
 */
@RunWith(RobolectricTestRunner.class)
public class JobAlertsTest {

    @Test
    public void tabsListNotificationsByCategoryAndInfoOpensPage() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        JobAlertActivity jobs = Robolectric.buildActivity(JobAlertActivity.class).setup().get();
        ContentViews.waitForText(jobs, "Vacancy");
        ContentViews.waitForText(jobs, "SSC CGL 2026: 7,500 vacancies");
        ContentViews.waitForText(jobs, "IBPS PO recruitment notice");
        ContentViews.waitForText(jobs, "RRB NTPC result declared");
        // The admit card category has no notifications on the server, so its tab shows the empty
        // text.
        ContentViews.waitForText(jobs, "Admit Card is empty");

        // The row shows no Share or View words that no tap is handled on.
        assertFalse(AppRun.showsText(row(jobs, 0).itemView, "Share"));
        assertFalse(AppRun.showsText(row(jobs, 0).itemView, "View"));
        // Tapping the title is the info action; it opens the web view with the notification's link
        // and title as extras.
        AppRun.tapText(row(jobs, 0).itemView, "SSC CGL 2026: 7,500 vacancies");
        Intent next = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://jobs.example/ssc-cgl", next.getStringExtra("url"));
        assertEquals("SSC CGL 2026: 7,500 vacancies", next.getStringExtra("title"));
    }

    /** A notification whose link is not a PDF opens in a page shown over the job lists. */
    @Test
    public void linkButtonOpensPageOverTheList() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        JobAlertActivity jobs = Robolectric.buildActivity(JobAlertActivity.class).setup().get();
        ContentViews.waitForText(jobs, "IBPS PO recruitment notice");
        // controlView on the second row is its link button; that row's link is not a PDF, so it
        // opens in WebViewFragment over the list.
        row(jobs, 1).binding.controlView.performClick();
        AppRun.waitFor(() -> jobs.getSupportFragmentManager().findFragmentByTag("WebViewFragment") != null);
        WebViewFragment page = (WebViewFragment) jobs.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        // A non-null view means the fragment was added and created its view, not just constructed.
        assertNotNull(page.getView());
        assertEquals("https://jobs.example/ibps-po", page.url);
    }

    /** The vacancy list's row at a position (the vacancy tab is the first). */
    private static JobNotificationAdapter.JobViewHolder row(JobAlertActivity jobs, int position) {
        RecyclerView vacancies = ContentViews.waitForList(jobs, R.id.jobs_recycler, 2);
        // Returns null if the row at that position is not laid out.
        return (JobNotificationAdapter.JobViewHolder) vacancies.findViewHolderForAdapterPosition(position);
    }
}
