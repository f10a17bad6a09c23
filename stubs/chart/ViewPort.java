// Stand-in for the chart library's view port handler (MPAndroidChart, here chart.ViewPort), which
// no registry serves here.
package chart;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The chart's drawing area: contentRect within a chart chartHeight pixels high, and the
 * zoom and pan matrix applied to it.
 */
public class ViewPort {
    public final Matrix matrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartHeight;

    /** The space below the content, in pixels. */
    public float bottomOffset() {
        return chartHeight - contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }
}
