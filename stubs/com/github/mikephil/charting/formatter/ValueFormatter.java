// Stand-in for the chart library's ValueFormatter (MPAndroidChart), which no registry serves here.
package com.github.mikephil.charting.formatter;

/**
 * A value formatter whose subclasses override getFormattedValue.
 */
public abstract class ValueFormatter extends k6.c_2 {

    /** The label for value; by default the value with at most one decimal. */
    public String getFormattedValue(float value) {
        return plain(value);
    }

    @Override
    public final String a(float value) {
        return getFormattedValue(value);
    }
}
