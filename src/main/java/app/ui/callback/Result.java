/*
 * One call with the coupon's outcome; usable as a lambda.
 */
package app.ui.callback;

import com.tornevo.core.model.DiscountModel;

/**
 * The answer to a coupon check: the coupon's discount, or null when the coupon is not valid.
 */
public interface Result {
    void onDiscountApplied(DiscountModel discount);
}
