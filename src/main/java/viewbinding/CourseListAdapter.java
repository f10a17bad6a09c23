/*
 * Holds the views of one inflated row; getRoot returns the LinearLayout that goes into the list.
 */
package viewbinding;

import android.widget.LinearLayout;

/**
 * The view binding of an offline centre row: its image (firstView), card (secondView) and name
 * (thirdView).
 */
public final class CourseListAdapter {
    public final LinearLayout root;
    /**
     * The three views are typed as Object, so callers must cast each one to its widget type.
     */
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final int kind;

    public CourseListAdapter(LinearLayout root, Object firstView, Object secondView, Object thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
