/*
 * Extends BaseView with a course test series list and an empty signal.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.List;

public interface TestSeriesCourseView extends BaseView {
    void onTestSeriesCourseEmpty();
    void showTestSeriesCourses(List<CourseTestSeriesDataModel> courses);
}
