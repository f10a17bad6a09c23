/*
 * Pairs a row layout and its value text with an integer position, all fixed at construction.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleRowBinding {
    /**
     * Stored as given; no range is checked.
     */
    public final int position;

    public final LinearLayout rootView;

    public final TextView valueText;

    public TitleRowBinding(LinearLayout rootView, TextView valueText,
            int position) {
        this.position = position;
        this.rootView = rootView;
        this.valueText = valueText;
    }
}
