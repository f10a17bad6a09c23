/*
 * Holds the views of one row in a layout: a RelativeLayout root, three views or objects, and an
 * int kind. All are set once by the constructor and never change. getRoot hands back the root.
 */
package views;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The view binding of a pricing plan row: its MRP, price and validity texts.
 */
public final class CourseListAdapter {
    public final RelativeLayout root;
    public final View mrpText;
    public final Object priceText;
    public final Object validityText;
    public final int kind;

    public CourseListAdapter(RelativeLayout root, View mrpText, Object priceText, Object validityText, int kind) {
        this.root = root;
        this.mrpText = mrpText;
        this.priceText = priceText;
        this.validityText = validityText;
        this.kind = kind;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
