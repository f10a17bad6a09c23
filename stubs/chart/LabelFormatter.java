// Stand-in for the chart library's value formatter under the name chart.LabelFormatter
// (MPAndroidChart), which no registry serves here.
package chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * A value formatter whose subclasses override formatValue.
 */
public abstract class LabelFormatter extends ValueFormatter {

    /** The label for value. */
    public abstract String formatValue(float value);

    @Override
    public final String getFormattedValue(float value) {
        return formatValue(value);
    }
}
