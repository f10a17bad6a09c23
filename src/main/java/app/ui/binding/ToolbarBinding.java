/*
 * Binds a toolbar view together with its title text and header image, so screen bindings can reuse
 * one toolbar layout. bind casts the given view to Toolbar, finds the two children in order, and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class ToolbarBinding {
    public final Toolbar toolbar;
    public final Toolbar parentToolbar;
    public final TextView toolbarText;
    public final ImageView headerIcon;

    public ToolbarBinding(@NonNull Toolbar toolbar, @NonNull Toolbar parentToolbar,
                          @NonNull TextView toolbarText, @NonNull ImageView headerIcon) {
        this.toolbar = toolbar;
        this.parentToolbar = parentToolbar;
        this.toolbarText = toolbarText;
        this.headerIcon = headerIcon;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a view that is not a Toolbar throws
        // ClassCastException even if its children exist. The same object becomes both toolbar and
        // parentToolbar.
        Toolbar toolbar = (Toolbar) rootView;
        int id = R.id.toolbar_text;
        TextView toolbarText = ViewFinder.findChild(rootView, id);
        if (toolbarText != null) {
            id = R.id.tv_header_title;
            // The view behind this id is typed as an ImageView, so the layout must declare an
            // image there.
            ImageView headerIcon = ViewFinder.findChild(rootView, id);
            if (headerIcon != null) {
                return new ToolbarBinding(toolbar, toolbar, toolbarText, headerIcon);
            }
        }
        // id holds the last id tried, so it names toolbar_text when that lookup failed and
        // tv_header_title otherwise.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
