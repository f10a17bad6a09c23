/*
 * Extends BaseView with a search message-and-status callback and a filtered course list paired
 * with its query.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;

import java.util.List;

public interface CourseSearchView extends BaseView {
    void showSearchResult(String message, String status);
    void showFilteredCourses(List<? extends CourseModel> courses, String query);
}
