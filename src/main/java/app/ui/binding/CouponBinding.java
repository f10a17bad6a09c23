/*
 * Holds the views of the coupon sheet so callers reach them as typed fields instead of repeated
 * lookups. inflate() builds the layout detached and fills the four final fields from it, and
 * getRoot() gives the top LinearLayout for a dialog to show. progressOverlay is the only field
 * that can change, and no code here assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * Views of the coupon sheet (dialog_coupon_input): its title, the coupon code field and the
 * button that goes on with the payment.
 */
public final class CouponBinding {
    public final LinearLayout couponLayout;
    public final TextView title;
    public final EditText couponInput;
    public final Button submitButton;
    /** A progress cover over the sheet's screen (ClickHandler case 7); none in dialog_coupon_input. */
    public android.view.View progressOverlay;

    public CouponBinding(LinearLayout couponLayout, TextView title, EditText couponInput, Button submitButton) {
        this.couponLayout = couponLayout;
        this.title = title;
        this.couponInput = couponInput;
        this.submitButton = submitButton;
    }

    public static CouponBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, and the view stays
        // unattached until the caller adds it.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_coupon_input, null, false);
        // findViewById returns null for a missing id, so unlike the RequiredViews lookups this can
        // build a binding with null fields.
        return new CouponBinding(root, root.findViewById(R.id.coupon_input_title), root.findViewById(R.id.coupon_input),
                root.findViewById(R.id.coupon_input_submit));
    }

    public LinearLayout getRoot() {
        return couponLayout;
    }
}
