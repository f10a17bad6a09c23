/*
 * Opens the folder courses screen and checks it lists three folder courses and opens a free one's
 * explore screen. Because the adapter can also hold a loading row, rows are counted by view type,
 * not by child count. The tall w400dp-h3000dp screen lets all three rows be laid out.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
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

/**
 * Job 15: the folder courses screen (the new folder-course look the configuration picks) lists
 * the folder courses, and a free one opens its explore screen, with its name and price, to enrol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FolderCoursesTest {
    @Test
    public void folderCoursesListedAndFreeOneOpensExplore() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        FolderCoursesActivity folder = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), FolderCoursesActivity.class));
        RecyclerView list = folder.findViewById(R.id.course_recycler);
        // Only course rows are counted (a loading row has view type 1).
        AppRun.waitFor(() -> list.getAdapter() != null && courseRows(list, false) == 3);
        AppRun.waitFor(() -> courseRows(list, true) == 3);
        // The second folder course (Revision Notes Folder) is free.
        AppRun.tapText(list.getChildAt(1), "Revision Notes Folder");
        Intent next = AppRun.nextStarted();
        assertEquals(FolderCourseExploreActivity.class.getName(), next.getComponent().getClassName());
        FolderCourseExploreActivity explore = AppRun.launch(next);
        AppRun.waitFor(() -> true);
        View root = explore.getWindow().getDecorView();
        assertTrue(AppRun.showsText(root, "Revision Notes Folder"));
        // A free course shows its price as ₹ 0/-.
        assertTrue(AppRun.showsText(root, "\u20b9 0/-"));
    }

    /** The course rows of list's adapter, or of the rows laid out when shown. */
    private static int courseRows(RecyclerView list, boolean shown) {
        // Adds one for each row of view type 0. With shown true it reads the laid-out children's
        // holders; otherwise it reads the adapter's positions. For example, three courses followed
        // by a loading row of type 1 give 3.
        int rows = 0;
        for (int i = 0; i < (shown ? list.getChildCount() : list.getAdapter().getItemCount()); i++) {
            int type = shown ? list.getChildViewHolder(list.getChildAt(i)).getItemViewType()
                    : list.getAdapter().getItemViewType(i);
            rows += type == 0 ? 1 : 0;
        }
        return rows;
    }
}
