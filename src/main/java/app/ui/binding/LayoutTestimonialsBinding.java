/*
 * bind() chooses the layout from the view's contents: a testimonials_pager child means the
 * testimonials block (viewType 0), and anything else is read as a title row (viewType 1). The two
 * public constructors take views the caller has already found plus a caller-chosen viewType, which
 * is how the drawer row and the study pass card are built. getRoot() assumes a LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.islamkhsh.CardSliderViewPager;
import com.starwebindia.shubhamclassesapp.R;

import app.ui2.AppUtils;

/**
 * One class backs several layouts: the testimonials block of the home screens, a title row of the
 * note and subject lists (both from bind()), a navigation drawer row and a study pass card.
 * viewType records which layout it holds; fields a layout does not have stay null.
 */
public final class LayoutTestimonialsBinding {
    /**
     * Set from bind() as 0 or 1; for the two public constructors it is whatever the caller passes.
     */
    public final int viewType;
    public final View root;

    // testimonials block: the container under two names and the pager
    public View testimonialsLayout;
    public View testimonialsContainer;
    public View testimonialsPager;

    // title rows: the row itself is the container
    public View container;
    public View title;
    public View label;

    // navigation drawer row
    public View icon;

    // study pass card
    public View containerView;
    public View iconView;
    public View textView;

    private LayoutTestimonialsBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    public LayoutTestimonialsBinding(CardView root, ImageView icon, TextView text, int viewType) {
        this(root, viewType);
        this.containerView = root;
        this.iconView = icon;
        this.textView = text;
    }

    /**
     * A title row and a drawer row share this shape. title and label are one TextView, and
     * container is the root itself.
     */
    public LayoutTestimonialsBinding(LinearLayout root, ImageView icon, TextView title, int viewType) {
        this(root, viewType);
        this.container = root;
        this.icon = icon;
        this.title = title;
        this.label = title;
    }

    /**
     * Fails with ClassCastException for the study pass card, whose root is a CardView.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) root;
    }

    /**
     * Binds the testimonials block when the view holds a testimonials_pager, else a title row
     * (root LinearLayout with a title). Throws naming the first missing id.
     */
    public static LayoutTestimonialsBinding bind(View view) {
        // The pager's presence alone decides the branch. A title row that happened to contain
        // testimonials_pager would be bound as a testimonials block instead.
        View pager = AppUtils.findChildViewById(view, R.id.testimonials_pager);
        if (pager != null) {
            // testimonials_container is required only in this branch. If a pager is found without
            // a container, the lookup throws rather than returning a half-filled binding.
            RelativeLayout container = (RelativeLayout) RequiredViews.find(view, R.id.testimonials_container);
            LayoutTestimonialsBinding binding = new LayoutTestimonialsBinding(view, 0);
            binding.testimonialsLayout = container;
            binding.testimonialsContainer = container;
            // The cast checks that the pager is a CardSliderViewPager before it is stored in a
            // plain View field.
            binding.testimonialsPager = (CardSliderViewPager) pager;
            return binding;
        }
        TextView title = (TextView) RequiredViews.find(view, com.razorpay.R.id.title);
        // Casting to LinearLayout keeps getRoot() valid for title rows. A root of any other class
        // throws ClassCastException here, after the title lookup has already succeeded.
        LayoutTestimonialsBinding binding = new LayoutTestimonialsBinding((LinearLayout) view, 1);
        binding.container = view;
        binding.title = title;
        binding.label = title;
        return binding;
    }
}
