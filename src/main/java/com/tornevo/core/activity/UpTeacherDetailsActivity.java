/*
 * Shows one teacher's courses through AllUpCourseFragment and routes course taps. A course whose
 * isPaid is "1" opens by id, and any other course opens the detail fragment. It aliases the
 * inherited courseViewModel and paymentViewModel, and buying goes through the inherited
 * initPayment. Coupon answers arrive in showDiscount, which hands the coupon views to
 * GoogleDriveCourseActivity's shared renderer.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.AllUpCourseFragment;
import app.ui.CourseDetailFragment;

/**
 * One teacher's courses in the newer style (AllUpCourseFragment; the "teacher_id", "param" and
 * "teacher_name" extras); a course opens its detail screen, or its content when bought, and is
 * bought here.
 */
public class UpTeacherDetailsActivity extends BaseCourseActivity {
    public String teacherId;
    public CourseViewModel viewModel;
    public PaymentViewModel discountViewModel;
    public Dialog requestDialog;
    public int paymentDialogState;
    public TextView applyCouponText;
    public LinearLayout couponLayout;
    public EditText couponEditText;
    public EditText couponInput;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the inherited view models under local names, not new instances.
        viewModel = courseViewModel;
        discountViewModel = paymentViewModel;
        // Null when the extra is missing, and passed on to the fragment as it is.
        teacherId = getIntent().getStringExtra("teacher_id");
        couponInput = new EditText(this);
        // Built only on first creation, so a recreated activity doesn't add a second course list
        // over the restored one.
        if (savedInstanceState == null) {
            refreshCourses();
        }
    }

    /** Loads the teacher's courses again. */
    public void refreshCourses() {
        // "param" and "teacher_name" are read from the intent each time this runs;
        // "TEACHER_COURSES" is the tag the fragment is placed under.
        setContentFragment(new AllUpCourseFragment(teacherId, getIntent().getStringExtra("param"), getIntent().getStringExtra("teacher_name")),
                "TEACHER_COURSES");
    }

    /** The teacher course picked last: its detail screen. */
    public void openCourseDetails() {
        showFragment(new CourseDetailFragment(true));
    }

    public void onCourseSelected() {
        openCourseDetails();
    }

    public void handleCourseClick(String courseId, String testSeriesId, String isPaid) {
        // "1".equals is null-safe. A null, "0" or any other value opens the detail screen instead
        // of the course.
        if ("1".equals(isPaid)) {
            openCourseById(courseId, testSeriesId, isPaid);
        } else {
            openCourseDetails();
        }
    }

    /**
     * Opens by id whatever isPaid holds.
     */
    public void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
        openCourseById(courseId, testSeriesId, isPaid);
    }

    /** Buys a teacher course paid on its detail's own sheet (price in paise): its order and the checkout. */
    public void buyCourse(int itemId, int itemType, String name, String transactionPrice, int isStudyMaterialSelected, int bookSelected) {
        // Passes everything unchanged to the inherited initPayment, including the price string.
        initPayment(itemId, itemType, name, transactionPrice, isStudyMaterialSelected, bookSelected);
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // The same coupon-message rendering is shared with GoogleDriveCourseActivity; this screen
        // passes its own coupon views.
        GoogleDriveCourseActivity.showCouponAnswer(this, discount, couponLayout, couponMessageLayout, couponIcon, couponMessage);
    }
}
