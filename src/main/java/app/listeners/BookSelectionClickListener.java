/*
 * Handles a tap in the book-selection bottom sheet of a folder course screen. It closes the sheet,
 * sets one of the activity's book-selection fields to 0 and starts the purchase of the given
 * course through buyCourse. The two constructors take the same three values in a different order,
 * and that order alone picks which activity field is reset.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import androidx.appcompat.app.AppCompatDialog;

public final class BookSelectionClickListener implements View.OnClickListener {
    /**
     * 0 resets bookSelection and 1 resets singleItemBookSelection; the constructors set no other
     * value.
     */
    public final int variant;
    public final FolderCourseDetailActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog;
    public final CourseModel courseModel;

    /**
     * Passing the activity first gives variant 1, the single-item path.
     */
    public BookSelectionClickListener(FolderCourseDetailActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog, CourseModel courseModel) {
        this.variant = 1;
        this.activity = activity;
        this.bookSelectionDialog = bookSelectionDialog;
        this.courseModel = courseModel;
    }

    /**
     * Passing the dialog first gives variant 0, the folder-course path.
     */
    public BookSelectionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog, FolderCourseDetailActivity activity, CourseModel courseModel) {
        this.variant = 0;
        this.bookSelectionDialog = bookSelectionDialog;
        this.activity = activity;
        this.courseModel = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                AppCompatDialog dialog = this.bookSelectionDialog;
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                CourseModel courseModel = this.courseModel;
                // Each check throws on a null reference before the dialog is touched, so nothing
                // is dismissed or bought with a missing value.
                Intrinsics.checkNotNullParameter(dialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                dialog.dismiss();
                // The choice is stored before buyCourse runs, so the value is already in place
                // when the purchase starts.
                folderCourseDetailActivity.bookSelection = 0;
                folderCourseDetailActivity.buyCourse(courseModel);
                return;
            }
            default: {
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                AppCompatDialog dialog = this.bookSelectionDialog;
                CourseModel courseModel = this.courseModel;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(courseModel, "$singleItem");
                // These are the same steps as case 0, but the field is reset before the dismiss,
                // and the course passed on is the single item given at construction.
                folderCourseDetailActivity.singleItemBookSelection = 0;
                dialog.dismiss();
                folderCourseDetailActivity.buyCourse(courseModel);
                return;
            }
        }
    }
}
