package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.CourseDetailFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.TeacherCoursesFragment2;

/**
 * One teacher (the "teacher_id" extra) and their paid courses (TeacherCoursesFragment2); a course
 * opens its detail screen (its content when bought) and is bought on a payment sheet built by its
 * row's listener.
 */
public class TeacherDetailsActivity extends BaseCourseActivity {
    public TeacherDetailsActivity activity;
    public String teacherId;
    public PaymentViewModel discountManager;
    public PaymentViewModel discountModel;
    public BottomSheetDialog paymentSheet;
    public Dialog phoneDialog;
    public View detailsLayout;
    public TextView applyCouponView;
    public TextView applyCouponText;
    public LinearLayout couponLayout;
    public EditText couponEditText;
    public EditText couponInput;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessageView;
    public TextView couponMessageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        discountManager = paymentViewModel;
        discountModel = paymentViewModel;
        teacherId = getIntent().getStringExtra("teacher_id");
        couponInput = new EditText(this);
        detailsLayout = findViewById(com.starwebindia.shubhamclassesapp.R.id.layout);
        if (savedInstanceState == null) {
            setContentFragment(new TeacherCoursesFragment2(teacherId), "TEACHER_COURSES");
        }
    }

    /** Loads the teacher's courses again. */
    public void refreshCourses() {
        setContentFragment(new TeacherCoursesFragment2(teacherId), "TEACHER_COURSES");
    }

    /** The teacher course picked last: its detail screen. */
    public void openCourseDetails(String courseId, String testSeriesId) {
        showFragment(new CourseDetailFragment(true));
    }

    /** A bought teacher course opens its content. */
    public void openPaidCourse(String courseId, String testSeriesId) {
        openCourseById(courseId, testSeriesId, "1");
    }

    /** The Drive course picked last: its detail screen (its content when bought). */
    public void openCourseContent() {
        showFragment(new GoogleDriveCourseDetailFragment(true));
    }

    public void showSelectedCourse() {
        openCourseContent();
    }

    public void showPurchase(String courseId, String isPaid) {
        openCourseContent();
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        GoogleDriveCourseActivity.showCouponAnswer(this, discount, couponLayout, couponMessageLayout, couponIcon,
                couponMessageView != null ? couponMessageView : couponMessageText);
    }
}
