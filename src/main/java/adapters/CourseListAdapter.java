/*
 * Wraps an included empty-state block. bind walks the view tree for the block's first TextView and
 * stores it twice, under emptyText and noDataText, beside the block's root.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The binding of the no-network / no-data block included in list screens: the block
 * (emptyLayout, getRoot()) and its message text (emptyText, also read as noDataText).
 */
public final class CourseListAdapter {
    public final View emptyLayout;
    public final Object emptyText;
    public final Object noDataText;

    public CourseListAdapter(View emptyLayout, Object emptyText) {
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.noDataText = emptyText;
    }

    public View getRoot() {
        return emptyLayout;
    }

    /** Binds the included block: the view itself, and the first text view in it. */
    public static CourseListAdapter bind(View view) {
        // emptyText and noDataText are both null when the block holds no TextView at all.
        return new CourseListAdapter(view, firstText(view));
    }

    /**
     * Searches depth-first, checking the view itself before its children and the children in index
     * order. For example, a LinearLayout holding an ImageView and then a TextView yields that
     * TextView.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
