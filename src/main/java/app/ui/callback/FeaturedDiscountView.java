/*
 * One plain signal with no default, so the implementing screen handles both a filled and an empty
 * list.
 */
package app.ui.callback;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

/**
 * Receives the featured discounts (offers) of a course; an empty list when there are none.
 */
public interface FeaturedDiscountView {
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> discounts);
}
