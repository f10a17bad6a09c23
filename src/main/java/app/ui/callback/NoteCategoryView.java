/*
 * Extends BaseView with callbacks for a single category and for a list of them, and the list
 * parameter must be an ArrayList, not just any List.
 */
package app.ui.callback;

import com.tornevo.core.model.NoteCategoryModel;

import java.util.ArrayList;

public interface NoteCategoryView extends BaseView {
    void showNoteCategory(NoteCategoryModel category);
    void showNoteCategories(ArrayList<NoteCategoryModel> categories);
}
