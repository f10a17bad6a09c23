/*
 * Drives the teachers flow end to end against the app's stub server, using the AppRun helper to
 * sign in, launch screens, catch started intents and poll until views settle. One test walks from
 * the teacher list into one teacher's courses, recreates that screen, then buys a course and
 * checks the order the server records and the checkout intent it opens. The other launches the
 * details screen directly for a teacher with no courses. The row helper finds a list row by the
 * text it shows.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 18: the teachers screen (the TEACHERS tile) lists the teachers; a teacher opens their own
 * screen with their courses and their prices, and a teacher without courses shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TeachersTest {
    @Test
    public void teacherOpensTheirCourses() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        TeachersActivity teachers = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), TeachersActivity.class));
        RecyclerView list = teachers.findViewById(R.id.course_list_recycler);
        // The rows appear only after the screen loads, so the test polls until all three teachers
        // are laid out before looking for one by name.
        AppRun.waitFor(() -> list.getChildCount() == 3);
        row(list, "S. Iyer").findViewById(R.id.main_layout).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The teacher's id travels to the details screen as a string extra, not a number.
        assertEquals("12", next.getStringExtra("teacher_id"));

        RecyclerView first = ((TeacherDetailsActivity) AppRun.launch(next)).findViewById(R.id.course_list);
        // The first load must finish before recreation, so the recreated screen is checked against
        // a list that already had its three courses.
        AppRun.waitFor(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 3);
        // Recreated, as on a rotation, the screen lists the same teacher's courses.
        TeacherDetailsActivity teacher = (TeacherDetailsActivity) AppRun.launched.recreate().get();
        RecyclerView courses = teacher.findViewById(R.id.course_list);
        AppRun.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        // The adapter can report three items before any row view exists, so child 0 is read only
        // after rows are laid out.
        AppRun.waitFor(() -> courses.getChildCount() > 0);
        assertTrue(AppRun.showsText(courses.getChildAt(0), "Organic Chemistry Essentials"));
        assertEquals(View.GONE, teacher.findViewById(R.id.no_course_layout).getVisibility());
        View priced = row(courses, "Mathematics Practice Batch");
        assertTrue(AppRun.showsText(priced, "\u20b9 999"));
        assertFalse(AppRun.showsText(priced, "Free"));
        // Nothing on a teacher's course row offers an instalment.
        assertFalse(AppRun.showsText(priced, "Installment"));
        assertFalse(AppRun.showsText(priced, "View Course"));

        // Its Buy Course opens its detail, where the sheet's Pay Online makes its order and opens
        // the checkout.
        server.StubServer server = AppRun.server();
        // The count taken before the tap serves twice: the new order must raise it by one, and it
        // is also the index where that order lands.
        int orders = server.records("orders").size();
        AppRun.tapText(priced, "Buy Course");
        AppRun.waitFor(() -> teacher.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment") != null);
        View detail = teacher.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment").getView();
        AppRun.waitFor(() -> AppRun.showsText(detail, "Mathematics Practice Batch"));
        detail.findViewById(R.id.buy_course).performClick();
        // The payment sheet is read as the most recently shown dialog.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet offers no referral credits, so it shows no Referral box.
        assertFalse(AppRun.showsText(sheet, "Referral"));
        AppRun.tapText(sheet, "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        android.content.Intent checkout = AppRun.checkoutStarted();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // Razorpay takes the smallest currency unit, so the shown price of 999 becomes 999 × 100 =
        // 99900.
        assertEquals(99900, new org.json.JSONObject(checkout.getStringExtra("OPTIONS")).getInt("amount"));
        assertEquals(orders + 1, server.records("orders").size());
        // With the list one longer, index orders is the record added by this purchase.
        assertEquals("104", server.records("orders").get(orders).getAsJsonObject().get("itemid").getAsString());
    }

    @Test
    public void teacherWithoutCoursesShowsNone() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailsActivity.class);
        intent.putExtra("teacher_id", "99");
        TeacherDetailsActivity teacher = AppRun.launch(intent);
        // The empty layout turning visible marks the end of loading, so the check below does not
        // run on a half-loaded screen.
        AppRun.waitFor(() -> teacher.findViewById(R.id.no_course_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, teacher.findViewById(R.id.course_list).getVisibility());
    }

    /**
     * Only child views that are laid out are searched, not every adapter item, so a row outside
     * the visible area is not found. The first matching row wins, and a missing row fails the test
     * with an AssertionError.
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
