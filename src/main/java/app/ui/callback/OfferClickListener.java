/*
 * The one abstract method makes this usable as a lambda. onOfferSelected forwards to it, so a
 * listener written for onDiscountSelected also answers the list's call.
 */
package app.ui.callback;

import com.tornevo.core.model.FeaturedDiscountDataModel;

/**
 * A tap on one of a course's offers. The offer list reports it as onOfferSelected; the screens
 * handle it as onDiscountSelected.
 */
public interface OfferClickListener {
    void onDiscountSelected(FeaturedDiscountDataModel offer);

    default void onOfferSelected(FeaturedDiscountDataModel offer) {
        onDiscountSelected(offer);
    }
}
