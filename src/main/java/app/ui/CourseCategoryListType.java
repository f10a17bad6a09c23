package app.ui;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

// Captures the generic type List<CourseCategoryItem> for deserialization.
class CourseCategoryListType extends mf.a_2<List<CourseCategoryItem>> {
    public CourseCategoryListType() {
    }
}
