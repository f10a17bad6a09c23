/*
 * Holds either an image slide or a loading row, depending on which constructor ran. The slide form
 * leaves progressBar null and the loading form leaves slideImage null, while child always holds
 * whichever view was given. bind builds only the loading form.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.starwebindia.shubhamclassesapp.R;

/**
 * One class backs several small layouts: an image slide (card or onboarding page) and the loading
 * row of the paged lists. viewType records which constructor built it.
 */
public final class SliderItemBinding {
    public final int viewType;
    public final View root;
    // the image of a slide; child and slideImage are the same view
    public final View child;
    public final View slideImage;
    public final View progressBar;

    /**
     * A slide: the card or page root and its image.
     */
    public SliderItemBinding(View root, ImageView image, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.child = image;
        this.slideImage = image;
        // Null for slides, so progressBar is non-null only on loading rows.
        this.progressBar = null;
    }

    /**
     * A loading row: the root and its progress bar.
     */
    public SliderItemBinding(View root, ProgressBar progressBar) {
        // Loading rows always get viewType 0, but slide viewType values come from the caller, so 0
        // alone does not mark a loading row.
        this.viewType = 0;
        this.root = root;
        this.child = progressBar;
        this.slideImage = null;
        this.progressBar = progressBar;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds a loading row; throws naming the id when the layout has no progress_bar.
     */
    public static SliderItemBinding bind(View view) {
        // The cast assumes the progress_bar view is a ProgressBar; a view of any other type fails
        // with ClassCastException.
        ProgressBar progressBar = (ProgressBar) RequiredViews.find(view, R.id.progress_bar);
        return new SliderItemBinding(view, progressBar);
    }
}
