/*
 * Stores a LinearLayout, a NoDataBinding and a RecyclerView for one panel. variant is taken
 * unchecked from the caller, so several layouts of this shape can share the class.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding {
    public final LinearLayout layout;
    public final NoDataBinding adapterBinding;
    public final RecyclerView listView;

    public final int variant;

    public RecyclerPanelBinding(@NonNull LinearLayout layout, @NonNull NoDataBinding adapterBinding,
                                @NonNull RecyclerView listView, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.adapterBinding = adapterBinding;
        this.listView = listView;
    }
}
