/*
 * Handles a tap in a book-selection bottom sheet: it closes the sheet, records a book choice on
 * the owning activity and starts the course purchase. The mode decides which choice is recorded,
 * and only the constructor that runs picks the mode. The two constructors take the same three
 * arguments in a different order, so the argument order a caller uses decides the behaviour.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.model.CourseModel;

public final class BookSelectionClickListener3 implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final FolderLevelCoursesActivity activity;
    public final CourseModel course;
    public final int mode;

    /**
     * Putting the dialog first selects mode 0, the branch that sets withBook to 1.
     */
    public BookSelectionClickListener3(com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog, FolderLevelCoursesActivity folderLevelCoursesActivity, CourseModel courseModel) {
        this.mode = 0;
        this.dialog = bookSelectionDialog;
        this.activity = folderLevelCoursesActivity;
        this.course = courseModel;
    }

    /**
     * Putting the activity first selects mode 1, the branch that sets bookSelected to 0. Both
     * signatures accept the same objects, so the order must be chosen on purpose.
     */
    public BookSelectionClickListener3(FolderLevelCoursesActivity folderLevelCoursesActivity, com.google.android.material.bottomsheet.BottomSheetDialog bookSelectionDialog, CourseModel courseModel) {
        this.mode = 1;
        this.activity = folderLevelCoursesActivity;
        this.dialog = bookSelectionDialog;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                androidx.appcompat.app.AppCompatDialog bookSelectionDialog = this.dialog;
                FolderLevelCoursesActivity activity = this.activity;
                CourseModel courseModel = this.course;
                b4.b_2.i(bookSelectionDialog, "$bookSelectionDialog");
                b4.b_2.i(activity, "this$0");
                b4.b_2.i(courseModel, "$courseModel");
                bookSelectionDialog.dismiss();
                // The flag is written before purchaseCourse is called, so it is already 1 when the
                // purchase starts.
                activity.withBook = 1;
                activity.purchaseCourse(courseModel);
                break;
            }
            default: {
                FolderLevelCoursesActivity activity = this.activity;
                androidx.appcompat.app.AppCompatDialog bookSelectionDialog = this.dialog;
                CourseModel singleItem = this.course;
                b4.b_2.i(activity, "this$0");
                b4.b_2.i(bookSelectionDialog, "$bookSelectionDialog");
                b4.b_2.i(singleItem, "$singleItem");
                // In this branch the flag is cleared before the sheet closes. In both branches the
                // flag is in place by the time purchaseCourse is called.
                activity.bookSelected = 0;
                bookSelectionDialog.dismiss();
                activity.purchaseCourse(singleItem);
                break;
            }
        }
    }
}
