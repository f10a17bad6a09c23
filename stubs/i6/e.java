// Stand-in for the chart library's Legend (MPAndroidChart, shrunk name i6.e), which no registry
// serves here.
package i6;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * The legend: g its horizontal and h its vertical place, i whether entries run in a row or a
 * column, j whether it is drawn inside the chart, o and p the space between entries across and
 * down, in dp.
 */
public class e extends ComponentBase {
    public d_2 g = d_2.LEFT;
    public f_2 h = f_2.BOTTOM;
    public e_2 i = e_2.HORIZONTAL;
    public boolean j;
    public float o = 6f;
    public float p;

    public enum d_2 {
        LEFT, CENTER, RIGHT
    }

    public enum e_2 {
        HORIZONTAL, VERTICAL
    }

    public enum f_2 {
        TOP, CENTER, BOTTOM
    }
}
