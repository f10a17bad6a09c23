/*
 * Immutable holder for a LinearLayout root, a FrameLayout and a nested ToolbarBinding, with a
 * viewType chosen by the caller.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FooterBinding {
    public final int viewType;

    public final LinearLayout root;
    public final FrameLayout frameLayout;
    public final ToolbarBinding toolbarBinding;

    /**
     * All five branches return root, so getRoot gives the same view for any viewType, including
     * values above 3.
     */
    public final LinearLayout getRoot() {
        switch (this.viewType) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            case 3:
                return root;
            default:
                return root;
        }
    }

    public FooterBinding(
            LinearLayout root,
            FrameLayout frameLayout,
            ToolbarBinding toolbarBinding,
            int viewType
    ) {
        // viewType is stored as given, with no range check.
        this.viewType = viewType;
        this.root = root;
        this.frameLayout = frameLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
