/*
 * Drives a subjective test screen under Robolectric. openSubjective logs in, opens the bought
 * series' tests, moves their pager to page 1, taps the single subjective row and launches the
 * TestSubjectiveActivity that tap asked for, so both tests start from the same screen. Progress is
 * read from the activity's step field: 0 on the paper, 1 once the action button shows the answer
 * panel, 2 after sending. Attempt records are counted against what the stub server already holds,
 * so the assertions don't depend on records that other tests leave behind.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubjectiveAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 40: a bought series' subjective test opens on its paper; the written answer is sent and the
 * test then shows its result step, from which it can be attempted again. An answer with neither
 * text nor file is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectiveTestTest {
    @Test
    public void writtenAnswerIsSentAndTheResultStepShows() throws Exception {
        TestSubjectiveActivity test = openSubjective("asha@example.com", "asha@123");
        assertEquals(0, test.step);
        test.actionButton.performClick();
        assertEquals(View.VISIBLE, test.answerPanel.getVisibility());
        ((EditText) test.findViewById(R.id.j37_answer_text)).setText("Education opens doors.");
        test.findViewById(R.id.j37_answer_submit).performClick();
        // Waits for the result step; the server's records are read only after it.
        AppRun.waitFor(() -> test.step == 2);

        JsonArray sentAll = AppRun.server().records("subjective_attempts");
        JsonObject sent = sentAll.get(sentAll.size() - 1).getAsJsonObject();
        assertEquals("301", sent.get("test_id").getAsString());
        // This login is user 1 on the stub server, as the attempt tests also expect.
        assertEquals("1", sent.get("userid").getAsString());
        assertEquals("Education opens doors.", sent.get("answer").getAsString());

        // "Attempt again" drops the attempt on the server and starts from the paper.
        ShadowToast.reset();
        test.actionButton.performClick();
        // Either the return to the paper or a toast ends the wait, so a refused drop fails on the
        // step assertion below instead of waiting on.
        AppRun.waitFor(() -> test.step == 0 || ShadowToast.shownToastCount() > 0);
        assertEquals(0, test.step);
        // One record fewer than after sending: with 5 attempts after the send, 4 must remain.
        assertEquals(sentAll.size() - 1, AppRun.server().records("subjective_attempts").size());
    }

    @Test
    public void emptyAnswerIsNotSent() throws Exception {
        int before = AppRun.server().records("subjective_attempts").size();
        TestSubjectiveActivity test = openSubjective("ravi@example.com", "ravi@123");
        test.actionButton.performClick();
        test.findViewById(R.id.j37_answer_submit).performClick();
        AppRun.waitFor(() -> true);

        assertEquals(test.getString(R.string.j37_answer_missing), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRun.server().records("subjective_attempts").size());
        // Still on the answer step: the missing answer neither sends nor moves the screen on.
        assertEquals(1, test.step);
    }

    /** From home, the subjective tab of the bought series and its test. */
    private static TestSubjectiveActivity openSubjective(String email, String password) throws Exception {
        NewTestTitleActivity tests = Screens.seriesTests(AppRun.home(email, password));
        AppRun.waitFor(() -> ((ViewPager) tests.findViewById(R.id.j37_pager)).getAdapter() != null);
        ((ViewPager) tests.findViewById(R.id.j37_pager)).setCurrentItem(1, false);
        RecyclerView list = Screens.list(tests.getWindow().getDecorView(), SubjectiveAdapter.class);
        assertEquals(1, list.getAdapter().getItemCount());
        ((SubjectiveAdapter.SubjectiveViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding.root.performClick();
        // The tap only records the intent; the screen is launched from it here.
        Intent next = AppRun.nextStarted();
        assertEquals(TestSubjectiveActivity.class.getName(), next.getComponent().getClassName());
        TestSubjectiveActivity test = AppRun.launch(next);
        // Returns once step is 0 or more, the value both tests start from.
        AppRun.waitFor(() -> test.step >= 0);
        return test;
    }
}
