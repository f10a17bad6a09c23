/** Stand-in: Material Components internal calendar item style that LayoutVariantBinding names under this name; the served library keeps it package-private. Only the members called. */
package com.google.android.material.datepicker;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** Reads the calendar item style resource through the library's own reader. */
    public static Object a(Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
