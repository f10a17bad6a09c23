/*
 * Immutable holder for a LinearLayout root and a RecyclerView, with a viewType supplied by the
 * caller.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {
    public final int viewType;

    public final LinearLayout root;
    public final RecyclerView recyclerView;

    /**
     * Every branch yields root, so viewType, whatever its value, never affects the result.
     */
    public final LinearLayout getRoot() {
        switch (this.viewType) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    public RecyclerLayoutBinding(
            LinearLayout root,
            RecyclerView recyclerView,
            int viewType
    ) {
        this.viewType = viewType;
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
