/*
 * Extends the shared course screen with payment helpers, and chooses which course fragment fills
 * it. onCreate runs the superclass setup and then aliases the payment view model, registers this
 * screen as the combo purchase listener and creates the billing controller. newContentFragment
 * picks the fragment from the intent flag and the stack-purchase setting.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tornevo.core.viewmodel.PaymentViewModel;

import app.billing.BillingController;
import app.ui.FreeCoursesFragment2;
import app.ui.StackCourseFragment;
import app.ui.binding.CouponBinding;
import app.ui.callback.CourseCallbacks;
import app.ui2.AppUtils;

/**
 * The course catalogue: the exam category tabs led by the course home (categories and courses),
 * or the study pass courses when a study pass is picked, or the free paid courses when started
 * with is_paid_free_course. Its extras (title, filter, ...) go to the fragment as arguments.
 * Courses are opened and bought here.
 */
public class CourseActivity extends ExampurStyleCourseActivity {
    /** The payment view model under another name that its callers use. */
    public PaymentViewModel discountViewModel;
    /** Who hears a combo purchase: this screen. */
    public CourseCallbacks paymentListener;
    /** Play Billing, for the store review account. */
    public BillingController playBillingHelper;
    public Dialog selectionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run after super.onCreate, so any superclass code that reads them during that call
        // still sees null.
        discountViewModel = paymentViewModel;
        paymentListener = this;
        playBillingHelper = new BillingController(this, this);
    }

    /**
     * The free paid courses, or the stacked courses, or the exam category tabs whose first tab is
     * the course home (see the class comment).
     */
    @Override
    protected Fragment newContentFragment() {
        // The intent flag is checked first: when it is set, the free courses are shown even if
        // stack purchase is also enabled.
        if (getIntent().getBooleanExtra("is_paid_free_course", false)) {
            return new FreeCoursesFragment2();
        } else if (AppUtils.isStackPurchaseEnabled()) {
            return new StackCourseFragment();
        }
        // Without either case, the superclass supplies its default content.
        return super.newContentFragment();
    }
}
