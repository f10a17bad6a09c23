/*
 * Immutable holder for a LinearLayout root, a FrameLayout, a title TextView and a nested
 * ToolbarBinding, tagged with a viewType chosen by the caller.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemFrameBinding {
    public final int viewType;

    public final LinearLayout root;
    public final FrameLayout frameLayout;
    public final TextView titleView;
    public final ToolbarBinding headerBinding;

    /**
     * Each branch returns root, so viewType, whether 0, 1 or any other value, never changes the
     * result.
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

    public ItemFrameBinding(
            LinearLayout root,
            FrameLayout frameLayout,
            TextView titleView,
            ToolbarBinding headerBinding,
            int viewType
    ) {
        // Any int is accepted for viewType without a check.
        this.viewType = viewType;
        this.root = root;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
    }
}
