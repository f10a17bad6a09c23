/*
 * Sends a test series row's button click down one of two adapter paths. Action 0 goes to the
 * adapter's onTestSeriesClicked; any other value goes to its clickListener's onItemSelected.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TestSeriesModel;

/**
 * The buttons of a test series row: 0 (view demo) opens the series' tests, where its free tests
 * can be attempted; 1 (buy) opens its purchase.
 */
public final class TestSeriesActionListener implements View.OnClickListener {
    public final TestSeriesAdapter adapter;
    public final TestSeriesModel testSeries;
    public final int action;

    public TestSeriesActionListener(TestSeriesAdapter adapter, TestSeriesModel testSeries, int action) {
        this.adapter = adapter;
        this.testSeries = testSeries;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only 0 takes the demo path. Action 1 and every other value, including unexpected ones,
        // are treated as buy.
        if (action == 0) {
            adapter.onTestSeriesClicked(testSeries);
        } else {
            adapter.clickListener.onItemSelected(testSeries);
        }
    }
}
