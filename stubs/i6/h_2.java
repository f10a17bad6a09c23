// Stand-in for the chart library's XAxis (MPAndroidChart, shrunk name i6.h_2), which no registry
// serves here.
package i6;

import com.github.mikephil.charting.components.AxisBase;

/**
 * The x axis; E is where its labels go.
 */
public class h_2 extends AxisBase {
    public a_2 E = a_2.TOP;

    /** Where the x axis labels go. */
    public enum a_2 {
        /**
         * Library also has BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE.
         */
        TOP, BOTTOM
    }
}
