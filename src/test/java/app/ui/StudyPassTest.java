/*
 * Covers the Study Pass flows against the stub server. The first test opens the pass list from the
 * home screen and picks a pass, which is saved in preferences. It opens the pass's screen, walks
 * its category tabs with tab(), then buys one course and checks the unpaid order the server
 * records. The second test saves a bought pass in preferences and checks the bought-pass screen's
 * one course and where it leads. The third test opens the subscription courses screen directly and
 * checks a course and its category tab.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.activity.StudyPassPurchasedCoursesActivity;
import com.tornevo.core.activity.SubscriptionCoursesActivity;

import app.ui2.AppUtils;
import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 21: the Study Pass screen of the home lists the passes; a pass is kept as the selected one
 * and opens its own screen with its courses by category, where a course opens and is bought. A
 * bought pass lists the courses bought under it, and the subscription courses show under their
 * exam category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StudyPassTest {
    @Test
    public void passListOpensTheSelectedPass() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The Subscriptions item of the bottom navigation (the stand-in's list has no room for it).
        main.openBottomNavSubscriptions(null);
        AppRun.waitFor(() -> {
            RecyclerView passes = main.findViewById(R.id.stacked_recycler);
            // Two passes in the list. Row 0 is the pass picked below.
            return passes != null && passes.getChildCount() == 2;
        });
        RecyclerView passes = main.findViewById(R.id.stacked_recycler);
        assertTrue(AppRun.showsText(passes.getChildAt(0), "R. Mehta Study Pass"));
        // clickable returns the first view in the row with a click listener, which may be the row
        // itself.
        AppRun.clickable(passes.getChildAt(0)).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(StudyPassActivity.class.getName(), next.getComponent().getClassName());
        // The check comes after the intent is taken, so the pass is saved by the time its screen
        // is started.
        assertTrue(AppUtils.getPreferences(main).getString("SELECTED_STUDYPASS", "").contains("R. Mehta Study Pass"));

        StudyPassActivity pass = AppRun.launch(next);
        AppRun.waitFor(() -> AppRun.showsText(pass.getWindow().getDecorView(), pass.getString(R.string.all_courses)));

        // The pass's own courses: one tab per category; the Medical tab lists the pass's one
        // Medical course.
        StackCourseFragment stack = (StackCourseFragment) pass.getSupportFragmentManager().findFragmentByTag("COURSES");
        // Three tabs. The first tab, the all-courses list, has three rows, which is the pass's
        // course total across Medical and Engineering.
        AppRun.waitFor(() -> stack.viewPagerAdapter.getCount() == 3 && ((AllCoursesFragment) stack.viewPagerAdapter.getItem(0)).courseList.getChildCount() == 3);
        RecyclerView medical = tab(pass, stack, "Medical");
        AppRun.waitFor(() -> medical.getChildCount() == 1);
        assertTrue(AppRun.showsText(medical.getChildAt(0), "Biology Foundation"));

        // Buying the pass's Engineering course creates its order, unpaid.
        RecyclerView engineering = tab(pass, stack, "Engineering");
        AppRun.waitFor(() -> engineering.getChildCount() == 2);
        // Row order in the tab isn't relied on, so the Physics row is picked by its text.
        View physics = AppRun.showsText(engineering.getChildAt(0), "Physics Crash Course") ? engineering.getChildAt(0) : engineering.getChildAt(1);
        tap(physics, "Buy Now");
        // The Buy Now dialog's first RecyclerView is its plan list.
        RecyclerView plans = (RecyclerView) AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        AppRun.waitFor(() -> plans.getChildCount() == 2);
        plans.getChildAt(0).performClick();
        // A condition that is already true just drains the main looper once, letting the plan
        // click take effect before paying.
        AppRun.waitFor(() -> true);
        StubServer server = AppRun.server();
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() == 1);
        JsonObject order = server.records("orders").get(0).getAsJsonObject();
        // Item id 101 is the chosen course. The order stays unpaid because no payment completes in
        // the test.
        assertEquals("101", order.get("itemid").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }

    /** Taps the pass's tab with this title and returns that tab's course list. */
    private static RecyclerView tab(StudyPassActivity pass, StackCourseFragment stack, String title) {
        // get(0) throws if no shown text matches the title.
        View tab = AppRun.find(pass.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && title.contentEquals(((TextView) v).getText())).get(0);
        ((View) tab.getParent()).performClick();
        AppRun.waitFor(() -> true);
        // The fragment is found by the title's index in the adapter's titles list, the same order
        // as the tabs. Its binding's iconView is the course list.
        return (RecyclerView) ((CourseListFragment) stack.viewPagerAdapter.getItem(stack.viewPagerAdapter.titles.indexOf(title))).binding.iconView;
    }

    /** Taps the shown text under root. */
    private static void tap(View root, String text) {
        // get(0) throws if no shown text under root matches.
        AppRun.find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())).get(0).performClick();
    }

    @Test
    public void boughtPassListsItsCourses() throws Exception {
        // The server is started first so its records can be read before the app opens.
        StubServer server = AppRun.server();
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The bought pass as the bought-passes list keeps it before it opens this screen.
        AppUtils.getPreferences(main).edit()
                .putString("SELECTED_STUDYPASS", server.records("bharatstudy_mycourse_teacher_list").get(1).toString()).apply();
        StudyPassPurchasedCoursesActivity bought = Robolectric.buildActivity(StudyPassPurchasedCoursesActivity.class).setup().get();
        // One row: the single course bought under this pass.
        AppRun.waitFor(() -> bought.courseList.getChildCount() == 1);
        assertTrue(AppRun.showsText(bought.courseList.getChildAt(0), "Organic Chemistry Essentials"));
        AppRun.clickable(bought.courseList.getChildAt(0)).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("courseid"));
    }

    @Test
    public void subscriptionCoursesShowUnderTheirCategory() throws Exception {
        // Signing in is the only reason home is called here. The subscription screen is built
        // directly rather than reached by navigation.
        AppRun.home("asha@example.com", "asha@123");
        SubscriptionCoursesActivity subscriptions = Robolectric.buildActivity(SubscriptionCoursesActivity.class).setup().get();
        AppRun.waitFor(() -> AppRun.showsText(subscriptions.getWindow().getDecorView(), "Mathematics Practice Batch"));
        assertTrue(AppRun.showsText(subscriptions.tabLayout, "Engineering"));
    }
}
