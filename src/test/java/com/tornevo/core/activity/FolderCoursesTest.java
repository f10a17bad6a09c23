package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
 * the folder courses, and a free one opens its explore screen to enrol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FolderCoursesTest {
    @Test
    public void folderCoursesListedAndFreeOneOpensExplore() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        FolderCoursesActivity folder = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), FolderCoursesActivity.class));
        RecyclerView list = folder.findViewById(R.id.course_recycler);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        AppRun.waitFor(() -> list.getChildCount() == 3);
        // The second folder course (Revision Notes Folder) is free.
        list.getChildAt(1).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(FolderCourseExploreActivity.class.getName(), next.getComponent().getClassName());
    }
}
