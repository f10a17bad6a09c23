// Stand-in for the chart library's BarData (MPAndroidChart, shrunk name j6.a_2), which no registry
// serves here.
package j6;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/**
 * A bar chart's data; j is the bar width as a share of one x slot.
 */
public class a_2 extends ChartData {
    public float j = 0.85f;

    public a_2(List<? extends n6.d_2> sets) {
        super(sets);
    }
}
