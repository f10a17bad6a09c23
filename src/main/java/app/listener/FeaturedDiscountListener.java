/*
 * Combines the featured discount, faculty and FAQ views into one interface and adds a callback
 * that receives the chosen FeaturedDiscountDataModel.
 */
package app.listener;

import com.tornevo.core.model.FeaturedDiscountDataModel;

import app.ui.callback.FacultyView;
import app.ui.callback.FaqView;
import app.ui.callback.FeaturedDiscountView;

/**
 * A folder course's purchase screen: its featured discounts, faculty and FAQ arrive here, and an
 * offer can be picked.
 */
public interface FeaturedDiscountListener extends FeaturedDiscountView, FacultyView, FaqView {
    void onDiscountSelected(FeaturedDiscountDataModel offer);
}
