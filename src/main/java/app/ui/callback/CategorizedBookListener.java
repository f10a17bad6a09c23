/*
 * Most methods are defaults, so an implementer must write only showSubCategories and
 * openSubCategory. The other entry points forward into those two or into no-op defaults.
 */
package app.ui.callback;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

/**
 * Store book categories and subcategories. The category list arrives as showCategorizedBooks (or
 * onBooksLoaded), the subcategories as showSubCategories; a tapped category or subcategory
 * (onCategorySelected, onSubCategoryClick) is opened through openSubCategory. A null list means
 * the request failed.
 */
public interface CategorizedBookListener {

    /**
     * Forwards to onBooksLoaded, which does nothing by default. Overriding showCategorizedBooks
     * itself means onBooksLoaded is no longer reached through it.
     */
    default void showCategorizedBooks(List<CategorizedBookDataModel> categories) {
        onBooksLoaded(categories);
    }

    default void onBooksLoaded(List<CategorizedBookDataModel> categories) {
    }

    void showSubCategories(List<SubCategoryDataModel> subCategories);

    default void showSubCategoryError(String message) {
    }

    void openSubCategory(String name);

    /**
     * Both tap handlers end in openSubCategory with the tapped name passed on unchanged.
     */
    default void onCategorySelected(String category) {
        openSubCategory(category);
    }

    default void onSubCategoryClick(String subCategory) {
        openSubCategory(subCategory);
    }

    default void onBookSelected(String book) {
    }
}
