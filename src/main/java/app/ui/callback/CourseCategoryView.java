/*
 * Extends BaseView with a category-list delivery and a call to hide selection progress.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public interface CourseCategoryView extends BaseView {
    void showCourseCategories(List<CourseCategoryItem> categories);
    void hideSelectProgress();
}
