/*
 * Extends BaseView with a category-list delivery and a separate empty-list signal.
 */
package app.ui.callback;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

public interface AppCategoryView extends BaseView {
    void showAppCategories(List<AppCategoryDataModel> categories);
    void showCategoriesEmpty();
}
