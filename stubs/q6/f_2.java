// Stand-in for the chart library's utilities (MPAndroidChart, shrunk name q6.f_2), which no
// registry serves here.
package q6;

import android.content.res.Resources;

/**
 * Chart utilities: c converts dp to pixels.
 */
public final class f_2 {
    private f_2() {
    }

    /** dp in pixels of the device's display. */
    public static float c(float dp) {
        // Needs no Utils.init here, while the library returns dp unconverted until Utils.init is
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
