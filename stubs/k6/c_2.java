// Stand-in for the chart library's value formatter (MPAndroidChart, shrunk name k6.c_2), which no
// registry serves here.
package k6;

import java.util.Locale;

/**
 * Turns a chart value into the label drawn for it (a); by default the value with at most one
 * decimal.
 */
public class c_2 {

    /** The label for value. */
    public String a(float value) {
        return plain(value);
    }

    /** value with at most one decimal: 3 as "3", 2.5 as "2.5". */
    protected static String plain(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
