/*
 * View binding that only wraps the root view; bind creates a new wrapper around the given view
 * without inflating or looking anything up.
 */
package app.layout;

import android.view.View;

/**
 * The no-network block of the folder courses screen.
 */
public final class NoNetworkBinding {
    public final View root;

    public NoNetworkBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static NoNetworkBinding bind(View view) {
        return new NoNetworkBinding(view);
    }
}
