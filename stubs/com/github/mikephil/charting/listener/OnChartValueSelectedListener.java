// Stand-in for the chart library's OnChartValueSelectedListener (MPAndroidChart), which no registry
// serves here.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

/**
 * Told which value a tap on the chart selected.
 */
public interface OnChartValueSelectedListener {
    /**
     * The library's callback also passes the Highlight of the tap.
     */
    void onValueSelected(Entry entry);

    void onNothingSelected();
}
