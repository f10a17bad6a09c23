/*
 * Handles a click on one of the purchase choices in the bottom sheet shown for a course on the
 * categorized course screen. The mode fixed at construction picks the branch. Mode 0 dismisses the
 * sheet and starts payment with no book option. Any other mode marks a book as selected, dismisses
 * the sheet and opens the address checkout fragment with the course details in its arguments. Both
 * branches write the user's choice to a field on the activity before moving on.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;

import java.util.Objects;

import app.ui.CheckoutAddressFragment;
import app.ui2.AppUtils;

public final class CategorizedCourseClickListener implements View.OnClickListener {

    public final CategorizedCourseActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final CourseModel courseModel;
    /**
     * 0 means pay for the course alone; every other value goes to the address checkout.
     */
    public final int mode;

    public CategorizedCourseClickListener(CategorizedCourseActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, CourseModel courseModel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.courseModel = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                CategorizedCourseActivity activity = this.activity;
                androidx.appcompat.app.AppCompatDialog dialog = this.bottomSheet;
                CourseModel courseModel = this.courseModel;
                int i = CategorizedCourseActivity.CODE;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // Reset to 0 and then passed as the book option argument, so this branch never
                // starts payment with a book.
                activity.selectedBookOption = 0;
                // The course id string is parsed as an int, so a non-numeric id throws
                // NumberFormatException before any payment starts. The price kicker, the price
                // without GST and the thumbnail are bundled for the payment step.
                activity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel, activity, activity.selectedBookOption, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(), courseModel.getCourseThumbnail()));
            }
            default -> {
                CategorizedCourseActivity activity = this.activity;
                androidx.appcompat.app.AppCompatDialog dialog = this.bottomSheet;
                CourseModel courseModel = this.courseModel;
                // Set before the bundle is filled, so 1 is the value the fragment receives under
                // isBookSelected.
                activity.isBookSelected = 1;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", activity.isBookSelected);
                bundle.putString("courseName", courseModel.getCourseName());
                bundle.putString("amount", AppUtils.getCourseAmount(courseModel));
                bundle.putSerializable("courseModel", courseModel);
                // Stores the calling screen's name in the arguments next to the course data.
                bundle.putString("activity", "CategorizedCourseActivity");
                Fragment fragment = new CheckoutAddressFragment();
                fragment.setArguments(bundle);
                activity.openFragment(fragment);
            }
        }
    }
}
