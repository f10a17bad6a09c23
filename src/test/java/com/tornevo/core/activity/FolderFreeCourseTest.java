/*
 * Launches the free folder courses screen with a title extra, as its home tile would. It then
 * checks that the free folder course appears in its list once it has rows.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 15: the free folder courses screen (the FOLDER_FREE_COURSE tile) lists the free folder
 * courses.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderFreeCourseTest {
    @Test
    public void freeFolderCoursesAreListed() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderFreeCourseActivity.class);
        intent.putExtra("title", "Free Folders");
        FolderFreeCourseActivity screen = AppRun.launch(intent);
        RecyclerView list = screen.findViewById(R.id.courses_recycler);
        // Waits for any row to be laid out. showsText then searches the whole list, so the
        // course's position does not matter.
        AppRun.waitFor(() -> list.getChildCount() > 0);
        assertTrue(AppRun.showsText(list, "Revision Notes Folder"));
    }
}
