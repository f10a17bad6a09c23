/*
 * Holds a list screen's parts: a header layout, a RecyclerView, a refresh layout, a title text, a
 * toolbar binding and an adapter reference. One constructor sets every field, and variant comes
 * from the caller so several layouts of this shape can share the class.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CourseListAdapter;

public final class ToolbarListBinding {
    public final LinearLayout headerLayout;
    public final RecyclerView listView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Holds an adapter, not a view, and is stored exactly as passed.
     */
    public final CourseListAdapter adapterBinding;
    public final TextView titleText;
    public final ToolbarBinding toolbarBinding;

    public final int variant;

    public ToolbarListBinding(@NonNull LinearLayout headerLayout, @NonNull RecyclerView listView,
                              @NonNull SwipeRefreshLayout swipeRefresh,
                              @NonNull CourseListAdapter adapterBinding, @NonNull TextView titleText,
                              @NonNull ToolbarBinding toolbarBinding, int variant) {
        this.variant = variant;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.adapterBinding = adapterBinding;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
    }
}
