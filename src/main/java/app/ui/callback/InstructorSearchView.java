/*
 * Extends BaseView with a single callback for a list of instructor search result models.
 */
package app.ui.callback;

import com.tornevo.core.model.InstructorSearchDataModel;

import java.util.List;

public interface InstructorSearchView extends BaseView {
    void showInstructorSearch(List<InstructorSearchDataModel> instructors);
}
