// Stand-in for the chart library's YAxis (MPAndroidChart, shrunk name i6.i_2), which no registry
// serves here.
package i6;

import com.github.mikephil.charting.components.AxisBase;

/**
 * A y axis; G is the space above the highest value in percent of the range, I where the labels go.
 */
public class i_2 extends AxisBase {
    public float G = 10f;
    public b_2 I = b_2.OUTSIDE_CHART;

    /** Where the y axis labels go. */
    public enum b_2 {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
