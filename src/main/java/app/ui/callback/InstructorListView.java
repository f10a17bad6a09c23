/*
 * Extends BaseView with one callback that delivers a list of instructor items.
 */
package app.ui.callback;

import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

public interface InstructorListView extends BaseView {
    void showInstructors(List<InstructorDataItem> instructors);
}
