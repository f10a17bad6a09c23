/*
 * Extends BaseView with a display for one course plus empty, progress, retry and failure states.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;

public interface CourseDetailView2 extends BaseView {
    void showCourse(CourseModel course);
    void showCourseEmpty();
    void showCourseProgress();
    void onCourseRetry();
    void onCourseFailed();
}
