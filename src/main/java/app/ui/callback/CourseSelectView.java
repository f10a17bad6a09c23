/*
 * Extends BaseView with callbacks for choosing among courses.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseSelectView extends BaseView {
    void onPaidCoursesEmpty();
    void showSelectableCourses(List<CourseModel> courses);
    void hideSelectProgress();
    void showSelectedCourse(CourseModel course);
    /**
     * The default body is empty, so implementers need not override it, and a call that is not
     * overridden does nothing.
     */
    default void showCourseOptions(List<CourseModel> courses) {
    }
}
