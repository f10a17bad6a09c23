/*
 * Click handler that makes the activity's teacher details layout visible; it never hides the
 * layout again, so repeated clicks leave it shown.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

public final class TeacherDetailsClickListener implements View.OnClickListener {

    public final TeacherDetailsActivity activity;

    public TeacherDetailsClickListener(TeacherDetailsActivity teacherDetailsActivity) {
        this.activity = teacherDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.detailsLayout.setVisibility(View.VISIBLE);
    }


}
