/*
 * Inflates the payment dialog layout and collects its twenty-five required children into final
 * fields, so callers reach each view without repeated lookups. inflate looks the children up one
 * at a time in a fixed order. The first one that is missing stops the search and raises a
 * NullPointerException naming its resource. Only when all of them are found does it call the
 * constructor, which stores every view and the LinearLayout root. The children are nine text
 * views, eleven linear layouts, two image views, an EditText, a CheckBox and a ProgressBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * Every field is final and set once in the constructor, and instances created by inflate have no
 * null child.
 */
public final class PaymentDialogBinding {
    public final TextView applyCoupon;
    public final LinearLayout bharatxLayout;
    public final ImageView couponIcon;
    public final LinearLayout couponLayout;
    public final TextView couponMessage;
    public final LinearLayout couponMessageLayout;
    public final EditText couponText;
    /**
     * Several text views have a companion LinearLayout field ending in Layout (discount, gst,
     * kicker, price, total and coupon message); each is looked up on its own, so the binding does
     * not require the layout to be the text's parent.
     */
    public final TextView discount;
    public final LinearLayout discountLayout;
    public final TextView gst;
    public final LinearLayout gstLayout;
    public final TextView gstTag;
    /**
     * Looked up with an id from the com.razorpay R class rather than the app's own, like title, so
     * both ids must exist in the inflated layout.
     */
    public final ImageView image;
    public final TextView kicker;
    public final LinearLayout kickerLayout;
    public final ProgressBar loading;
    public final LinearLayout playBilling;
    public final TextView price;
    public final LinearLayout priceLayout;
    public final LinearLayout razorpayLayout;
    /**
     * A CheckBox, so callers read its checked state and not its text.
     */
    public final CheckBox referral;
    public final LinearLayout submitCoupon;
    public final TextView title;
    public final TextView total;
    public final LinearLayout totalLayout;
    public final LinearLayout rootLayout;

