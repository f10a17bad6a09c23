// Stand-in for the chart library's data set (MPAndroidChart, shrunk name n6.d_2), which no registry
// serves here.
package n6;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart's series of entries with their colors. o holds the entries (w0() after changing them),
 * k whether icons are drawn; c0() stops drawing values, P() stops highlighting.
 */
public abstract class d_2 {
    public List<? extends Entry> o;
    public boolean k = true;
    public final List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;

    protected d_2(List<? extends Entry> entries) {
        this.o = entries;
        colors.add(Color.rgb(140, 234, 255));
        // A null entries list throws here at the loop in w0, whereas the library's DataSet puts an
        // empty list in place of null.
        w0();
    }

    /** Colors of the entries in order, reused from the first when there are more entries. */
    public void v0(int[] colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The color of entry i. */
    public int color(int i) {
        return colors.get(i % colors.size());
    }

    /** Recomputes the range of the entries after o changed. */
    public void w0() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (Entry entry : o) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
        }
    }

    /** Stops drawing the values on the chart. */
    public void c0() {
        drawValues = false;
    }

    /** Stops highlighting entries on a tap. */
    public void P() {
        highlightEnabled = false;
    }
}
