/*
 * Extends BaseView with callbacks that show one drive course or a list of them, signal an empty
 * list, and refresh.
 */
package app.ui.callback;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

public interface DriveCourseView extends BaseView {
    void showDriveCourses(List<GoogleDriveCourseModel> courses);
    void onDriveEmpty();
    void onDriveRefresh();
    void showDriveCourse(GoogleDriveCourseModel course);
}
