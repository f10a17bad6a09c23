// Stand-in for the chart library's PieData (MPAndroidChart, shrunk name j6.j_2), which no registry
// serves here.
package j6;

import com.github.mikephil.charting.data.ChartData;

import java.util.Collections;

/**
 * A pie's data: one set of slices.
 */
public class j_2 extends ChartData {
    public j_2(k_2 set) {
        super(Collections.singletonList(set));
    }
}