    /**
     * Requires dialog_payments to have a LinearLayout root and all twenty-five children, each of
     * the exact class cast here; otherwise a ClassCastException or NullPointerException reaches
     * the caller.
     */
    public static PaymentDialogBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's XML layout parameters are
        // not resolved against any container and the caller must attach the view itself.
        View root = inflater.inflate(R.layout.dialog_payments, null, false);
        // id always holds the resource being looked up, so when the chain stops early it names the
        // first missing view; for example, if coupon_icon is absent, id stays R.id.coupon_icon and
        // the later lookups never run.
        int id = R.id.apply_coupon;
        // findChildViewById searches the root's children and their descendants and returns null
        // when none matches; the cast comes before the null check, so a view of the wrong class
        // raises ClassCastException at the cast instead of the missing-view message.
        TextView applyCoupon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.apply_coupon);
        // Each nested check proceeds only when the previous view was found, so a null at any depth
        // skips every deeper block and falls through to the throw below.
        if (applyCoupon != null) {
            id = R.id.bharatx_layout;
            LinearLayout bharatxLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bharatx_layout);
            if (bharatxLayout != null) {
                id = R.id.coupon_icon;
                ImageView couponIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.coupon_icon);
                if (couponIcon != null) {
                    id = R.id.coupon_layout;
                    LinearLayout couponLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.coupon_layout);
                    if (couponLayout != null) {
                        id = R.id.coupon_message;
                        TextView couponMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.coupon_message);
                        if (couponMessage != null) {
                            id = R.id.coupon_message_layout;
                            LinearLayout couponMessageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.coupon_message_layout);
                            if (couponMessageLayout != null) {
                                id = R.id.coupon_text;
                                // This is the only EditText, so coupon_text must be an EditText or
                                // a subclass of it in the layout.
                                EditText couponText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.coupon_text);
                                if (couponText != null) {
                                    id = R.id.discount;
                                    TextView discount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.discount);
                                    // A layout that lacks only discount fails here, with id set to
                                    // R.id.discount, after seven lookups that succeeded.
                                    if (discount != null) {
                                        id = R.id.discount_layout;
                                        LinearLayout discountLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.discount_layout);
                                        if (discountLayout != null) {
                                            id = R.id.gst;
                                            TextView gst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.gst);
                                            if (gst != null) {
                                                id = R.id.gst_layout;
                                                LinearLayout gstLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.gst_layout);
                                                if (gstLayout != null) {
                                                    id = R.id.gst_tag;
                                                    TextView gstTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.gst_tag);
                                                    if (gstTag != null) {
                                                        // The id switches to the library's R class here, so
                                                        // a missing image is reported under that package's
                                                        // resource name.
                                                        id = com.razorpay.R.id.image;
                                                        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.razorpay.R.id.image);
                                                        if (image != null) {
                                                            id = R.id.kicker;
                                                            TextView kicker = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.kicker);
                                                            if (kicker != null) {
                                                                id = R.id.kicker_layout;
                                                                LinearLayout kickerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.kicker_layout);
                                                                if (kickerLayout != null) {
                                                                    id = R.id.loading;
                                                                    ProgressBar loading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.loading);
                                                                    if (loading != null) {
                                                                        id = R.id.play_billing;
                                                                        LinearLayout playBilling = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.play_billing);
                                                                        if (playBilling != null) {
                                                                            id = R.id.price;
                                                                            TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.price);
                                                                            if (price != null) {
                                                                                id = R.id.price_layout;
                                                                                LinearLayout priceLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.price_layout);
                                                                                if (priceLayout != null) {
                                                                                    id = R.id.razorpay_layout;
                                                                                    LinearLayout razorpayLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.razorpay_layout);
                                                                                    if (razorpayLayout != null) {
                                                                                        id = R.id.referral;
                                                                                        CheckBox referral = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.referral);
                                                                                        if (referral != null) {
                                                                                            id = R.id.submit_coupon;
                                                                                            LinearLayout submitCoupon = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.submit_coupon);
                                                                                            if (submitCoupon != null) {
                                                                                                // Like image, title is found through the library's
                                                                                                // ids, and the app's own R is used again for total
                                                                                                // and totalLayout.
                                                                                                id = com.razorpay.R.id.title;
                                                                                                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.razorpay.R.id.title);
                                                                                                if (title != null) {
                                                                                                    id = R.id.total;
                                                                                                    TextView total = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.total);
                                                                                                    if (total != null) {
                                                                                                        id = R.id.total_layout;
                                                                                                        LinearLayout totalLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.total_layout);
                                                                                                        // Reached only after all twenty-five lookups have
                                                                                                        // returned non-null views.
                                                                                                        if (totalLayout != null) {
                                                                                                            // Passes the root first and then the children in
                                                                                                            // lookup order, which matches the constructor's
                                                                                                            // parameter order; reordering one side without the
                                                                                                            // other could put views into the wrong fields
                                                                                                            // wherever their types happen to match.
                                                                                                            return new PaymentDialogBinding((LinearLayout)root, applyCoupon, bharatxLayout, couponIcon, couponLayout, couponMessage, couponMessageLayout, couponText, discount, discountLayout, gst, gstLayout, gstTag, image, kicker, kickerLayout, loading, playBilling, price, priceLayout, razorpayLayout, referral, submitCoupon, title, total, totalLayout);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns the int id into its
        // package-qualified name and itself throws Resources.NotFoundException if the id is
        // unknown.
        String missingId = root.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate never hands back a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores references only, with no lookups or null checks, so a direct caller can build a
     * binding with null fields that inflate would have rejected.
     */
    public PaymentDialogBinding(LinearLayout rootLayout, TextView applyCoupon, LinearLayout bharatxLayout, ImageView couponIcon, LinearLayout couponLayout, TextView couponMessage, LinearLayout couponMessageLayout, EditText couponText, TextView discount, LinearLayout discountLayout, TextView gst, LinearLayout gstLayout, TextView gstTag, ImageView image, TextView kicker, LinearLayout kickerLayout, ProgressBar loading, LinearLayout playBilling, TextView price, LinearLayout priceLayout, LinearLayout razorpayLayout, CheckBox referral, LinearLayout submitCoupon, TextView title, TextView total, LinearLayout totalLayout) {
        this.applyCoupon = applyCoupon;
        this.bharatxLayout = bharatxLayout;
        this.couponIcon = couponIcon;
        this.couponLayout = couponLayout;
        this.couponMessage = couponMessage;
        this.couponMessageLayout = couponMessageLayout;
        this.couponText = couponText;
        this.discount = discount;
        this.discountLayout = discountLayout;
        this.gst = gst;
        this.gstLayout = gstLayout;
        this.gstTag = gstTag;
        this.image = image;
        this.kicker = kicker;
        this.kickerLayout = kickerLayout;
        this.loading = loading;
        this.playBilling = playBilling;
        this.price = price;
        this.priceLayout = priceLayout;
        this.razorpayLayout = razorpayLayout;
        this.referral = referral;
        this.submitCoupon = submitCoupon;
        this.title = title;
        this.total = total;
        this.totalLayout = totalLayout;
        // rootLayout is assigned last but taken as the first parameter, and inflate relies on that
        // position in the argument list.
        this.rootLayout = rootLayout;
    }
}
