package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import app.json.reflect.TypeHolder;

/**
 * Carries the generic type List<CourseCategoryItem> so the JSON parser can build typed elements.
 */
class CategoryListTypeToken extends TypeHolder<List<CourseCategoryItem>> {
    public CategoryListTypeToken() {
    }
}
