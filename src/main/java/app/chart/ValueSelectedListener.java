/*
 * Both chart selection callbacks have empty bodies, so selecting or clearing a bar triggers
 * nothing from this listener.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * The score chart's tap listener: selecting a bar changes nothing on the screen.
 */
public final class ValueSelectedListener implements OnChartValueSelectedListener {
    @Override
    public void onValueSelected(Entry entry) {
    }

    @Override
    public void onNothingSelected() {
    }
}
