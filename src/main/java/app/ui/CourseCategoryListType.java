/*
 * Subclassing Gson's TypeToken with a fixed type argument keeps the CourseCategoryItem element
 * type available at runtime, which List.class alone cannot supply.
 */
package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

// Captures the generic type List<CourseCategoryItem> for deserialization.
class CourseCategoryListType extends com.google.gson.reflect.TypeToken<List<CourseCategoryItem>> {
    public CourseCategoryListType() {
    }
}
