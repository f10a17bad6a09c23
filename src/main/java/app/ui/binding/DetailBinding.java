/*
 * Stores a root LinearLayout and a caller-given viewType, both final; nothing here checks the
 * number.
 */
package app.ui.binding;

import android.widget.LinearLayout;

/**
 * The "powered by" line of the home screen.
 */
public final class DetailBinding {
    public final int viewType;
    public final LinearLayout root;

    public DetailBinding(LinearLayout root, int viewType) {
        this.viewType = viewType;
        this.root = root;
    }
}
