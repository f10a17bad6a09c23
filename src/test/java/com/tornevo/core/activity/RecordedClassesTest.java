/*
 * Robolectric tests that walk a signed-in user from a bought course's recorded tab to the player.
 * The course hub lists its subjects, a subject row starts the records screen for topic "11", a
 * record starts the streaming player, and a record still processing shows a toast instead. Each
 * test signs in through AppRun.home first. The row helper and openRecords wait on the looper,
 * because lists are filled by server answers that come after launch.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 22: a bought course's recorded tab lists its subjects; a subject with one topic and one
 * concept opens that concept's classes, and a class plays in the player. A class still being
 * processed does not play, and the player with no class closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordedClassesTest {
    /**
     * Scrolling only requests a layout, so the bound holder appears on a later pass; the wait
     * returns once position has one, and the row's view is read only then.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The records of the course's one concept, as the recorded tab opens them. */
    private static PaidCourseRecordActivity openRecords(MainActivity main) throws Exception {
        // The intent carries the course, subject and topic ids, plus "isPurchased" as the string
        // "1", not a boolean. The screen is ready when its list holds exactly the concept's two
        // classes.
        PaidCourseRecordActivity records = AppRun.launch(new Intent(main, PaidCourseRecordActivity.class)
                .putExtra("courseid", "102").putExtra("subjectid", "1").putExtra("topicid", "11").putExtra("isPurchased", "1"));
        RecyclerView list = records.findViewById(R.id.j22_list);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return records;
    }

    /** The bought course's hub, as my courses opens it: its recorded tab lists the subjects. */
    @Test
    public void recordedTabOpensTheConceptsClasses() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        MyCourseActivity course = AppRun.launch(new Intent(main, MyCourseActivity.class)
                .putExtra("courseid", "102").putExtra("testid", "0").putExtra("isPurchased", "1"));
        RecyclerView subjects = course.findViewById(R.id.eBook_rcv);
        // Exactly one child: the bought course has a single subject, and the row helper below
        // relies on position 0 being it.
        AppRun.waitFor(() -> subjects != null && subjects.getAdapter() != null && subjects.getChildCount() == 1);
        assertEquals(View.VISIBLE, subjects.getVisibility());
        View subject = row(subjects, 0);
        assertEquals("Organic Chemistry", ((TextView) subject.findViewById(R.id.textView2)).getText().toString());
        // One topic with one concept: the subject opens that concept's classes.
        AppRun.tapText(subject, "Organic Chemistry");
        // The tap only records the started intent; the test checks it and then launches it itself.
        Intent next = AppRun.nextStarted();
        assertEquals(PaidCourseRecordActivity.class.getName(), next.getComponent().getClassName());
        // Topic "11" shows the subject skipped its topic and concept levels, since each has one
        // entry.
        assertEquals("11", next.getStringExtra("topicid"));
        PaidCourseRecordActivity records = AppRun.launch(next);
        RecyclerView list = records.findViewById(R.id.j22_list);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void recordedClassPlays() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        PaidCourseRecordActivity records = openRecords(main);
        View first = row(records.findViewById(R.id.j22_list), 0);
        assertEquals("Alkanes: naming", ((TextView) first.findViewById(R.id.youtubelive_title)).getText().toString());
        AppRun.tapText(first, "Alkanes: naming");
        Intent next = AppRun.nextStarted();
        assertEquals(StreamingActivity.class.getName(), next.getComponent().getClassName());
        StreamingActivity player = AppRun.launch(next);
        // An always-true condition returns at its first check, used here only as a settle step
        // before the player's state is read.
        AppRun.waitFor(() -> true);
        assertFalse(player.isFinishing());
        assertEquals("Alkanes: naming", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        AppRun.playsToTheEnd(player.player);
        // No toast at all means playback reached its end without the player showing an error.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void classStillProcessingDoesNotPlay() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        PaidCourseRecordActivity records = openRecords(main);
        // Row 1 is the concept's second class, the one the server marks as processing.
        AppRun.tapText(row(records.findViewById(R.id.j22_list), 1), "Alkanes: reactions (processing)");
        assertEquals(main.getString(R.string.processing_video_message), ShadowToast.getTextOfLatestToast());
    }

    /** The player opened with no class to play says so and closes. */
    @Test
    public void playerWithoutAClassCloses() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The bare intent has no extras, so there is no class to play.
        StreamingActivity player = AppRun.launch(new Intent(main, StreamingActivity.class));
        assertTrue(player.isFinishing());
        assertEquals(main.getString(R.string.something_went_wrong_), ShadowToast.getTextOfLatestToast());
    }
}
