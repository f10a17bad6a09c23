/*
 * Handles a tap on one TestSeriesAdapter row. The row's series and its to-buy flag are fixed at
 * construction, so a row whose purchase state changes needs a new listener before taps act
 * differently.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TestSeriesModel;

/**
 * A test series row: a series still to be bought opens its purchase, any other opens its tests.
 */
public final class TestSeriesRowClickListener implements View.OnClickListener {
    public final TestSeriesAdapter adapter;
    public final boolean toBuy;
    public final TestSeriesModel testSeries;

    public TestSeriesRowClickListener(TestSeriesAdapter adapter, boolean toBuy, TestSeriesModel testSeries) {
        this.adapter = adapter;
        this.toBuy = toBuy;
        this.testSeries = testSeries;
    }

    @Override
    public void onClick(View view) {
        // The buy path goes through the adapter's clickListener; the other path stays inside the
        // adapter.
        if (toBuy) {
            adapter.clickListener.onItemSelected(testSeries);
        } else {
            adapter.onTestSeriesClicked(testSeries);
        }
    }
}
