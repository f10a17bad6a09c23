/*
 * Extends BaseView with one callback that receives a list of CourseModel or its subtypes.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseListView extends BaseView {
    void showCourses(List<? extends CourseModel> courses);
}
