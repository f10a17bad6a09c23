/*
 * Shows the exam-wise course catalogue on top of BaseCourseActivity: on a fresh start it places
 * the content fragment under the tag "COURSES" and, when opened from search, opens the course
 * already selected. The public methods are thin entry points that forward unchanged to the base
 * class's tracking, course-detail, pricing, purchase and payment methods.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import androidx.fragment.app.Fragment;

import app.ui.CategoryTabsFragment;
import app.ui.binding.CouponBinding;

/**
 * The course catalogue in the exam-wise style: one tab per exam category (CategoryTabsFragment),
 * each listing its courses. Courses are opened and bought here.
 */
public class ExampurStyleCourseActivity extends BaseCourseActivity {

    /** A dialog button's pending action. */
    public interface DialogAction {
        void execute();
    }

    public CouponBinding binding;
    public CouponBinding paymentBinding;
    public PaymentViewModel transactionHelper;
    public Dialog optionsDialog;
    public Dialog actionDialog;
    public DialogAction dialogAction;
    /** The "request a call back" dialog. */
    public Dialog requestDialog;
    /** True while a course request is on its way. */
    public boolean busy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's payment view model, kept under a second name.
        transactionHelper = paymentViewModel;
        binding = CouponBinding.inflate(getLayoutInflater());
        // binding and paymentBinding refer to the same inflated binding.
        paymentBinding = binding;
        // Only on a fresh start: after re-creation the fragment manager restores its fragments, so
        // adding the content again would duplicate it, and the search redirect would open the
        // course a second time.
        if (savedInstanceState == null) {
            setContentFragment(newContentFragment(), "COURSES");
            // From search: the course picked there (the shared selection) opens, as a row here does.
            if ("SEARCH".equals(getIntent().getStringExtra("screenName"))) {
                openSelectedCourse();
            }
        }
    }

    /** The screen's content: the exam category tabs here. */
    protected Fragment newContentFragment() {
        // Called once per fresh start from onCreate; a subclass can return other content here.
        return new CategoryTabsFragment();
    }

    public void trackClick(String event, int itemType, int itemId, boolean purchased) {
        // Forwards all four values to logEvent unchanged.
        logEvent(event, itemType, itemId, purchased);
    }

    /** The course picked last opens its detail screen. */
    public void openCourseDetails() {
        openSelectedCourse();
    }

    public void showDemoCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        // Opens the course's detail screen through the same call as a normal course.
        openCourseDetails(course);
    }

    /** Buys the course: its pricing plans first when it has any. */
    public void openPurchaseDialog(CourseModel course, String id, String testSeriesId, String isPaid) {
        showPricingPlans(course);
    }

    public void openPurchaseScreen(CourseModel course, String planId) {
        // Goes straight to purchase with the chosen plan id, with no pricing step.
        purchaseCourse(course, planId);
    }

    public void startPayment(int itemId, int itemType, String name, String price, ExampurStyleCourseActivity host, int isStudyMaterialSelected,
                             int bookSelected, PaymentDetailsModel details) {
        // Every argument is passed unchanged to the base class's payment sheet.
        openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
    }
}
