/*
 * Carries the generic type List<CourseCategoryItem> so Gson can parse a JSON array into it.
 */
package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CategoryListTypeToken extends TypeToken<List<CourseCategoryItem>> {
    public CategoryListTypeToken() {
    }
}
