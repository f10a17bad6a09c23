/*
 * Opens one of two activities from the owning HomeFragment4 when a view is clicked. Mode 0 starts
 * PDFNotesDynamicActivity and every other mode starts CategorizedCourseActivity, using the
 * fragment's host activity as the Intent context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;

public final class CourseNavClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment4 owner;

    public CourseNavClickListener(HomeFragment4 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.startActivity(new Intent(owner.getActivity(), PDFNotesDynamicActivity.class));
                return;
            default:
                owner.startActivity(new Intent(owner.getActivity(), CategorizedCourseActivity.class));
                return;
        }
    }
}
