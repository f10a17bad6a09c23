package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import app.ui.GoogleDriveCourseDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 17: the Drive (pen-drive) courses screen lists the courses, a bought one marked purchased
 * and the other offered to buy; a course's details open its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DriveCoursesTest {
    @Test
    public void driveCoursesListedAndDetailOpens() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        GoogleDriveCourseActivity drive = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), GoogleDriveCourseActivity.class));
        RecyclerView list = drive.findViewById(R.id.recycler);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Mechanics on Drive", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(drive.getString(R.string.buy_course), ((TextView) first.findViewById(R.id.course_button)).getText().toString());
        assertEquals(drive.getString(R.string.purchased), ((TextView) second.findViewById(R.id.course_button)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.view_details).getVisibility());

        first.findViewById(R.id.view_details).performClick();
        AppRun.waitFor(() -> drive.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GoogleDriveCourseDetailFragment && f.isResumed()));
        GoogleDriveCourseDetailFragment detail = (GoogleDriveCourseDetailFragment) drive.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoogleDriveCourseDetailFragment).findFirst().get();
        assertNotNull(detail.getView());
    }
}
