/*
 * Follows a bought folder course from its level screen into its contents, then into a nested
 * folder and on to a playing video, asserting each intent before launching it. A second test puts
 * a course that is not bought into the shared preferences as the selected folder course, the way
 * the folder courses screen does. It then checks that a folder tap only toasts. The screens' lists
 * have no id the test uses, so each is found as the first RecyclerView in the window's decor view.
 * The tall w400dp-h2000dp screen lets every row be laid out.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui2.AppUtils;

/**
 * Job 16: a bought folder course opens its contents (folders, PDFs, videos): a PDF opens in the
 * viewer, a folder opens its own contents and a video there plays; the folders of a course not
 * bought stay shut.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FolderCourseContentsTest {
    @Test
    public void boughtCourseOpensContentsAndFolderOpensItsOwn() throws Exception {
        // Logs in first so the content requests are made for this user. The returned activity is
        // unused, since intents here take the application as their context.
        AppRun.home("asha@example.com", "asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderLevelCoursesActivity.class);
        // Parent 301 is the level that FolderLevelCoursesTest reaches by opening the Engineering
        // Batches folder.
        intent.putExtra("parent_id", "301");
        FolderLevelCoursesActivity level = AppRun.launch(intent);
        RecyclerView courses = level.findViewById(R.id.course_list_recycler);
        AppRun.waitFor(() -> courses.getChildCount() == 2);
        AppRun.tapText(row(courses, "Complete Mathematics Program"), "View");
        Intent next = AppRun.nextStarted();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), next.getComponent().getClassName());
        // The course's contents screen is opened for course 201.
        assertEquals("201", next.getStringExtra("courseid"));

        FolderCourseTabContentsActivity contents = AppRun.launch(next);
        RecyclerView items = (RecyclerView) AppRun.find(contents.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        // Two items: the formula sheet PDF and the Algebra folder.
        AppRun.waitFor(() -> items.getChildCount() == 2);
        AppRun.tapText(items, "Algebra formula sheet");
        next = AppRun.nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Algebra formula sheet", next.getStringExtra("title"));
        AppRun.tapText(items, "Algebra");
        next = AppRun.nextStarted();
        assertEquals(FolderCoursesContentsActivity.class.getName(), next.getComponent().getClassName());
        // The folder opens the contents screen for folder 602.
        assertEquals("602", next.getStringExtra("currentFolderId"));

        FolderCoursesContentsActivity folder = AppRun.launch(next);
        RecyclerView inner = (RecyclerView) AppRun.find(folder.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        AppRun.waitFor(() -> inner.getChildCount() == 1);
        AppRun.tapText(inner, "Quadratic equations: lecture 1");
        next = AppRun.nextStarted();
        assertEquals(StreamingActivity.class.getName(), next.getComponent().getClassName());
        StreamingActivity player = AppRun.launch(next);
        // The player is checked not to have finished itself on launch, before playback is run to
        // its end.
        assertTrue(!player.isFinishing());
        AppRun.playsToTheEnd(player.player);
    }

    /** The folders of a course not bought stay shut: a tap asks for the purchase. */
    @Test
    public void unboughtCourseFolderAsksForPurchase() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // As the folder courses screen does for a course's info: the course is kept as selected.
        String course = AppRun.server().records("folder_courses").get(2).toString();
        AppUtils.getPreferences(main).edit().putString("SELECTED_FOLDER_COURSE", course).commit();
        // Launched with no extras; the contents screen takes its course from the preference set
        // above.
        FolderCourseTabContentsActivity contents = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), FolderCourseTabContentsActivity.class));
        RecyclerView items = (RecyclerView) AppRun.find(contents.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        AppRun.waitFor(() -> items.getChildCount() == 1);
        AppRun.tapText(items, "Human Physiology");
        // A wait on a condition already true, giving the tap's response a turn before the toast is
        // read.
        AppRun.waitFor(() -> true);
        assertEquals("Purchase the course to view the content", ShadowToast.getTextOfLatestToast());
        // The tap started no activity; the folder stays shut.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Returns the first laid-out row whose views show the text. Rows off screen are not children,
     * so they are never found. A missing row fails the test with an AssertionError naming the
     * text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
