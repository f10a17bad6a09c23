/*
 * Casts target to StudyCategoryAdapter and payload to the category data, then asks the adapter to
 * open that category; other types throw ClassCastException.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

/**
 * The view button of a study material category card (kind 4): opens that category, as tapping
 * the card does.
 */
public final class CategoryButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public CategoryButtonClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * The tapped view is not consulted; the category comes only from payload.
     */
    @Override
    public void onClick(View view) {
        ((StudyCategoryAdapter) target).openCategory((StudyMaterialUniqueCategoryData) payload);
    }
}
