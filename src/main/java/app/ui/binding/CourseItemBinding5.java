/*
 * Holds direct references to the child views of a course list card, so callers can fill and wire
 * them without repeated lookups. The static bind method walks the root view and looks up each
 * required child by id in a fixed order. It also casts the root to a CardView and hands everything
 * to the first constructor. The first absent child stops the walk and raises a
 * NullPointerException naming that id. A second constructor accepts other widget classes for the
 * same fields, which is why several fields are declared with a shared supertype.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.starwebindia.shubhamclassesapp.R;

public final class CourseItemBinding5 {

    public final LinearLayout priceLayout;

    public final TextView discountRangeText;

    public final CardView cardView;

    public final TextView mrpText;

    public final ImageView courseImage;

    public final TextView priceText;

    public final TextView shareText;

    public final TextView titleText;

    /**
     * When built through bind this is the same CardView object as cardView.
     */
    public final View rootView;

    /**
     * Typed as TextView so it can hold the Button from the first constructor and the TextView from
     * the second, since Button extends TextView.
     */
    public final TextView buyButton;

    public final ImageView newBatchTagImage;

    public final ImageView shareImage;

    public final TextView freeButton;

    /**
     * Declared as View because one constructor supplies a Button here and the other an
     * ImageButton.
     */
    public final View installmentButton;

    public final LinearLayout shareLayout;

    public final TextView viewCourseButton;

    /**
     * Declared as View to accept either the Button or the ImageView that the two constructors
     * pass.
     */
    public final View viewDemoButton;

    public final TextView viewDetailButton;

    /**
     * Takes the views in the order bind produces them; bind passes the root card as both cardView
     * and rootView, so those two fields refer to one object.
     */
    public CourseItemBinding5(CardView cardView, Button buyButton, CardView rootView,
            TextView discountRangeText, Button freeButton, ImageView courseImage, Button installmentButton,
            TextView mrpText, ImageView newBatchTagImage, TextView priceText,
            LinearLayout priceLayout, ImageView shareImage, LinearLayout shareLayout,
            TextView shareText, TextView titleText, Button viewCourseButton,
            Button viewDemoButton, Button viewDetailButton) {
        this.cardView = cardView;
        this.buyButton = buyButton;
        this.rootView = rootView;
        this.discountRangeText = discountRangeText;
        this.freeButton = freeButton;
        this.courseImage = courseImage;
        this.installmentButton = installmentButton;
        this.mrpText = mrpText;
        this.newBatchTagImage = newBatchTagImage;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.shareImage = shareImage;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.titleText = titleText;
        this.viewCourseButton = viewCourseButton;
        this.viewDemoButton = viewDemoButton;
        this.viewDetailButton = viewDetailButton;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so only the earliest missing view
     * is reported even when several are absent.
     */
    public static CourseItemBinding5 bind(View rootView) {
        
        // Declared outside the labeled block so the error path after it still knows which lookup
        // failed.
        int id;
// Each break jumps past the return to the error path below; the return is reached only when all
// sixteen lookups find a view.
missingId: {
            id = R.id.buy;
            Button buyButton = (Button) app.util.ViewFinder.findChildView(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            // The root itself must be a CardView; any other root class fails here with a
            // ClassCastException rather than the missing-view error, and only after the buy lookup
            // has passed.
            CardView rootView2 = (CardView) rootView;
            id = R.id.discount_range;
            TextView discountRange = (TextView) app.util.ViewFinder.findChildView(rootView, id);
            if (discountRange == null) {
                break missingId;
            }

            id = R.id.free;
            Button free = (Button) app.util.ViewFinder.findChildView(rootView, id);
            if (free == null) {
                break missingId;
            }

            // The image and title ids come from a library's R class rather than this app's, so the
            // layout must use those exact ids for these two children.
            id = com.razorpay.R.id.image;
            ImageView image = (ImageView) app.util.ViewFinder.findChildView(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.installment;
            Button installment = (Button) app.util.ViewFinder.findChildView(rootView, id);
            if (installment == null) {
                break missingId;
            }

            id = R.id.mrp;
            TextView mrp = (TextView) app.util.ViewFinder.findChildView(rootView, id);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.new_batch_tag;
            ImageView newBatchTag = (ImageView) app.util.ViewFinder.findChildView(rootView, id);
            if (newBatchTag == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) app.util.ViewFinder.findChildView(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_layout;
            LinearLayout priceLayout = (LinearLayout) app.util.ViewFinder.findChildView(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = (ImageView) app.util.ViewFinder.findChildView(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = (LinearLayout) app.util.ViewFinder.findChildView(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_tv;
            TextView shareTv = (TextView) app.util.ViewFinder.findChildView(rootView, id);
            if (shareTv == null) {
                break missingId;
            }

            id = com.razorpay.R.id.title;
            TextView title = (TextView) app.util.ViewFinder.findChildView(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_course;
            Button viewCourse = (Button) app.util.ViewFinder.findChildView(rootView, id);
            if (viewCourse == null) {
                break missingId;
            }

            id = R.id.view_demo;
            Button viewDemo = (Button) app.util.ViewFinder.findChildView(rootView, id);
            if (viewDemo == null) {
                break missingId;
            }

            id = R.id.view_detail;
            Button viewDetail = (Button) app.util.ViewFinder.findChildView(rootView, id);
            if (viewDetail == null) {
                break missingId;
            }

            // The single root card fills both the cardView and rootView slots of the constructor.
            return new CourseItemBinding5(rootView2, buyButton, rootView2, discountRange, free, image, installment,
                    mrp, newBatchTag, price, priceLayout, share, shareLayout, shareTv, title, viewCourse, viewDemo,
                    viewDetail);
        }
        // Reached only through a break, while id still holds the failed lookup; getResourceName
        // gives its package:type/entry name, so a missing free button yields a message ending in
        // id/free.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Alternate constructor with a different parameter order and other widget classes, for example
     * a TextView as rootView and an ImageButton as installmentButton; bind never calls it. Java
     * requires each final field to be assigned exactly once, so both constructors leave every
     * field set.
     */
    public CourseItemBinding5(LinearLayout priceLayout, TextView discountRangeText, CardView cardView,
            TextView mrpText, ImageView courseImage, TextView priceText, TextView shareText,
            TextView titleText, TextView rootView, TextView buyButton, ImageView newBatchTagImage,
            ImageView shareImage, TextView freeButton, ImageButton installmentButton,
            LinearLayout shareLayout, TextView viewCourseButton, ImageView viewDemoButton,
            TextView viewDetailButton) {
        this.priceLayout = priceLayout;
        this.discountRangeText = discountRangeText;
        this.cardView = cardView;
        this.mrpText = mrpText;
        this.courseImage = courseImage;
        this.priceText = priceText;
        this.shareText = shareText;
        this.titleText = titleText;
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.newBatchTagImage = newBatchTagImage;
        this.shareImage = shareImage;
        this.freeButton = freeButton;
        this.installmentButton = installmentButton;
        this.shareLayout = shareLayout;
        this.viewCourseButton = viewCourseButton;
        this.viewDemoButton = viewDemoButton;
        this.viewDetailButton = viewDetailButton;
    }
}
