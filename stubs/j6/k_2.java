// Stand-in for the chart library's PieDataSet (MPAndroidChart, shrunk name j6.k_2), which no
// registry serves here.
package j6;

import java.util.List;

/**
 * The slices of a pie: t is the gap between slices and u how far a highlighted slice moves out,
 * in pixels.
 */
public class k_2 extends n6.d_2 {
    public float t;
    /**
     * Library's PieDataSet starts u at 18.
     */
    public float u;

    public k_2(List<l_2> entries) {
        super(entries);
    }
}
