/*
 * Wraps the views of course layouts in typed fields. variant tells which of five constructors
 * filled them, because the same field holds different views depending on the layout. bind works on
 * a view the caller already has, while inflate inflates its own layout first. Both look up
 * required children one by one, stop at the first missing one and throw a NullPointerException
 * naming its id. getRootLayout returns the stored root directly, with no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;

import adapters.CourseListAdapter;
import app.util.ViewFinder;

public final class AllCourseBinding {
    /**
     * Typed LinearLayout in every constructor, so getRootLayout needs no cast; bind stores the
     * same object in layoutHolder as well.
     */
    public final LinearLayout rootLayout;
    public final TextView buyText;
    /**
     * Holds an ImageView (variants 1 and 4), a RecyclerView (0 and 3) or a RelativeLayout (2).
     */
    public final View iconView;
    public final TextView mrpText;
    public final View layoutHolder;
    public final TextView priceText;
    public final View priceLayout;
    public final View titleText;
    /**
     * Typed Object because it holds a TextView (4), a CourseListAdapter (0), an ImageView (1), a
     * CardView (2) or a LinearLayout (3).
     */
    public final Object viewButton;
    /**
     * Holds a TextView (2 and 4), a ToolbarBinding (0), a CardView (1) or a LinearLayout (3); cast
     * by variant before use.
     */
    public final Object viewDemoButton;

    /**
     * Set by the constructors to a distinct value from 0 to 4 each.
     */
    public final int variant;

    /**
     * Variant 4, built by bind, stores text, icon and price views, with the root passed as both
     * rootLayout and layoutHolder.
     */
    public AllCourseBinding(@NonNull LinearLayout rootLayout, @NonNull TextView buyText,
                            @NonNull ImageView iconView, @NonNull TextView mrpText,
                            @NonNull LinearLayout layoutHolder, @NonNull TextView priceText,
                            @NonNull LinearLayout priceLayout, @NonNull TextView titleText,
                            @NonNull TextView viewButton, @NonNull TextView viewDemoButton) {
        this.variant = 4;
        this.rootLayout = rootLayout;
        this.buyText = buyText;
        this.iconView = iconView;
        this.mrpText = mrpText;
        this.layoutHolder = layoutHolder;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.viewButton = viewButton;
        this.viewDemoButton = viewDemoButton;
    }

    /**
     * Variant 0 stores three RecyclerViews (iconView, layoutHolder, priceLayout), an adapter in
     * viewButton and a toolbar binding in viewDemoButton.
     */
    public AllCourseBinding(@NonNull LinearLayout rootLayout, @NonNull TextView buyText,
                            @NonNull RecyclerView iconView, @NonNull CourseListAdapter viewButton,
                            @NonNull TextView mrpText, @NonNull RecyclerView layoutHolder,
                            @NonNull TextView priceText, @NonNull ToolbarBinding viewDemoButton,
                            @NonNull TextView titleText, @NonNull RecyclerView priceLayout) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.buyText = buyText;
        this.iconView = iconView;
        this.viewButton = viewButton;
        this.mrpText = mrpText;
        this.layoutHolder = layoutHolder;
        this.priceText = priceText;
        this.viewDemoButton = viewDemoButton;
        this.titleText = titleText;
        this.priceLayout = priceLayout;
    }

    /**
     * Variant 1 keeps CardViews in titleText and viewDemoButton and ImageViews in iconView,
     * layoutHolder, priceLayout and viewButton.
     */
    public AllCourseBinding(@NonNull CardView titleText, @NonNull ImageView iconView,
                            @NonNull TextView buyText, @NonNull ImageView layoutHolder,
                            @NonNull ImageView priceLayout, @NonNull ImageView viewButton,
                            @NonNull CardView viewDemoButton, @NonNull LinearLayout rootLayout,
                            @NonNull TextView mrpText, @NonNull TextView priceText) {
        this.variant = 1;
        this.titleText = titleText;
        this.iconView = iconView;
        this.buyText = buyText;
        this.layoutHolder = layoutHolder;
        this.priceLayout = priceLayout;
        this.viewButton = viewButton;
        this.viewDemoButton = viewDemoButton;
        this.rootLayout = rootLayout;
        this.mrpText = mrpText;
        this.priceText = priceText;
    }

    /**
     * Variant 2 keeps a RelativeLayout in iconView and a CardView in viewButton; every other view
     * field is a TextView or ImageView.
     */
    public AllCourseBinding(@NonNull RelativeLayout iconView, @NonNull ImageView layoutHolder,
                            @NonNull ImageView priceLayout, @NonNull CardView viewButton,
                            @NonNull TextView buyText, @NonNull TextView mrpText,
                            @NonNull TextView priceText, @NonNull TextView titleText,
                            @NonNull TextView viewDemoButton, @NonNull LinearLayout rootLayout) {
        this.variant = 2;
        this.iconView = iconView;
        this.layoutHolder = layoutHolder;
        this.priceLayout = priceLayout;
        this.viewButton = viewButton;
        this.buyText = buyText;
        this.mrpText = mrpText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.viewDemoButton = viewDemoButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Variant 3, built by inflate; the field names do not match the list-screen views they
     * receive.
     */
    public AllCourseBinding(@NonNull LinearLayout rootLayout, @NonNull TextView buyText,
                            @NonNull RecyclerView iconView, @NonNull SwipeRefreshLayout layoutHolder,
                            @NonNull ImageView priceLayout, @NonNull LinearLayout viewButton,
                            @NonNull LinearLayout viewDemoButton, @NonNull TextView mrpText,
                            @NonNull TextView priceText, @NonNull TextView titleText) {
        this.variant = 3;
        this.rootLayout = rootLayout;
        this.buyText = buyText;
        this.iconView = iconView;
        this.layoutHolder = layoutHolder;
        this.priceLayout = priceLayout;
        this.viewButton = viewButton;
        this.viewDemoButton = viewDemoButton;
        this.mrpText = mrpText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @NonNull
    public static AllCourseBinding bind(@NonNull View rootView) {
        int id = R.id.buy;
        TextView buyText = ViewFinder.findChild(rootView, id);
        if (buyText != null) {
            // The icon and title ids come from a dependency's R class, so the lookup works only if
            // those values equal the ids the layout uses.
            id = com.razorpay.R.id.icon;
            ImageView iconView = ViewFinder.findChild(rootView, id);
            if (iconView != null) {
                id = R.id.mrp;
                TextView mrpText = ViewFinder.findChild(rootView, id);
                if (mrpText != null) {
                    // The root is cast only after buy, icon and mrp are found. A missing child
                    // among those three is therefore reported first, and a root of another type
                    // throws ClassCastException at this point.
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    id = R.id.price;
                    TextView priceText = ViewFinder.findChild(rootView, id);
                    if (priceText != null) {
                        id = R.id.price_layout;
                        LinearLayout priceLayout = ViewFinder.findChild(rootView, id);
                        if (priceLayout != null) {
                            id = com.razorpay.R.id.title;
                            TextView titleText = ViewFinder.findChild(rootView, id);
                            if (titleText != null) {
                                id = R.id.view;
                                TextView viewButton = ViewFinder.findChild(rootView, id);
                                if (viewButton != null) {
                                    id = R.id.view_demo;
                                    TextView viewDemoButton = ViewFinder.findChild(rootView, id);
                                    if (viewDemoButton != null) {
                                        // rootLayout is passed for both rootLayout and
                                        // layoutHolder, so in variant 4 those two fields refer to
                                        // the same object.
                                        return new AllCourseBinding(rootLayout, buyText, iconView, mrpText,
                                                rootLayout, priceText, priceLayout, titleText,
                                                viewButton, viewDemoButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup's id: if buy and icon are found but mrp is not, the
        // message names the mrp resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AllCourseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the view detached, and the root's layout_
        // attributes from XML are not applied.
        View rootView = layoutInflater.inflate(
                R.layout.fragment_all_course, null, false);
        int id = R.id.browse_course;
        TextView buyText = ViewFinder.findChild(rootView, id);
        if (buyText != null) {
            id = R.id.course_list;
            RecyclerView courseList = ViewFinder.findChild(rootView, id);
            if (courseList != null) {
                id = R.id.course_swipe_refresh;
                SwipeRefreshLayout swipeRefresh = ViewFinder.findChild(rootView, id);
                if (swipeRefresh != null) {
                    id = R.id.no_corse_image;
                    ImageView noCourseImage = ViewFinder.findChild(rootView, id);
                    if (noCourseImage != null) {
                        id = R.id.no_course_layout;
                        LinearLayout noCourseLayout = ViewFinder.findChild(rootView, id);
                        if (noCourseLayout != null) {
                            id = R.id.no_network_layout;
                            LinearLayout noNetworkLayout = ViewFinder.findChild(rootView, id);
                            if (noNetworkLayout != null) {
                                id = R.id.tap_to_retry;
                                TextView tapToRetry = ViewFinder.findChild(rootView, id);
                                if (tapToRetry != null) {
                                    id = com.razorpay.R.id.title;
                                    TextView titleText = ViewFinder.findChild(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.ypu_have_no_purchase;
                                        TextView noPurchaseText = ViewFinder.findChild(rootView, id);
                                        if (noPurchaseText != null) {
                                            // In variant 3 the course list goes into iconView, the
                                            // refresh layout into layoutHolder, the empty-state
                                            // image into priceLayout, the two empty-state layouts
                                            // into viewButton and viewDemoButton, the retry text
                                            // into mrpText, the title into priceText and the
                                            // no-purchase text into titleText.
                                            return new AllCourseBinding((LinearLayout) rootView, buyText,
                                                    courseList, swipeRefresh, noCourseImage,
                                                    noCourseLayout, noNetworkLayout, tapToRetry,
                                                    titleText, noPurchaseText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; id names the first child that was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final LinearLayout getRootLayout() {
        // All cases fall through to default, so every variant returns rootLayout unchanged.
        switch (variant) {
            case 0:
            case 3:
            default:
                return rootLayout;
        }
    }
}
