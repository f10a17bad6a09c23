/*
 * Handles a click on a teacher's course row. A course whose paid value reads "1" opens as a
 * purchased course through the owner's activity. Any other value is handed to the owner's
 * presenter, after which the activity is told a course was selected.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherPaidCourseModel model;
    public final TeacherCourseAdapter owner;

    public TeacherCourseClickListener(TeacherCourseAdapter owner2, TeacherPaidCourseModel teacherPaidCourseModel) {
        owner = owner2;
        model = teacherPaidCourseModel;
    }

    @Override public void onClick(View p1) {
        // String.valueOf lets the check compare the text form of the paid value, whatever its
        // type.
        if("1".equals(String.valueOf(model.getIsPaid()))) {
            owner.activity.openPaidCourse(model.getId(), model.getTestSeriesId(), String.valueOf(model.getIsPaid()));
        } else {
            owner.presenter.showPaidCourse(model);
            owner.activity.onCourseSelected();
        }
        }
    }
