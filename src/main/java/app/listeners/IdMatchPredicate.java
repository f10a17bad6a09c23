/*
 * A predicate that checks whether an item's id equals a fixed expected id, with the mode choosing
 * the item type. Mode 0 checks pricing plans, mode 1 checks marketing notifications, and any other
 * mode compares plain strings. The and, negate and or overrides call the interface defaults in
 * every mode, so combined predicates behave as standard ones.
 */
package app.listeners;

import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.MarketingNotification;

import java.util.function.Predicate;

public final class IdMatchPredicate implements Predicate {

    public final String expectedId;
    public final int mode;

    public IdMatchPredicate(String expectedId, int mode) {
        this.mode = mode;
        this.expectedId = expectedId;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (mode) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (mode) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (mode) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object t) {
        switch (mode) {
            case 0: {
                String expectedId = this.expectedId;
                CoursePricingPlansModel it = (CoursePricingPlansModel) t;
                // equals is called on the plan's id, so a plan whose id is null throws instead of
                // simply not matching.
                return it.getId().equals(expectedId);
            }
            case 1: {
                String expectedId = this.expectedId;
                MarketingNotification it = (MarketingNotification) t;
                b4.b_2.i(expectedId, "$itemId");
                b4.b_2.i(it, "it");
                return b4.b_2.a(it.getId(), expectedId);
            }
            default:
                // Here equals is called on the stored id, so a null candidate just fails to match.
                // For example, expectedId "42" matches only the string "42".
                return this.expectedId.equals((String) t);
        }
    }
}
