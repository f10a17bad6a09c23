/*
 * Extends BaseView with callbacks that deliver a list of center models, a list of center course
 * models, and a single center course.
 */
package app.ui.callback;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;

import java.util.List;

public interface OfflineCenterView extends BaseView {
    void showOfflineCenters(List<OfflineCenterModel> centers);
    void showOfflineCourses(List<OfflineCenterCourseModel> courses);
    void showOfflineCourse(OfflineCenterCourseModel course);
}
