/*
 * Extends the newer teacher screen and changes which fragments it shows. refreshCourses puts
 * TeacherCoursesFragment2 in as the content fragment, and the open methods swap in a detail
 * fragment that works from the course picked last, not from their arguments. Coupon answers go
 * through GoogleDriveCourseActivity's shared helper to the coupon views this screen holds.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.CourseDetailFragment;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.TeacherCoursesFragment2;

/**
 * One teacher (the "teacher_id" extra) and their paid courses (TeacherCoursesFragment2); a course
 * opens its detail screen (its content when bought), where it is bought as on the newer teacher
 * screen; a Drive course is bought on a payment sheet built by its row's listener.
 */
public class TeacherDetailsActivity extends UpTeacherDetailsActivity {
    public TeacherDetailsActivity activity;
    public PaymentViewModel discountManager;
    public PaymentViewModel discountModel;
    public BottomSheetDialog paymentSheet;
    public Dialog phoneDialog;
    public View detailsLayout;
    public TextView applyCouponView;
    public TextView couponMessageView;
    public TextView couponMessageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Both names point at the same payment view model the host class holds, so a discount set
        // through one is seen through the other.
        discountManager = paymentViewModel;
        discountModel = paymentViewModel;
        detailsLayout = findViewById(com.starwebindia.shubhamclassesapp.R.id.layout);
    }

    /** Loads the teacher's courses (again). */
    @Override
    public void refreshCourses() {
        // The "TEACHER_COURSES" tag is passed with the fragment each time it is loaded.
        setContentFragment(new TeacherCoursesFragment2(teacherId), "TEACHER_COURSES");
    }

    /** The teacher course picked last: its detail screen. */
    public void openCourseDetails(String courseId, String testSeriesId) {
        // The ids are not used here; the detail fragment works from the course picked last.
        showFragment(new CourseDetailFragment(true));
    }

    /** A bought teacher course opens its content. */
    public void openPaidCourse(String courseId, String testSeriesId) {
        // The "1" argument is passed for every course opened from here.
        openCourseById(courseId, testSeriesId, "1");
    }

    /** The Drive course picked last: its detail screen (its content when bought). */
    public void openCourseContent() {
        showFragment(new GoogleDriveCourseDetailFragment(true));
    }

    public void showSelectedCourse() {
        // Like showPurchase below, this ignores which course is meant and opens the Drive detail
        // of the course picked last.
        openCourseContent();
    }

    public void showPurchase(String courseId, String isPaid) {
        openCourseContent();
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // The message goes to couponMessageView when it is set, otherwise to couponMessageText.
        GoogleDriveCourseActivity.showCouponAnswer(this, discount, couponLayout, couponMessageLayout, couponIcon,
                couponMessageView != null ? couponMessageView : couponMessageText);
    }
}
