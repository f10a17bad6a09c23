/*
 * Pairs a social link row's RelativeLayout root with its icon; viewType is stored as passed and no
 * field changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A social link icon row.
 */
public final class SocialLinkBinding {
    public final int viewType;
    public final View root;
    public final View icon;

    public SocialLinkBinding(RelativeLayout root, ImageView icon, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.icon = icon;
    }
}
