// Stand-in for the chart library's ChartData (MPAndroidChart), which no registry serves here.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart's data sets (i), the formatter and text size of the values drawn for them, and their
 * range (a() recomputes it).
 */
public class ChartData {
    public final List<n6.d_2> i = new ArrayList<>();
    public k6.c_2 valueFormatter = new k6.c_2();
    public float valueTextSize = 17f;
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;

    protected ChartData(List<? extends n6.d_2> sets) {
        i.addAll(sets);
        a();
    }

    /** Sets the formatter of the drawn values. */
    public void i(k6.c_2 formatter) {
        // Only stored here; the library's setter passes the formatter on to every data set.
        this.valueFormatter = formatter;
    }

    /** Sets the text size of the drawn values in dp; 0 draws none. */
    public void j(float size) {
        // Only stored here; the library sets this size on each data set instead.
        this.valueTextSize = size;
    }

    /** Recomputes the range of all sets. */
    public void a() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (n6.d_2 set : i) {
            if (set.o.isEmpty()) {
                continue;
            }
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
        }
    }

    /** The data set at index. */
    public n6.d_2 b(int index) {
        return i.get(index);
    }

    /** The number of data sets. */
    public int c() {
        return i.size();
    }
}
