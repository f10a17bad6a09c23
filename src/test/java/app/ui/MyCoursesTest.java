/*
 * Drives the My Courses tab on Robolectric against the stub server. It signs a user in, selects
 * the tab through the bottom navigation and waits on the main looper for the list or the empty
 * layout. For the buyer it checks the one row and follows its details button to the course hub.
 * For a user without purchases it checks that the empty layout is visible and the list holds
 * nothing.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 19: the My Courses tab lists the courses the user has bought (until their purchase's end)
 * and opens a course's hub; a user with no purchases sees the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    @Test
    public void myCoursesTabListsBoughtCourseAndOpensItsHub() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my_courses);
        // Exactly one row: the user's single bought course. A second row would mean the list shows
        // more than the purchases.
        AppRun.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.course_list);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = main.findViewById(R.id.course_list);
        View row = list.getChildAt(0);
        assertEquals("Organic Chemistry Essentials", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The user's purchase ends then, not the catalogue's course.
        assertTrue(AppRun.showsText(row, "Expiry Date: 01 Feb 2036"));

        row.findViewById(R.id.view_details).performClick();
        // nextStarted consumes the started intent, so the hub is launched from that intent, not
        // found on its own.
        Intent next = AppRun.nextStarted();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("courseid"));
        MyCourseActivity hub = AppRun.launch(next);
        // The hub opens its purchased fragment asynchronously. Waiting until it is resumed lets
        // the view check run after onCreateView.
        AppRun.waitFor(() -> hub.purchasedFragment.isResumed());
        assertNotNull(hub.purchasedFragment.getView());
    }

    @Test
    public void userWithoutPurchasesSeesNoCourses() throws Exception {
        MainActivity main = AppRun.home("ravi@example.com", "ravi@123");
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my_courses);
        AppRun.waitFor(() -> {
            View empty = main.findViewById(R.id.no_course_layout);
            return empty != null && empty.getVisibility() == View.VISIBLE;
        });
        RecyclerView list = main.findViewById(R.id.course_list);
        // An empty list may never get an adapter, so a null adapter counts as zero items.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }
}
