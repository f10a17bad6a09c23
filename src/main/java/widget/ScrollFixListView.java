/*
 * A plain ListView subclass that adds only a MODE constant of 1 and the two usual constructors,
 * which pass straight to ListView.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose scroll position is put back (setSelectionFromTop, then a new layout) by a
 * posted DeferredAction after its content changes.
 */
public class ScrollFixListView extends ListView {
    /** DeferredAction kind that restores the position. */
    public static final int MODE = 1;

    public ScrollFixListView(Context context) {
        super(context);
    }

    public ScrollFixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
