/*
 * Handles a tap on a Google Drive course row. If the course is paid, the adapter's activity starts
 * it, unless the adapter is in teacher mode, where the tap does nothing. If the course is unpaid,
 * a payment bottom sheet is built on the GoogleDriveCourseActivity, or on the
 * TeacherDetailsActivity in teacher mode. The two payment paths run the same steps with different
 * listener classes and constants. Each path resets the discount model, stores the new sheet and
 * its coupon views in the host activity's fields, sets itemType to 6, and wires the pay and coupon
 * listeners that work through those fields.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.CouponDiscountClickListener;
import app.listeners.CouponDiscountClickListener2;
import app.listeners.CourseClickListener;
import app.listeners.DispatchingClickListener;
import app.listeners.PaymentClickListener;
import app.logging.Logger2;
import app.ui2.AppUtils;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

public final class DriveCourseClickListener implements View.OnClickListener {
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel course;

    public DriveCourseClickListener(GoogleDriveCourseAdapter googleDriveCourseAdapter, GoogleDriveCourseModel googleDriveCourseModel) {
        this.adapter = googleDriveCourseAdapter;
        this.course = googleDriveCourseModel;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf lets the check work whatever type getIsPaid returns: an Integer 1 and a
        // String "1" both match, while null becomes "null" and falls through to payment.
        if ("1".equals(String.valueOf(this.course.getIsPaid()))) {
            GoogleDriveCourseAdapter googleDriveCourseAdapter = this.adapter;
            // In teacher mode a paid course's tap ends here with no action.
            if (!googleDriveCourseAdapter.teacherFlag) {
                GoogleDriveCourseActivity googleDriveCourseActivity = googleDriveCourseAdapter.activity;
                googleDriveCourseActivity.startCourse(this.course.getId(), "0");
                return;
            }
            return;
        }
        GoogleDriveCourseAdapter googleDriveCourseAdapter = this.adapter;
        if (!googleDriveCourseAdapter.teacherFlag) {
            GoogleDriveCourseActivity googleDriveCourseActivity = googleDriveCourseAdapter.activity;
            // A non-numeric course ID throws NumberFormatException here, before any sheet is
            // created.
            int parseInt = Integer.parseInt(this.course.getId());
            String title = this.course.getTitle();
            GoogleDriveCourseModel googleDriveCourseModel = this.course;
            // This is the same activity the sheet is built on, taken from the adapter again, and
            // it is passed to the pay listener as the source.
            GoogleDriveCourseActivity sourceActivity = this.adapter.activity;
            // Discount state is reset before each new sheet, so the coupon views read a fresh
            // model.
            googleDriveCourseActivity.discountManager.resetDiscountModel();
            // Each tap makes a new sheet and replaces the activity's reference to the previous
            // one.
            googleDriveCourseActivity.paymentSheet = new BottomSheetDialog(googleDriveCourseActivity);
            googleDriveCourseActivity.paymentSheet.setContentView(R.layout.dialog_payments);
            googleDriveCourseActivity.paymentSheet.setCanceledOnTouchOutside(true);
            ((TextView) googleDriveCourseActivity.paymentSheet.findViewById(R.id.title)).setText(title);
            ((TextView) googleDriveCourseActivity.paymentSheet.findViewById(R.id.price)).setText(AppUtils.formatPrice(googleDriveCourseModel.getPrice()));
            Logger2.log("ItemType: %s", 6);
            // itemType 6 is stored on the activity, and the same 6 is passed to the pay and coupon
            // listeners below.
            googleDriveCourseActivity.itemType = 6;
            ((LinearLayout) googleDriveCourseActivity.paymentSheet.findViewById(R.id.razorpay_layout)).setOnClickListener(new CourseClickListener(googleDriveCourseActivity, parseInt, 6, title, googleDriveCourseModel, sourceActivity, 0));
            // The coupon views are written into activity fields rather than locals because the
            // coupon listeners work through the activity. They must be set before the sheet is
            // shown and tapped.
            googleDriveCourseActivity.applyCouponView = (TextView) googleDriveCourseActivity.paymentSheet.findViewById(R.id.apply_coupon);
            googleDriveCourseActivity.couponLayout = (LinearLayout) googleDriveCourseActivity.paymentSheet.findViewById(R.id.coupon_layout);
            googleDriveCourseActivity.couponInput = (EditText) googleDriveCourseActivity.paymentSheet.findViewById(R.id.coupon_text);
            googleDriveCourseActivity.submitCouponLayout = (LinearLayout) googleDriveCourseActivity.paymentSheet.findViewById(R.id.submit_coupon);
            googleDriveCourseActivity.couponMessageLayout = (LinearLayout) googleDriveCourseActivity.paymentSheet.findViewById(R.id.coupon_message_layout);
            googleDriveCourseActivity.couponIcon = (ImageView) googleDriveCourseActivity.paymentSheet.findViewById(R.id.coupon_icon);
            googleDriveCourseActivity.couponMessageView = (TextView) googleDriveCourseActivity.paymentSheet.findViewById(R.id.coupon_message);
            // The apply-coupon link is visible (0) only when the discount manager allows
            // discounts, and hidden (8) otherwise.
            if (googleDriveCourseActivity.discountManager.isDiscountEnabled()) {
                googleDriveCourseActivity.applyCouponView.setVisibility(0);
            } else {
                googleDriveCourseActivity.applyCouponView.setVisibility(8);
            }
            // The constants 11 here and 6, 2 on the submit listener are passed through unchanged.
            googleDriveCourseActivity.applyCouponView.setOnClickListener(new com.amplifyframework.devmenu.a_2(googleDriveCourseActivity, 11));
            googleDriveCourseActivity.submitCouponLayout.setOnClickListener(new CouponDiscountClickListener2(googleDriveCourseActivity, 6, parseInt, 2));
            // The sheet was just created, so this check only guards against showing it twice.
            if (!googleDriveCourseActivity.paymentSheet.isShowing()) {
                googleDriveCourseActivity.paymentSheet.show();
                return;
            }
            return;
        }
        // Teacher mode runs the same steps on TeacherDetailsActivity, building the sheet with that
        // activity's context field. The source activity passed on is still the adapter's drive
        // activity.
        TeacherDetailsActivity teacherDetailsActivity = googleDriveCourseAdapter.teacherActivity;
        int parseInt = Integer.parseInt(this.course.getId());
        String title = this.course.getTitle();
        GoogleDriveCourseModel googleDriveCourseModel = this.course;
        GoogleDriveCourseActivity sourceActivity = this.adapter.activity;
        teacherDetailsActivity.discountManager.resetDiscountModel();
        teacherDetailsActivity.paymentSheet = new BottomSheetDialog(teacherDetailsActivity.context);
        teacherDetailsActivity.paymentSheet.setContentView(R.layout.dialog_payments);
        teacherDetailsActivity.paymentSheet.setCanceledOnTouchOutside(true);
        ((TextView) teacherDetailsActivity.paymentSheet.findViewById(R.id.title)).setText(title);
        ((TextView) teacherDetailsActivity.paymentSheet.findViewById(R.id.price)).setText(AppUtils.formatPrice(googleDriveCourseModel.getPrice()));
        Logger2.log("ItemType: %s", 6);
        teacherDetailsActivity.itemType = 6;
        ((LinearLayout) teacherDetailsActivity.paymentSheet.findViewById(R.id.razorpay_layout)).setOnClickListener(new PaymentClickListener(teacherDetailsActivity, parseInt, 6, title, googleDriveCourseModel, sourceActivity, 1));
        teacherDetailsActivity.applyCouponView = (TextView) teacherDetailsActivity.paymentSheet.findViewById(R.id.apply_coupon);
        teacherDetailsActivity.couponLayout = (LinearLayout) teacherDetailsActivity.paymentSheet.findViewById(R.id.coupon_layout);
        teacherDetailsActivity.couponInput = (EditText) teacherDetailsActivity.paymentSheet.findViewById(R.id.coupon_text);
        teacherDetailsActivity.submitCouponLayout = (LinearLayout) teacherDetailsActivity.paymentSheet.findViewById(R.id.submit_coupon);
        teacherDetailsActivity.couponMessageLayout = (LinearLayout) teacherDetailsActivity.paymentSheet.findViewById(R.id.coupon_message_layout);
        teacherDetailsActivity.couponIcon = (ImageView) teacherDetailsActivity.paymentSheet.findViewById(R.id.coupon_icon);
        teacherDetailsActivity.couponMessageView = (TextView) teacherDetailsActivity.paymentSheet.findViewById(R.id.coupon_message);
        if (teacherDetailsActivity.discountManager.isDiscountEnabled()) {
            teacherDetailsActivity.applyCouponView.setVisibility(0);
        } else {
            teacherDetailsActivity.applyCouponView.setVisibility(8);
        }
        teacherDetailsActivity.applyCouponView.setOnClickListener(new DispatchingClickListener(teacherDetailsActivity, 1));
        // The coupon submit listener here is CouponDiscountClickListener with trailing constant 5,
        // where the drive path uses CouponDiscountClickListener2 with 2.
        teacherDetailsActivity.submitCouponLayout.setOnClickListener(new CouponDiscountClickListener(teacherDetailsActivity, 6, parseInt, 5));
        if (!teacherDetailsActivity.paymentSheet.isShowing()) {
            teacherDetailsActivity.paymentSheet.show();
        }
    }
}
