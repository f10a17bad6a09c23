/*
 * Handles the two buttons of a book-selection bottom sheet for a course in CoursePurchaseFragment.
 * The constructor that is called fixes the action. Action 0 continues without books: it closes the
 * sheet, clears the study-material flag and opens the payment sheet. Action 1 takes the book
 * option: it marks the book as selected, closes the sheet and the fragment's dialogs, and starts
 * BookOrderDetailActivity with the course details as extras.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui2.AppUtils;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;

public final class BookSelectionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: the (dialog, fragment, course) order gives 0, and the
     * (fragment, dialog, course) order gives 1.
     */
    public final int action;

    public final com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog;

    public final CoursePurchaseFragment fragment;

    public final CourseModel courseModel;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.bookSelectionDialog;
                CoursePurchaseFragment folderCourseDetailFragment = this.fragment;
                CourseModel courseModel = this.courseModel;
                dialog.dismiss();
                // The flag is reset before the payment sheet opens for this course.
                folderCourseDetailFragment.studyMaterialSelected = 0;
                folderCourseDetailFragment.showPaymentSheet(courseModel);
                return;
            default:
                CoursePurchaseFragment folderCourseDetailFragment2 = this.fragment;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = this.bookSelectionDialog;
                CourseModel courseModel2 = this.courseModel;
                // Set before the bundle is built, so the isBookSelected extra always carries 1 on
                // this path.
                folderCourseDetailFragment2.bookSelected = 1;
                dialog2.dismiss();
                folderCourseDetailFragment2.dismissDialogs();
                Bundle bundle = new Bundle();
                String id = courseModel2.getId();
                // parseInt throws NumberFormatException unless the id is a decimal integer; for
                // example, "42" becomes 42.
                bundle.putInt("id", Integer.parseInt(id));
                // This path always sends the FolderCourse key as itemType.
                int key = PurchaseType.FolderCourse.getKey();
                bundle.putInt("itemType", key);
                bundle.putInt("isBookSelected", folderCourseDetailFragment2.bookSelected);
                String courseName = courseModel2.getCourseName();
                bundle.putString("courseName", courseName);
                // The amount string is whatever AppUtils.getCourseAmount returns for this course.
                String amount = AppUtils.getCourseAmount(courseModel2);
                bundle.putString("amount", amount);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Intent intent = new Intent(folderCourseDetailFragment2.requireActivity(), BookOrderDetailActivity.class);
                intent.putExtras(bundle);
                folderCourseDetailFragment2.startActivity(intent);
                return;
        }
    }

    public BookSelectionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog, CoursePurchaseFragment folderCourseDetailFragment, CourseModel courseModel) {
        this.action = 0;
        this.bookSelectionDialog = bookSelectionDialog;
        this.fragment = folderCourseDetailFragment;
        this.courseModel = courseModel;
    }

    public BookSelectionClickListener(CoursePurchaseFragment folderCourseDetailFragment, com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog, CourseModel courseModel) {
        this.action = 1;
        this.fragment = folderCourseDetailFragment;
        this.bookSelectionDialog = bookSelectionDialog;
        this.courseModel = courseModel;
    }
}
