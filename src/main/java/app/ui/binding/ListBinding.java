/*
 * Groups a linear layout, a nested NoDataBinding, a RecyclerView and a TextView with a variant
 * number chosen by the caller; the constructor only stores them and does no lookups or checks.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final LinearLayout container;
    public final NoDataBinding itemBinding;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final int variant;

    public ListBinding(LinearLayout container, NoDataBinding itemBinding, RecyclerView recyclerView, TextView emptyView,int variant) {
        this.variant = variant;
        this.container = container;
        this.itemBinding = itemBinding;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
