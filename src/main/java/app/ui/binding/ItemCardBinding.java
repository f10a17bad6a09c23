/*
 * Holds a root and four child references for several card and list layouts. variant names the
 * constructor that filled them, since the same field holds different types per layout. Two
 * constructors take the variant from the caller, and the rest fix it. The three getters cast
 * either rootGroup or progressView to a concrete layout type, so each works only for variants
 * whose stored objects have that type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemCardBinding {
    /**
     * Holds a CardView (10), a RelativeLayout (1) or a LinearLayout (4, 5 and 6), or whatever the
     * caller passes to the two constructors that take a variant.
     */
    public final ViewGroup rootGroup;
    public final View contentView;
    /**
     * Typed Object because it holds a RelativeLayout (4, 6 and 10), a CircularProgressBar (1) or a
     * NoDataBinding (5).
     */
    public final Object progressView;
    public final View badgeView;
    /**
     * Holds a CardView (10), a ToolbarBinding (1) or a SwipeRefreshLayout (4, 5 and 6).
     */
    public final Object footerView;

    /**
     * Fixed at 10, 1, 5, 4 or 6 by the typed constructors, or taken unchecked from the caller, so
     * a caller value can coincide with a fixed one.
     */
    public final int variant;

    /**
     * Variant 10 has a CardView root, a second CardView in footerView, an image badge and a text
     * content view.
     */
    public ItemCardBinding(@NonNull CardView rootGroup, @NonNull RelativeLayout progressView,
                           @NonNull ImageView badgeView, @NonNull CardView footerView,
                           @NonNull TextView contentView) {
        this.variant = 10;
        this.rootGroup = rootGroup;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.contentView = contentView;
    }

    /**
     * Variant 1 has a RelativeLayout root, a circular progress bar and a toolbar binding in
     * footerView.
     */
    public ItemCardBinding(@NonNull RelativeLayout rootGroup, @NonNull CircularProgressBar progressView,
                           @NonNull TextView contentView, @NonNull RelativeLayout badgeView,
                           @NonNull ToolbarBinding footerView) {
        this.variant = 1;
        this.rootGroup = rootGroup;
        this.progressView = progressView;
        this.contentView = contentView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Caller chooses the variant. Note the argument order: here contentView is second and
     * progressView third, while the other caller-variant constructor takes progressView second and
     * contentView fourth.
     */
    public ItemCardBinding(@NonNull ViewGroup rootGroup, @NonNull TextView contentView,
                           @NonNull View progressView, @NonNull View badgeView,
                           @NonNull View footerView, int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Variant 5 stores its list in badgeView, a NoDataBinding in progressView and a refresh layout
     * in footerView.
     */
    public ItemCardBinding(@NonNull LinearLayout rootGroup, @NonNull RecyclerView badgeView,
                           @NonNull TextView contentView, @NonNull NoDataBinding progressView,
                           @NonNull SwipeRefreshLayout footerView) {
        this.variant = 5;
        this.rootGroup = rootGroup;
        this.badgeView = badgeView;
        this.contentView = contentView;
        this.progressView = progressView;
        this.footerView = footerView;
    }

    /**
     * Variant 4 takes the RelativeLayout first into progressView and the LinearLayout third into
     * rootGroup.
     */
    public ItemCardBinding(@NonNull RelativeLayout progressView, @NonNull TextView contentView,
                           @NonNull LinearLayout rootGroup, @NonNull RecyclerView badgeView,
                           @NonNull SwipeRefreshLayout footerView) {
        this.variant = 4;
        this.progressView = progressView;
        this.contentView = contentView;
        this.rootGroup = rootGroup;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Variant 6 uses a NestedScrollView as the content view, with the list passed last.
     */
    public ItemCardBinding(@NonNull RelativeLayout progressView, @NonNull NestedScrollView contentView,
                           @NonNull LinearLayout rootGroup, @NonNull SwipeRefreshLayout footerView,
                           @NonNull RecyclerView badgeView) {
        this.variant = 6;
        this.progressView = progressView;
        this.contentView = contentView;
        this.rootGroup = rootGroup;
        this.footerView = footerView;
        this.badgeView = badgeView;
    }

    /**
     * Types progressView and footerView as Object so bindings can be stored there; with a TextView
     * second and Views third and fifth, a call resolves to the more specific constructor above
     * instead.
     */
    public ItemCardBinding(@NonNull ViewGroup rootGroup, @NonNull Object progressView,
                           @NonNull View badgeView, @NonNull View contentView,
                           @NonNull Object footerView, int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    // Root view as a LinearLayout
    @NonNull
    public final LinearLayout getLinearLayout() {
        // Every case reaches default, so rootGroup is cast whatever the variant. It succeeds for
        // variants 4, 5 and 6 and throws ClassCastException for 10 and 1, whose roots are a
        // CardView and a RelativeLayout.
        switch (variant) {
            case 0:
            case 3:
            case 5:
            default:
                return (LinearLayout) rootGroup;
        }
    }

    // Outer RelativeLayout; variant 1 keeps it in rootGroup, the others in progressView
    @NonNull
    public final RelativeLayout getRelativeLayout() {
        // The default branch works for variants 4, 6 and 10, where progressView is a
        // RelativeLayout, and throws ClassCastException for variant 5, which stores a
        // NoDataBinding there.
        switch (variant) {
            case 1:
                return (RelativeLayout) rootGroup;
            case 4:
            default:
                return (RelativeLayout) progressView;
        }
    }

    // Root view as a CardView
    @NonNull
    public final CardView getCardView() {
        // Every case reaches default. Of the fixed variants only 10 has a CardView root, and a
        // caller-chosen variant works only if a CardView was passed as rootGroup.
        switch (variant) {
            case 2:
            case 7:
            default:
                return (CardView) rootGroup;
        }
    }
}
