package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.viewmodel.PaymentViewModel;

import app.billing.BillingController;
import app.ui.CourseHomeFragment;
import app.ui.FreeCoursesFragment2;
import app.ui.StackCourseFragment;
import app.ui.binding.CouponBinding;
import app.ui.callback.CourseCallbacks;
import app.ui2.AppUtils;

/**
 * The course catalogue: the course home (categories and courses), or the study pass courses when
 * a study pass is picked, or the free paid courses when started with is_paid_free_course. Its
 * extras (title, filter, ...) go to the fragment as arguments. Courses are opened and bought here.
 */
public class CourseActivity extends BaseCourseActivity {
    /** The coupon sheet of an instalment payment, also read as binding. */
    public CouponBinding paymentBinding;
    public CouponBinding binding;
    /** The payment view model under the names its callers use. */
    public PaymentViewModel transactionHelper;
    public PaymentViewModel discountViewModel;
    /** Who hears a combo purchase: this screen. */
    public CourseCallbacks paymentListener;
    /** Play Billing, for the store review account. */
    public BillingController playBillingHelper;
    public Dialog selectionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactionHelper = paymentViewModel;
        discountViewModel = paymentViewModel;
        paymentListener = this;
        playBillingHelper = new BillingController(this, this);
        binding = CouponBinding.inflate(getLayoutInflater());
        paymentBinding = binding;
        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getBooleanExtra("is_paid_free_course", false)) {
                fragment = new FreeCoursesFragment2();
            } else if (AppUtils.isStackPurchaseEnabled()) {
                fragment = new StackCourseFragment();
            } else {
                fragment = new CourseHomeFragment();
            }
            setContentFragment(fragment, "COURSES");
        }
    }
}
