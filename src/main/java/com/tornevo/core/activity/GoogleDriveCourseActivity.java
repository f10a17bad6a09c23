/*
 * Hosts Google Drive courses. onCreate keeps paymentViewModel under two names and, on first
 * creation, adds CourseTabsFragment. openSelectedCourse, startCourse and showPurchase all end in
 * GoogleDriveCourseDetailFragment; startCourse first makes the matching course in
 * courseViewModel.driveCourses the selected one. showDiscount fills the open payment sheet, and
 * showCouponAnswer switches the coupon area to its message. onCreate leaves paymentSheet and the
 * coupon views unset, so they must be assigned before showDiscount runs.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.CourseTabsFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui2.AppUtils;

/**
 * Google Drive (pen drive) courses by category (CourseTabsFragment); a course opens its detail
 * screen, and an unbought one is bought on a payment sheet built by its row's listener.
 */
public class GoogleDriveCourseActivity extends BaseCourseActivity {
    public GoogleDriveCourseActivity activity;
    public PaymentViewModel viewModel;
    public PaymentViewModel discountManager;
    public BottomSheetDialog paymentSheet;
    public Dialog requestDialog;
    /** A wait dialog the screen may show; closed by ClickHandler case 14. */
    public Dialog loadingDialog;
    public TextView applyCouponView;
    public LinearLayout couponLayout;
    public EditText couponInput;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // viewModel and discountManager are both the base class's paymentViewModel.
        viewModel = paymentViewModel;
        discountManager = paymentViewModel;
        if (savedInstanceState == null) {
            setContentFragment(new CourseTabsFragment(), "DRIVE_COURSES");
        }
    }

    /** The Drive course picked last: its detail screen (its content when bought). */
    public void openCourseContent() {
        showFragment(new GoogleDriveCourseDetailFragment());
    }

    @Override
    public void openSelectedCourse() {
        openCourseContent();
    }

    /** The bought Drive course of that id becomes the selected one and opens. */
    public void startCourse(String courseId, String isPaid) {
        // Every match is selected in turn, so with duplicate ids the last one wins; with no match
        // the earlier selection stays and its detail opens.
        for (GoogleDriveCourseModel course : courseViewModel.driveCourses) {
            if (course.getId().equals(courseId)) {
                courseViewModel.setSelectedGDCourse(course);
            }
        }
        openCourseContent();
    }

    /** An unbought Drive course shows its detail, where it is bought. */
    public void showPurchase(String courseId, String isPaid) {
        openCourseContent();
    }

    /**
     * The coupon's answer on the open payment sheet (null: not valid), and the amount the checkout
     * will charge.
     */
    @Override
    public void showDiscount(DiscountModel discount) {
        showCouponAnswer(this, discount, couponLayout, couponMessageLayout, couponIcon, couponMessageView);
        // Example: if the price reads "₹ 500" and getTransactionPrice gives "40000", charged is
        // 400.0; the discount line then shows "- " with the formatted 100.0, and the total shows
        // the formatted 400.0.
        String price = ((TextView) paymentSheet.findViewById(R.id.price)).getText().toString();
        // getTransactionPrice gets the whole price text, rupee sign included, and its answer is
        // read as hundredths of the amount, hence the division by 100.
        double charged = Double.parseDouble(viewModel.getTransactionPrice(price)) / 100;
        ((TextView) paymentSheet.findViewById(R.id.discount)).setText("- " + AppUtils.formatAmount(Double.parseDouble(price.replace("\u20b9", "").trim()) - charged));
        ((TextView) paymentSheet.findViewById(R.id.total)).setText(AppUtils.formatAmount(charged));
    }

    /** Shows a coupon's answer on a payment sheet made of plain views. */
    static void showCouponAnswer(BaseCourseActivity activity, DiscountModel discount, View couponLayout, View couponMessageLayout,
                                 ImageView couponIcon, TextView couponMessage) {
        // Without the message layout or the message view nothing changes; the coupon layout and
        // icon are optional and are skipped when null.
        if (couponMessageLayout == null || couponMessage == null) {
            return;
        }
        if (couponLayout != null) {
            couponLayout.setVisibility(View.GONE);
        }
        couponMessageLayout.setVisibility(View.VISIBLE);
        // A null discount means the coupon is not valid and gets the red clear icon and the
        // invalid text; otherwise a green check shows, with the success text joined to the
        // coupon's own message by " - ".
        if (discount == null) {
            if (couponIcon != null) {
                couponIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_clear_red, activity.getTheme()));
            }
            couponMessage.setText(activity.getString(R.string.invalid_coupon));
        } else {
            if (couponIcon != null) {
                couponIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_check_green, activity.getTheme()));
            }
            couponMessage.setText(String.format("%s - %s", activity.getString(R.string.coupon_applied_successfully), discount.getCouponMessage()));
        }
    }
}
