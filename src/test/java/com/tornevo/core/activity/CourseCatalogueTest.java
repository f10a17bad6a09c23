/*
 * Tests the course catalogue that the home's first tile opens, and provides the helpers other
 * purchase tests use to reach it. openCatalogue signs in, taps the first grid tile, launches the
 * started CourseActivity and waits until the featured rows appear. courseRow selects the All
 * Courses tab and scrolls through the list until it finds the row with a course name; openDetail
 * taps that row and waits for the detail fragment and its view. The tests compare the tab titles,
 * list counts and buy results with the stub server's records and toasts.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 10: the course catalogue (the home's Paid Courses tile) shows a tab for each exam category
 * that has courses, all the normal courses, the featured ones on its home tab, and a category
 * card there opens that category's tab, which lists that category's courses. A free course's Buy
 * on its row takes it; a priced one's is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {
    @Test
    public void catalogueShowsCategoriesAndCoursesAndOpensACategory() throws Exception {
        StubServer server = AppRun.server();
        CourseActivity courses = openCatalogue();
        TabLayout tabs = courses.findViewById(R.id.course_tabs);
        // Waiting for more than one tab keeps the title read below from running before the
        // category tabs exist.
        AppRun.waitFor(() -> tabs.getTabCount() > 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // "Foundation" has no course, so it gets no tab.
        assertEquals(List.of("Home", "All Courses", "Engineering", "Medical"), titles);

        // Counts the courses whose folderWiseCourse is "0"; All Courses must hold exactly this
        // many, which leaves folder-wise courses out.
        int normal = 0;
        for (JsonElement course : server.records("courses")) {
            normal += "0".equals(course.getAsJsonObject().get("folderWiseCourse").getAsString()) ? 1 : 0;
        }
        assertEquals(normal, ((RecyclerView) courses.findViewById(R.id.all_courses_list)).getAdapter().getItemCount());
        RecyclerView featured = courses.findViewById(R.id.featuredVideosRecycler);
        // The featured courses (isFeatured "1"): Physics Crash Course first, then Biology Foundation.
        assertEquals(2, featured.getAdapter().getItemCount());
        assertEquals("Physics Crash Course", ((TextView) featured.getChildAt(0).findViewById(R.id.name)).getText().toString());

        RecyclerView categories = courses.findViewById(R.id.examCategoryRecycler);
        // The two category cards are expected to be Engineering and Medical, the categories that
        // have courses.
        AppRun.waitFor(() -> categories.getChildCount() == 2);
        ((View) categories.getChildAt(1).findViewById(R.id.topicrowcard)).performClick();
        ViewPager pager = courses.findViewById(R.id.course_tabs_viewPager);
        assertEquals("Medical", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        // The Medical tab lists the Medical courses, not the featured Engineering one.
        View medical = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        AppRun.waitFor(() -> AppRun.showsText(medical, "Biology Foundation"));
        assertFalse(AppRun.showsText(medical, "Physics Crash Course"));
        // Neither the featured course nor the home tab's browse text may appear, which shows the
        // page lists the category's courses rather than home content.
        assertFalse(AppRun.showsText(medical, "Browse Course"));
    }

    /** The catalogue's All Courses row of the course, tapped: its detail, loaded. */
    static Fragment openDetail(CourseActivity courses, String name) {
        courseRow(courses, name).performClick();
        // Two waits are needed: the fragment is added first and creates its view later, so
        // checking the tag alone could return a fragment whose view is still null.
        AppRun.waitFor(() -> courses.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment2") != null);
        Fragment detail = courses.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment2");
        AppRun.waitFor(() -> detail.getView() != null);
        return detail;
    }

    /** The catalogue's All Courses tab, and in it the course's row. */
    static View courseRow(CourseActivity courses, String name) {
        TabLayout tabs = courses.findViewById(R.id.course_tabs);
        AppRun.waitFor(() -> tabs.getTabCount() > 1);
        // Tab index 1 is All Courses in the order Home, All Courses and then the categories;
        // selecting it makes its list the one that gets filled.
        tabs.getTabAt(1).select();
        RecyclerView all = courses.findViewById(R.id.all_courses_list);
        AppRun.waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            // Rows off screen have no view holder, so scrolling to each position first makes the
            // RecyclerView create one, and the wait covers the layout pass.
            all.scrollToPosition(i);
            int position = i;
            AppRun.waitFor(() -> all.findViewHolderForAdapterPosition(position) != null);
            View row = all.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares the CharSequence directly, with no toString; a row matches
            // when any text view inside it shows the exact name.
            if (!AppRun.find(row, v -> v instanceof TextView && name.contentEquals(((TextView) v).getText())).isEmpty()) {
                return row;
            }
        }
        // If no row matches, the test fails with the course name instead of returning null.
        throw new AssertionError("no course " + name);
    }

    /** Home, then its Paid Courses tile: the catalogue as the program opens it. */
    static CourseActivity openCatalogue() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.recyclegrid)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.recyclegrid)).getChildAt(0).performClick();
        CourseActivity courses = AppRun.launch(AppRun.nextStarted());
        // Featured rows showing means the catalogue's data has arrived, and the tests that call
        // this depend on that.
        AppRun.waitFor(() -> courses.findViewById(R.id.featuredVideosRecycler) != null
                && ((RecyclerView) courses.findViewById(R.id.featuredVideosRecycler)).getChildCount() > 0);
        return courses;
    }

    /**
     * A course row's Buy in All Courses: a free course (price "-10") is taken and then listed in
     * My Courses; a priced one is refused with the server's message.
     */
    @Test
    public void freeCourseTakenFromItsRowIsInMyCourses() throws Exception {
        CourseActivity courses = openCatalogue();
        // The priced course's Buy is refused, and the server's message appears as a toast; the
        // second Buy below must then succeed on the free one.
        courseRow(courses, "Mathematics Practice Batch").findViewById(R.id.course_button).performClick();
        AppRun.waitFor(() -> "This course is not free: buy it from its page".equals(ShadowToast.getTextOfLatestToast()));
        courseRow(courses, "Free Maths Primer").findViewById(R.id.course_button).performClick();
        AppRun.waitFor(() -> "Transaction successful".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh home is signed in so that the My Courses tab loads a list that includes the
        // course just taken.
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my_courses);
        // Two rows are expected: the free course just taken and one the account already had, while
        // the refused course is absent.
        AppRun.waitFor(() -> main.findViewById(R.id.course_list) != null
                && ((RecyclerView) main.findViewById(R.id.course_list)).getChildCount() == 2);
        assertTrue(AppRun.showsText(main.findViewById(R.id.course_list), "Free Maths Primer"));
        assertFalse(AppRun.showsText(main.findViewById(R.id.course_list), "Mathematics Practice Batch"));
    }
}
