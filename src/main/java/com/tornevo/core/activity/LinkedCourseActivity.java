/*
 * Lists linked courses in a CourseListFragment and turns a buy request into a payment sheet.
 * purchaseCourse and buyCourse both lead to showPaymentSheet. That method builds the course's
 * custom order and shows it with two PaymentClickListener2 buttons for the same order.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

import app.billing.BillingController;
import app.listeners.PaymentClickListener2;
import app.ui.CourseListFragment;

/**
 * Courses linked to the one the user came from, listed and bought here (bought as a custom
 * order: the course with its study material and book choices).
 */
public class LinkedCourseActivity extends BaseCourseActivity {
    public CustomPaymentViewModel paymentHandler;
    public BillingController playBillingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paymentHandler is a second name for the inherited customPaymentViewModel; both refer to
        // the same object.
        paymentHandler = customPaymentViewModel;
        playBillingHelper = new BillingController(this, this);
        if (savedInstanceState == null) {
            setContentFragment(new CourseListFragment(), "LINKED_COURSES");
        }
    }

    /** The payment sheet of the course's order. */
    public void showPaymentSheet(CourseModel course) {
        CustomOrderModel order = createFolderOrder(course);
        // Both buttons share one order object. The last argument, 0 or 1, is what tells the two
        // listeners apart.
        showOrderSheet(course, order, new PaymentClickListener2(this, order, 0), new PaymentClickListener2(this, order, 1));
    }

    public void purchaseCourse(CourseModel course) {
        showPaymentSheet(course);
    }

    public void buyCourse(CourseModel course) {
        showPaymentSheet(course);
    }
}
