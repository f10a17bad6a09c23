/*
 * Handles a click on a folder-list row by handing the stored course model to the owning
 * FolderAdapter's listener, with the callback chosen by a mode fixed at construction.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially; every other value takes the folder path.
     */
    public final int mode;
    public final FolderAdapter owner;
    public final CourseModel course;
    
    public ItemActionClickListener(final FolderAdapter owner, final CourseModel course, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.course = course;
    }
    
    @Override
    public void onClick(View v) {
        // mode 0 opens a course, any other mode opens a folder
        switch (this.mode) {
            case 0: {
                FolderAdapter owner = this.owner;
                CourseModel course = this.course;
                // These checks fail fast if the owner or the model is null, before the listener is
                // reached.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                owner.listener.onCourseSelected(course);
                return;
            }
            default: {
                FolderAdapter owner = this.owner;
                CourseModel folder = this.course;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(folder, "$folder");
                owner.listener.onFolderSelected(folder);
                return;
            }
        }
    }
}
