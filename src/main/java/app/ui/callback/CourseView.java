/*
 * Adds four plain signals to BaseView, so a screen implements all of them and keeps its own offset
 * from the counts that onCoursesLoaded brings.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * A paged list of folder courses: each page arrives with the number of courses it holds (added to
 * the list's offset); loading, reload and error signals.
 */
public interface CourseView extends BaseView {
    void showLoading();

    void onCoursesLoaded(List<CourseModel> courses, int newOffset);

    void reloadCourses();

    void onError(String message);
}
