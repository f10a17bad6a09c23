// Stand-in for the chart library's PieEntry (MPAndroidChart, shrunk name j6.l_2), which no registry
// serves here.
package j6;

import com.github.mikephil.charting.data.Entry;

/**
 * One slice: its value and label.
 */
public class l_2 extends Entry {
    public final String label;

    public l_2(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
