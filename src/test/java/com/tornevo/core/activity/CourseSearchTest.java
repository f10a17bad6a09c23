/*
 * Checks two search screens. search() signs in, taps the home search button, checks that the
 * started intent targets SearchActivity with ScreenName Dashboard, and launches it. Each test
 * types into searchInput and presses the go button. It then waits on both the result adapter's
 * type and the number of rows, because results arrive asynchronously. The course test follows a
 * result into BaseCourseActivity and touches the spot beneath the detail to show that the detail
 * takes the input. The store test launches StudyMaterialActivity with book extras and follows its
 * search button to StoreSearchActivity.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductListAdapter;
import app.adapter.SearchCourseAdapter;
import app.ui.CourseDetailFragment2;

/**
 * Job 9: the home screen's search button opens the course search, which lists the courses whose
 * details match the typed text (a course not bought opens its detail screen), and the books
 * screen's search lists the matching store items; empty text and a text nothing matches.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {
    private static SearchActivity search() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        main.findViewById(R.id.search_button).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The intent's ScreenName extra is checked as well as its target class before the screen
        // is launched.
        assertEquals("Dashboard", next.getStringExtra("ScreenName"));
        return AppRun.launch(next);
    }

    @Test
    public void typedTextListsTheMatchingCourses() throws Exception {
        SearchActivity search = search();
        search.searchInput.setText("chemistry");
        search.findViewById(R.id.j39_search_go).performClick();
        // The wait checks the adapter's class as well as the row count, because before a search
        // the recycler holds no adapter.
        AppRun.waitFor(() -> search.resultRecycler.getAdapter() instanceof SearchCourseAdapter
                && search.resultRecycler.getChildCount() == 2);
        List<String> titles = new ArrayList<>();
        // Titles are read through view holders by adapter position, so the asserted order is the
        // adapter's: for "chemistry" the organic course comes first, then the inorganic one.
        for (int i = 0; i < 2; i++) {
            SearchCourseAdapter.CourseViewHolder row = (SearchCourseAdapter.CourseViewHolder)
                    search.resultRecycler.findViewHolderForAdapterPosition(i);
            titles.add(((TextView) row.binding.titleText).getText().toString());
        }
        assertEquals(List.of("Organic Chemistry Essentials", "Inorganic Chemistry Sprint"), titles);
        assertEquals(View.GONE, search.emptyText.getVisibility());

        // A course not bought opens its own detail screen, as a catalogue row does.
        AppRun.tapText(search.resultRecycler.findViewHolderForAdapterPosition(1).itemView, "Inorganic Chemistry Sprint");
        BaseCourseActivity course = AppRun.launch(AppRun.nextStarted());
        // The detail is placed in R.id.layout and loads its course later, so the wait checks both
        // the fragment's class and the course title it shows.
        AppRun.waitFor(() -> {
            Fragment shown = course.getSupportFragmentManager().findFragmentById(R.id.layout);
            return shown instanceof CourseDetailFragment2 && AppRun.showsText(shown.getView(), "Inorganic Chemistry Sprint");
        });
        // The detail covers the catalogue it is laid over: a tap where the catalogue's first Buy Now
        // lies opens no price plans.
        RecyclerView featured = course.findViewById(R.id.featuredVideosRecycler);
        // The catalogue underneath still lays out its rows, so a Buy Now view exists at a screen
        // position that can be touched.
        AppRun.waitFor(() -> featured.getChildCount() > 0);
        Dialog before = ShadowDialog.getLatestDialog();
        // AppRun.touch delivers a touch to the activity at the view's position rather than calling
        // performClick, so the topmost view receives it.
        AppRun.touch(course, featured.getChildAt(0).findViewById(R.id.course_button));
        // The latest dialog is unchanged, so the touch never reached the catalogue's Buy Now.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyTextAndNoMatch() throws Exception {
        SearchActivity search = search();
        // Go with no text only shows the toast: no search runs and no adapter is set.
        search.findViewById(R.id.j39_search_go).performClick();
        assertEquals(search.getString(R.string.please_enter_text_to_search_), ShadowToast.getTextOfLatestToast());
        assertEquals(null, search.resultRecycler.getAdapter());

        search.searchInput.setText("astronomy");
        search.findViewById(R.id.j39_search_go).performClick();
        // A term that matches nothing still sets an adapter, with zero items, and the empty text
        // is shown.
        AppRun.waitFor(() -> search.resultRecycler.getAdapter() != null);
        assertEquals(0, search.resultRecycler.getAdapter().getItemCount());
        assertTrue(search.emptyText.isShown());
    }

    /** The books screen (as the home's books tile opens it) searches the store. */
    @Test
    public void storeSearchListsTheMatchingBooks() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        Intent books = new Intent(main, StudyMaterialActivity.class);
        // These three extras open the screen the way the home's books tile does.
        books.putExtra("isBook", true);
        books.putExtra("categorizedBook", false);
        books.putExtra("onlyBook", true);
        StudyMaterialActivity study = AppRun.launch(books);
        study.findViewById(R.id.j30_search_button).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(StoreSearchActivity.class.getName(), next.getComponent().getClassName());
        StoreSearchActivity store = AppRun.launch(next);

        store.searchInput.setText("maths");
        store.findViewById(R.id.j39_search_go).performClick();
        // A ProductListAdapter, not a SearchCourseAdapter, shows that this screen lists store
        // items; "maths" matches exactly one.
        AppRun.waitFor(() -> store.resultRecycler.getAdapter() instanceof ProductListAdapter
                && store.resultRecycler.getChildCount() == 1);
        ProductListAdapter.ProductViewHolder row = (ProductListAdapter.ProductViewHolder)
                store.resultRecycler.findViewHolderForAdapterPosition(0);
        assertEquals("SSC Maths Guide", row.title.getText().toString());
    }
}
