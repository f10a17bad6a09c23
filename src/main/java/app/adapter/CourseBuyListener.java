/*
 * Handles the buy button of a Drive course row. Each click builds a new DriveCourseClickListener
 * from the same adapter and course and hands it the click, so this button and that listener share
 * one behaviour.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * The buy button of a Drive course row: a bought course opens, any other shows its payment sheet
 * (as a tap on the row's price does).
 */
public final class CourseBuyListener implements View.OnClickListener {
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel course;

    public CourseBuyListener(GoogleDriveCourseAdapter adapter, GoogleDriveCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is passed on unchanged. No state is kept between clicks.
        new DriveCourseClickListener(adapter, course).onClick(view);
    }
}
