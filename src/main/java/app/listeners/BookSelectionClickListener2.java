/*
 * Handles clicks on the book-selection bottom sheet of a folder course screen, with two behaviours
 * chosen by which constructor built the listener. Both constructors take the same three values,
 * but in a different order. The (dialog, activity, model) order sets action 0, which closes the
 * sheet, sets the activity's bookOption to 1 and starts purchaseCourse. The (activity, dialog,
 * model) order sets action 1, which sets checkoutOption to 1, closes the sheet and shows a
 * checkout address fragment for the course.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import app.ui.CheckoutAddressFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BookSelectionClickListener2 implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 comes from the first constructor and 1 from the second. Swapping
     * the first two constructor arguments therefore switches between purchasing and checkout.
     */
    public final int action;
    public final FolderCourseDetailActivity activity;
    public final BottomSheetDialog bookSelectionDialog;
    public final CourseModel courseModel;
    public BookSelectionClickListener2(BottomSheetDialog bookSelectionDialog, FolderCourseDetailActivity folderCourseDetailActivity, CourseModel courseModel) {
        this.action = 0;
        this.bookSelectionDialog = bookSelectionDialog;
        this.activity = folderCourseDetailActivity;
        this.courseModel = courseModel;
    }

    public BookSelectionClickListener2(FolderCourseDetailActivity folderCourseDetailActivity, BottomSheetDialog bookSelectionDialog, CourseModel courseModel) {
        this.action = 1;
        this.activity = folderCourseDetailActivity;
        this.bookSelectionDialog = bookSelectionDialog;
        this.courseModel = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetDialog bookSelectionDialog = this.bookSelectionDialog;
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                CourseModel courseModel = this.courseModel;
                b4.b_2.i(bookSelectionDialog, "$bookSelectionDialog");
                b4.b_2.i(folderCourseDetailActivity, "this$0");
                b4.b_2.i(courseModel, "$courseModel");
                bookSelectionDialog.dismiss();
                // bookOption is set before purchaseCourse is called, so any read of it during that
                // call sees 1.
                folderCourseDetailActivity.bookOption = 1;
                folderCourseDetailActivity.purchaseCourse(courseModel);
                return;
            default:
                FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                BottomSheetDialog bookSelectionDialog2 = this.bookSelectionDialog;
                CourseModel courseModel2 = this.courseModel;
                b4.b_2.i(folderCourseDetailActivity2, "this$0");
                b4.b_2.i(bookSelectionDialog2, "$bookSelectionDialog");
                b4.b_2.i(courseModel2, "$singleItem");
                // checkoutOption is set before the fragment is built and loaded, so it already
                // holds 1 while the checkout fragment starts.
                folderCourseDetailActivity2.checkoutOption = 1;
                bookSelectionDialog2.dismiss();
                Bundle bundle = new Bundle();
                // The fragment gets the course under the key "courseModel" and the caller name
                // under "activity". Because putSerializable is used, CourseModel has to be
                // Serializable for this line to compile.
                bundle.putSerializable("courseModel", courseModel2);
                bundle.putString("activity", "FolderCourseDetailActivity");
                Fragment checkoutAddressFragment = new CheckoutAddressFragment();
                checkoutAddressFragment.setArguments(bundle);
                // The bottom sheet was already dismissed above, so the fragment is loaded with no
                // sheet left showing.
                folderCourseDetailActivity2.loadFragment(checkoutAddressFragment);
                return;
        }
    }
}
