// Stand-in for the chart library's easing functions (MPAndroidChart, shrunk name f6.b_2), which no
// registry serves here.
package f6;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Easing curves for chart animations: a linear, b slow at both ends.
 */
public final class b_2 {
    public static final TimeInterpolator a = new LinearInterpolator();
    public static final TimeInterpolator b = new AccelerateDecelerateInterpolator();

    private b_2() {
    }
}
