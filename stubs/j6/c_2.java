// Stand-in for the chart library's BarEntry (MPAndroidChart, shrunk name j6.c_2), which no registry
// serves here.
package j6;

import com.github.mikephil.charting.data.Entry;

/**
 * One bar: its height y at slot x.
 */
public class c_2 extends Entry {
    public c_2(float x, float y) {
        super(x, y);
    }
}
