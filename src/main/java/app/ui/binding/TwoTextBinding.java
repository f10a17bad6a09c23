/*
 * Pairs two TextView references in final fields that the constructor sets once, with no lookups or
 * checks.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoTextBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    // The root layout is not kept.
    public TwoTextBinding(LinearLayout rootView,  TextView titleView,  TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
