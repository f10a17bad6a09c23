/*
 * Shows one folder course for sale. On creation it takes the course last selected in
 * FolderCourseViewModel as courseModel, titles the screen with its name and adds
 * CoursePurchaseFragment. The billing controller and payment view model are set before the
 * fragment is added. openCourse sends the course's id and test series id to
 * FolderCourseTabContentsActivity. purchaseCourse builds the course's order and opens the order
 * sheet with two FolderPaymentClickListener instances.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import app.billing.BillingController;
import app.listeners.FolderPaymentClickListener;
import app.ui.CoursePurchaseFragment;

/**
 * The detail screen of the folder course picked last (CoursePurchaseFragment): bought here as
 * an order with its study material and book choices; a bought one opens its contents.
 */
public class FolderCourseDetailActivity extends BaseCourseActivity {
    public static final int CONSTANT_UNUSED = 0;

    public CustomPaymentViewModel paymentHelper;
    public BillingController playBillingHelper;
    public FolderCourseViewModel folderCourseViewModel;
    public int bookOption;
    public int bookSelection;
    public int singleItemBookSelection;
    public int checkoutOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same object as the base class's customPaymentViewModel, under another name.
        paymentHelper = customPaymentViewModel;
        playBillingHelper = new BillingController(this, this);
        folderCourseViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseModel = folderCourseViewModel.getSelectedCourse();
        // With no selected course the title stays as it was, and openCourse later returns without
        // starting anything.
        if (courseModel != null) {
            setTitle(courseModel.getCourseName());
        }
        if (savedInstanceState == null) {
            setContentFragment(new CoursePurchaseFragment(), "FOLDER_COURSE_DETAIL");
        }
    }

    /** The course's contents (its purchase is checked there). */
    public void openCourse() {
        if (courseModel == null) {
            return;
        }
        Intent intent = new Intent(this, FolderCourseTabContentsActivity.class);
        intent.putExtra("courseid", courseModel.getId());
        intent.putExtra("testid", courseModel.getTest_series_id());
        startActivity(intent);
    }

    /** The payment sheet of the course's order. */
    public void purchaseCourse(CourseModel course) {
        CustomOrderModel order = createFolderOrder(course);
        // Both listeners share one order and differ only in the 0 or 1 they carry.
        showOrderSheet(course, order, new FolderPaymentClickListener(this, order, 0), new FolderPaymentClickListener(this, order, 1));
    }

    public void buyCourse(CourseModel course) {
        purchaseCourse(course);
    }
}
