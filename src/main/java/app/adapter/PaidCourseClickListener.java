/*
 * Handles a tap on a teacher's paid course. Purchased courses open directly through the activity;
 * others open a payment bottom sheet whose views and state are stored on the
 * TeacherDetailsActivity reached through the adapter. The sheet's payment row, coupon link and
 * coupon submit each get a listener built from that activity, and the fields they use are assigned
 * before the sheet is shown.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.CourseClickListener;
import app.listeners.TeacherDetailsClickListener;
import app.listeners.TeacherDiscountClickListener;
import app.logging.Logger2;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

public final class PaidCourseClickListener implements View.OnClickListener {

    public final TeacherCourseAdapter2 owner;
    public final TeacherPaidCourseModel course;

    public PaidCourseClickListener(TeacherCourseAdapter2 adapter, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = adapter;
        this.course = teacherPaidCourseModel;
    }

    @Override
    public final void onClick(View view) {
        int parseInt;
        TeacherDetailsActivity teacherDetailsActivity;
        // String.valueOf lets the check work whatever type getIsPaid returns; only exactly "1"
        // counts as purchased.
        if ("1".equals(String.valueOf(this.course.getIsPaid()))) {
            this.owner.activity.openPaidCourse(this.course.getId(), this.course.getTestSeriesId());
            return;
        }
        TeacherDetailsActivity activity = this.owner.activity;
        // Parsed before any dialog work, so a non-numeric id throws NumberFormatException and no
        // sheet appears.
        int parseInt2 = Integer.parseInt(this.course.getId());
        String amount = this.course.getCourseName();
        TeacherPaidCourseModel paidCourseModel = this.course;
        TeacherDetailsActivity paymentListener = this.owner.activity;

        // Discount state is reset before each new sheet is built.
        activity.discountModel.resetDiscountModel();
        // Every unpaid tap creates a new dialog, and the coupon view fields below are re-pointed
        // at this instance.
        activity.paymentDialog = new BottomSheetDialog(activity);
        activity.paymentDialog.setContentView(R.layout.dialog_payments);
        activity.paymentDialog.setCanceledOnTouchOutside(true);
        Logger2.debug("ItemType: %s", 1);
        activity.itemType = 1;
        ((LinearLayout) activity.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new CourseClickListener(activity, parseInt2, 1, amount, paidCourseModel, paymentListener, 1));
        activity.applyCouponText = (TextView) activity.paymentDialog.findViewById(R.id.apply_coupon);
        activity.couponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_layout);
        activity.couponEditText = (EditText) activity.paymentDialog.findViewById(R.id.coupon_text);
        activity.submitCouponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.submit_coupon);
        activity.couponMessageLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_message_layout);
        activity.couponIcon = (ImageView) activity.paymentDialog.findViewById(R.id.coupon_icon);
        activity.couponMessageText = (TextView) activity.paymentDialog.findViewById(R.id.coupon_message);
        // 0 and 8 are View.VISIBLE and View.GONE, so the apply-coupon link shows only when
        // discounts are enabled. Both branches then continue with the same activity and parsed id.
        if (activity.discountModel.isDiscountEnabled()) {
            activity.applyCouponText.setVisibility(0);
            teacherDetailsActivity = activity;
            parseInt = parseInt2;
        } else {
            parseInt = parseInt2;
            teacherDetailsActivity = activity;
            activity.applyCouponText.setVisibility(8);
        }
        teacherDetailsActivity.applyCouponText.setOnClickListener(new TeacherDetailsClickListener(activity));
        teacherDetailsActivity.submitCouponLayout.setOnClickListener(new TeacherDiscountClickListener(activity, parseInt));
        if (!teacherDetailsActivity.paymentDialog.isShowing()) {
            teacherDetailsActivity.paymentDialog.show();
        }
    }
}
