/*
 * Holds a live-class screen's root LinearLayout, its fragment container and its toolbar binding.
 * inflate builds one from activity_navigation_live_class. When a required child cannot be found,
 * it throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;

public final class LiveClassBinding {
    /**
     * Set by the caller; inflate always passes 3, and getRoot returns the same root for every
     * value.
     */
    public final int viewType;
    @NonNull
    public final LinearLayout root;
    public final FrameLayout fragmentContainer;
    public final ToolbarBinding toolbar;

    public LiveClassBinding(@NonNull LinearLayout root, @NonNull FrameLayout fragmentContainer, ToolbarBinding toolbar, int index) {
        this.viewType = index;
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Every case and the fallback return root, so the switch never changes the result.
        switch (viewType) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (LinearLayout) root;
        }
        return root;
    }

    @NonNull
    public static LiveClassBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_navigation_live_class, null, false);
        // id tracks the view being looked up, so the message below names whichever child was
        // missing first; for example, it names the toolbar id when only fragmentContainer was
        // found.
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) app.util.ViewFinder.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            id = com.amplifyframework.storage.s3.R.id.toolbar;
            View toolbarView = app.util.ViewFinder.findChildViewById(view, com.amplifyframework.storage.s3.R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                return new LiveClassBinding((LinearLayout) view, fragmentContainer, toolbar, 3);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
