/*
 * Shared user steps for the test, quiz and test-series tests: open the series screen, pick a
 * series row, open and start a test, answer, and submit. Each step waits on the looper for the
 * views the previous step causes rather than assuming they exist. startTest, answer and submit are
 * meant to run in that order on one TestActivity. list, withText and tapInDialog find views by
 * adapter type or shown text, not by id.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestOptionAdapter;
import app.adapter.TestSeriesAdapter;
import app.adapter.TestTitleAdapter;
import com.tornevo.core.AppRun;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

/** What the test, quiz and test-series job tests do as a user: the walk from home to a screen. */
final class Screens {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Screens() {}

    /** The shown view whose text is the given text. */
    static View withText(View root, String text) {
        // contentEquals compares the TextView's CharSequence text as characters. isShown also
        // requires every ancestor to be visible. The first match in AppRun.find's order wins, and
        // null means none.
        List<View> found = AppRun.find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Waits for the shown list whose adapter is of the type and that shows rows. */
    static RecyclerView list(View root, Class<?> adapterType) {
        // A one-element array lets the lambda hand the found list back, since locals captured by a
        // lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        AppRun.waitFor(() -> {
            for (View v : AppRun.find(root, v -> v instanceof RecyclerView && v.isShown())) {
                RecyclerView r = (RecyclerView) v;
                // A child count above zero means rows are laid out, not only that the adapter has
                // items.
                if (adapterType.isInstance(r.getAdapter()) && r.getChildCount() > 0) {
                    list[0] = r;
                    return true;
                }
            }
            return false;
        });
        return list[0];
    }

    /** From home, the test series screen with its list of series loaded. */
    static TestSeriesActivity testSeries(MainActivity main) throws Exception {
        return ContentViews.openTile(main, "Test Series", TestSeriesActivity.class);
    }

    /** The row of the series list that shows the title (scrolled into view). */
    static TestSeriesAdapter.TestSeriesViewHolder seriesRow(RecyclerView list, String title) {
        // Positions are walked in order, and each is scrolled to before its holder is read. With
        // three series, a title in the last row costs three scroll-and-wait rounds.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // The row is laid out on a later pass of the looper, sooner or later as the machine goes.
            // The series screen fetches its list twice and sets a new adapter and layout manager
            // for each answer, which drops a scroll asked before it: the scroll is asked again.
            AppRun.waitFor(() -> {
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            });
            TestSeriesAdapter.TestSeriesViewHolder row = (TestSeriesAdapter.TestSeriesViewHolder) list.findViewHolderForAdapterPosition(i);
            // The null check guards the second lookup. A row whose title differs moves the loop to
            // the next position.
            if (row != null && title.contentEquals(row.titleView.getText())) {
                return row;
            }
        }
        throw new AssertionError("no series " + title);
    }

    /** Waits for a dialog that shows the text and taps that text (a button). */
    static void tapInDialog(String text) {
        View[] button = new View[1];
        AppRun.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is searched. The assignment inside the condition keeps the
            // matching view, so the click below uses the view that satisfied the wait.
            return dialog != null && dialog.isShowing()
                    && (button[0] = withText(dialog.getWindow().getDecorView(), text)) != null;
        });
        button[0].performClick();
    }

    /** From home, the tests of the bought series "SSC Practice Series" (as its row opens them). */
    static NewTestTitleActivity seriesTests(MainActivity main) throws Exception {
        TestSeriesActivity screen = testSeries(main);
        // The series list is found by its adapter type, and the row is tapped on its title. The
        // activity it starts is then launched from the recorded intent.
        AppRun.tapText(seriesRow(list(screen.getWindow().getDecorView(), TestSeriesAdapter.class), "SSC Practice Series").itemView, "SSC Practice Series");
        return AppRun.launch(AppRun.nextStarted());
    }

    /** The row of the tests list that shows the test's title. */
    static TestTitleAdapter.TestTitleViewHolder testRow(NewTestTitleActivity tests, String title) {
        RecyclerView list = list(tests.getWindow().getDecorView(), TestTitleAdapter.class);
        // Only attached children are searched, with no scrolling, so the test must already be on
        // screen. The title is read from the row's durationText view.
        for (int i = 0; i < list.getChildCount(); i++) {
            TestTitleAdapter.TestTitleViewHolder row = (TestTitleAdapter.TestTitleViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (title.contentEquals(row.binding.durationText.getText())) {
                return row;
            }
        }
        throw new AssertionError("no test " + title);
    }

    /** Taps the test's attempt button, opens the test and starts it from its instructions. */
    static TestActivity startTest(NewTestTitleActivity tests, String title) throws Exception {
        // priceLayout is the row's attempt button, and clicking it must start TestActivity.
        testRow(tests, title).binding.priceLayout.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        TestActivity test = AppRun.launch(next);
        tapInDialog("Start");
        // The test has started once a current question is set after "Start" in the instructions
        // dialog.
        AppRun.waitFor(() -> test.currentQuestion != null);
        return test;
    }

    /** Chooses the option (0-based) of the question shown, then moves on to the next question. */
    static void answer(TestActivity test, int option) {
        // option is used as a child index, so it counts from the first option laid out. The wait
        // needs option + 1 children, for example 3 for option 2.
        AppRun.waitFor(() -> test.optionList.getChildCount() > option);
        TestOptionAdapter.OptionViewHolder row = (TestOptionAdapter.OptionViewHolder)
                test.optionList.getChildViewHolder(test.optionList.getChildAt(option));
        row.binding.container.performClick();
        test.findViewById(com.starwebindia.shubhamclassesapp.R.id.j37_test_next).performClick();
        AppRun.waitFor(() -> true);
    }

    /** Submits the test through its confirmation and waits for the result screen. */
    static void submit(TestActivity test) {
        test.findViewById(com.starwebindia.shubhamclassesapp.R.id.j37_test_submit).performClick();
        tapInDialog("Submit");
        // Submitting goes through a confirmation dialog. The result screen is the fragment tagged
        // "ResultFragment".
        AppRun.waitFor(() -> test.getSupportFragmentManager().findFragmentByTag("ResultFragment") != null);
    }
}
