/*
 * Extends BaseView with single and list paid course callbacks plus an empty signal.
 */
package app.ui.callback;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

public interface TeacherPaidCourseView extends BaseView {
    void showPaidCourse(TeacherPaidCourseModel course);
    void onPaidCoursesEmpty();
    void showPaidCourses(List<TeacherPaidCourseModel> courses);
}
