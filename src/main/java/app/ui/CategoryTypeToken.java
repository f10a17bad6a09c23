/*
 * Captures the List of CourseCategoryItem type so Gson can deserialize the stored category list.
 */
package app.ui;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CategoryTypeToken extends TypeToken<List<CourseCategoryItem>> {
}
