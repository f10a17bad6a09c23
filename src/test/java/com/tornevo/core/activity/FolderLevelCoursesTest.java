/*
 * Walks the folder-level courses screen: the top level with no parent_id, a folder's own level
 * reached through its View button, and an empty level. Rows are picked by the text they show
 * through row, and the helper is shared with other tests in the package. Order counts on the test
 * server are taken before the tap, so the check is that opening the payment sheet adds no order.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 15: the folder-level courses screen (the FOLDER_LEVEL_COURSES tile) lists the folders and
 * courses, a folder opens its own level, and a course not bought opens its payment sheet without
 * creating an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FolderLevelCoursesTest {
    @Test
    public void folderOpensItsLevelAndUnboughtCourseOpensPaymentSheet() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        // No parent_id, so the screen shows the top level.
        FolderLevelCoursesActivity top = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), FolderLevelCoursesActivity.class));
        RecyclerView list = top.findViewById(R.id.course_list_recycler);
        AppRun.waitFor(() -> list.getChildCount() > 0);
        View folder = row(list, "Engineering Batches");
        // The folder's View button is clicked directly rather than by its text.
        folder.findViewById(R.id.view).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(FolderLevelCoursesActivity.class.getName(), next.getComponent().getClassName());
        // The folder reopens the same activity one level down, with its own id as the new
        // parent_id.
        assertEquals("301", next.getStringExtra("parent_id"));

        FolderLevelCoursesActivity level = AppRun.launch(next);
        RecyclerView inner = level.findViewById(R.id.course_list_recycler);
        AppRun.waitFor(() -> inner.getChildCount() == 2);
        // The bought course shows neither the Free button nor its price; the one not bought its price.
        View bought = row(inner, "Complete Mathematics Program");
        // A bought course shows neither Free nor any rupee amount.
        assertFalse(AppRun.showsText(bought, "Free") || AppRun.showsText(bought, "\u20b9"));
        assertTrue(AppRun.showsText(row(inner, "Medical Entrance Full Program"), "\u20b9 3999"));
        int orders = AppRun.server().records("orders").size();
        AppRun.tapText(row(inner, "Medical Entrance Full Program"), "Medical Entrance Full Program");
        // The sheet may open after the tap's handling, so the test waits until a dialog exists and
        // is showing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.showsText(sheet.getWindow().getDecorView(), "Medical Entrance Full Program"));
        // Opening the sheet alone leaves the server's order count unchanged.
        assertEquals(orders, AppRun.server().records("orders").size());
    }

    /** A level with nothing in it says so. */
    @Test
    public void emptyFolderShowsNoCourses() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderLevelCoursesActivity.class);
        // A parent id with nothing under it: the message shows and the adapter is empty.
        intent.putExtra("parent_id", "999");
        FolderLevelCoursesActivity level = AppRun.launch(intent);
        TextView message = level.findViewById(R.id.course_list_message);
        AppRun.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(level.getString(R.string.no_courses_found), message.getText().toString());
        assertEquals(0, ((RecyclerView) level.findViewById(R.id.course_list_recycler)).getAdapter().getItemCount());
    }

    /**
     * Package-private so other tests in this package can pick rows the same way. It returns the
     * first laid-out child showing the text, or fails with an AssertionError.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
