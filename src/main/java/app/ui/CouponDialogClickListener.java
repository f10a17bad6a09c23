/*
 * Handles clicks in the course detail coupon flow, and the action code given at construction picks
 * the branch. Action 0 resets the discount model, builds a new payment bottom sheet, stores its
 * coupon views in fields of the fragment and wires the sheet's buttons. The submit button gets a
 * second instance of this listener with action 1. Any non-zero action reads couponEditText, so
 * case 0 must have run first to set that field.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

public final class CouponDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CourseDetailFragment fragment;

    public CouponDialogClickListener(final CourseDetailFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final CourseDetailFragment demoRequestFragment = this.fragment;
        final CourseDetailFragment demoRequestFragment2 = this.fragment;
        // The default branch is listed first but catches every action other than 0. Its return and
        // break keep it from falling through into case 0.
        switch (action) {
            default: {
                // When the check on the coupon text passes, the entered code is sent with the
                // selected course id. Otherwise the coupon_alert toast is shown and nothing is
                // sent.
                if (!androidx.appcompat.widget.a_2.r(demoRequestFragment.couponEditText)) {
                    // A discount request is sent in either flow. The values "" and "1" are passed
                    // as they stand, along with the selected course id.
                    demoRequestFragment.paymentViewModel3.discount(demoRequestFragment.thisFragment, new DiscountRequestModel(demoRequestFragment.couponEditText.getText().toString(), "", "1", demoRequestFragment.selectedCourse.getId()));
                    return;
                } else {
                    Toast.makeText(demoRequestFragment.mainActivity, demoRequestFragment.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            case 0: {
                demoRequestFragment2.paymentViewModel3.resetDiscountModel();
                // Each open builds a new sheet and reads every coupon view field again from it, so
                // references taken from an earlier sheet go stale.
                demoRequestFragment2.bottomSheet = new BottomSheetDialog(demoRequestFragment2.getActivity());
                demoRequestFragment2.bottomSheet.setContentView(R.layout.dialog_payments);
                demoRequestFragment2.bottomSheet.setCanceledOnTouchOutside(true);
                demoRequestFragment2.couponTitleText = (TextView) demoRequestFragment2.bottomSheet.findViewById(R.id.apply_coupon);
                demoRequestFragment2.couponInputLayout = (LinearLayout) demoRequestFragment2.bottomSheet.findViewById(R.id.coupon_layout);
                demoRequestFragment2.couponEditText = (EditText) demoRequestFragment2.bottomSheet.findViewById(R.id.coupon_text);
                demoRequestFragment2.couponLayout = (LinearLayout) demoRequestFragment2.bottomSheet.findViewById(R.id.submit_coupon);
                demoRequestFragment2.couponResultLayout = (LinearLayout) demoRequestFragment2.bottomSheet.findViewById(R.id.coupon_message_layout);
                demoRequestFragment2.couponStatusIcon = (ImageView) demoRequestFragment2.bottomSheet.findViewById(R.id.coupon_icon);
                demoRequestFragment2.couponStatusText = (TextView) demoRequestFragment2.bottomSheet.findViewById(R.id.coupon_message);
                // The coupon title is shown (0, VISIBLE) only when discounts are enabled, and is
                // removed from layout (8, GONE) otherwise.
                if (demoRequestFragment2.paymentViewModel3.isDiscountEnabled()) {
                    demoRequestFragment2.couponTitleText.setVisibility(0);
                }
                else {
                    demoRequestFragment2.couponTitleText.setVisibility(8);
                }
                demoRequestFragment2.couponTitleText.setOnClickListener(new DemoRequestClickListener(demoRequestFragment2, 1));
                // Action 1 sends a tap on submit_coupon into the default branch above, which sends
                // the discount request or shows the alert.
                demoRequestFragment2.couponLayout.setOnClickListener(new CouponDialogClickListener(demoRequestFragment2, 1));
                ((LinearLayout)demoRequestFragment2.bottomSheet.findViewById(R.id.razorpay_layout)).setOnClickListener(new DialogClickHandler(demoRequestFragment2, 1));
                // The isShowing check keeps show from being called on a sheet that is already
                // visible.
                if (!demoRequestFragment2.bottomSheet.isShowing()) {
                    demoRequestFragment2.bottomSheet.show();
                    break;
                }
                break;
            }
        }
    }
}
