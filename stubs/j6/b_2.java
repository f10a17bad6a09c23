// Stand-in for the chart library's BarDataSet (MPAndroidChart, shrunk name j6.b_2), which no
// registry serves here.
package j6;

import java.util.List;

/**
 * A series of bars.
 */
public class b_2 extends n6.d_2 {
    public b_2(List<c_2> entries) {
        super(entries);
    }
}
