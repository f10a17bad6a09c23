/*
 * Starts the free classes screen as the home tile does and checks its categories, each a row
 * holding a nested list of exams. It then follows one exam down through its subject, topic and
 * class screens to a player that plays to the end. Each step launches the intent returned by
 * AppRun.nextStarted and waits for text to appear before tapping it.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 26: free classes list the exams with free classes, grouped by category (exams without
 * videos left out); an exam opens its free classes, whose subject opens its topics, a topic its
 * classes, and a class plays.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeClassesTest {
    @Test
    public void freeClassesListExamsAndOpenOne() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // As the home screen's free classes tile starts it (no extras).
        FreeClassActivity free = AppRun.launch(new Intent(main, FreeClassActivity.class));
        RecyclerView list = free.findViewById(R.id.list);
        // Two categories, counted both in the adapter and as laid-out rows, since the rows are
        // then read by position.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Free Classes", ((TextView) free.findViewById(R.id.toolbar_text)).getText().toString());
        // Engineering holds JEE Main only (BITSAT has no videos); Medical holds NEET.
        RecyclerView engineering = list.getChildAt(0).findViewById(R.id.search_item_list);
        assertNotNull(engineering);
        AppRun.waitFor(() -> engineering.getChildCount() == 1);
        // The adapter count of 1 shows that BITSAT is left out of the data, not merely off screen.
        assertEquals(1, engineering.getAdapter().getItemCount());
        assertEquals("JEE Main", ((TextView) engineering.getChildAt(0).findViewById(R.id.item_label)).getText().toString());

        AppRun.tapText(engineering.getChildAt(0), "JEE Main");
        Intent next = AppRun.nextStarted();
        assertEquals(FreeCourseActivity.class.getName(), next.getComponent().getClassName());
        // The exam's free courses open with examid "1".
        assertEquals("1", next.getStringExtra("examid"));
        FreeCourseActivity exam = AppRun.launch(next);
        assertEquals("JEE Main", ((TextView) exam.findViewById(R.id.toolbar_text)).getText().toString());

        // A subject opens its topics, a topic its classes, and a class plays.
        View examScreen = exam.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.showsText(examScreen, "Physics"));
        // A subject tile offers nothing but its subject.
        assertFalse(AppRun.showsText(examScreen, "View PDF"));
        assertFalse(AppRun.showsText(examScreen, "Watch"));
        AppRun.tapText(examScreen, "Physics");
        FreeCourseTopicActivity subject = AppRun.launch(AppRun.nextStarted());
        assertEquals("Physics", ((TextView) subject.findViewById(R.id.toolbar_text)).getText().toString());
        View topics = subject.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.showsText(topics, "Laws of Motion"));
        assertTrue(AppRun.showsText(topics, "Kinematics"));
        AppRun.tapText(topics, "Kinematics");
        FreeCourseRecordActivity topic = AppRun.launch(AppRun.nextStarted());
        View classes = topic.getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.showsText(classes, "Motion in a straight line"));
        AppRun.tapText(classes, "Watch");
        StreamingActivity player = AppRun.launch(AppRun.nextStarted());
        // Launching the player started no further activity, so it did not send the user elsewhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The player shows the class's title before playback is run to the end.
        assertEquals("Motion in a straight line", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        AppRun.playsToTheEnd(player.player);
    }
}
