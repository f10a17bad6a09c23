/*
 * Holds direct references to the views of the live videos screen, so callers reach the list, the
 * progress bar and the no-data block without looking them up again. Every field is final and is
 * set once by the constructor from views the caller has already found. getRoot() returns the
 * FrameLayout that serves as the screen's content.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The live videos screen: the list, a progress bar and a no-data block.
 */
public final class FragmentLiveBinding {
    public final FrameLayout root;
    public final ImageView noDataImage;
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;
    public final ProgressBar progressBar;
    public final RecyclerView rvLive;

    public FragmentLiveBinding(FrameLayout root, ImageView noDataImage, RelativeLayout noDataLayout, TextView noDataText,
                               ProgressBar progressBar, RecyclerView rvLive) {
        this.root = root;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.progressBar = progressBar;
        this.rvLive = rvLive;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
