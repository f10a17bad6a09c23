/*
 * Immutable holder for a LinearLayout root, a FrameLayout and a nested ToolbarBinding, tagged with
 * a viewType chosen by the caller.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ContainerBinding {
    public final int viewType;

    public final LinearLayout root;
    public final FrameLayout frameLayout;
    public final ToolbarBinding contentModel;


    /**
     * Every branch returns root, so the result is the same whatever viewType holds, including
     * values outside 0 to 2.
     */
    public final LinearLayout getRoot() {
        switch (this.viewType) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }

    public ContainerBinding(
            LinearLayout root,
            FrameLayout frameLayout,
            ToolbarBinding contentModel,
            int viewType
    ) {
        this.viewType = viewType;
        this.root = root;
        this.frameLayout = frameLayout;
        this.contentModel = contentModel;
    }
}
