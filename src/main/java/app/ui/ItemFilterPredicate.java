/*
 * Predicate with two modes chosen by an int. Mode 0 accepts questions whose attempt type is
 * unattempted, and any other mode accepts strings with at least one character. Elements must match
 * the mode's type, or the cast throws ClassCastException.
 */
package app.ui;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.function.Predicate;

public final class ItemFilterPredicate implements Predicate {
    public static final ItemFilterPredicate UNATTEMPTED_FILTER;
    public static final ItemFilterPredicate NON_EMPTY_FILTER;

    static {
        UNATTEMPTED_FILTER = new ItemFilterPredicate(0);
        NON_EMPTY_FILTER = new ItemFilterPredicate(1);
    }

    // 0 keeps unattempted questions, any other value keeps non-empty strings
    public final int filterType;

    public ItemFilterPredicate(int i) {
        this.filterType = i;
    }

    @Override
    public final boolean test(Object combinedModel) {
        int i = this.filterType;
        if (i != 0) {
            return ((String) combinedModel).length() > 0;
        }
        NewTestQuestionCombinedModel combinedModel2 = (NewTestQuestionCombinedModel) combinedModel;
        int i2 = ResultFragment.ZERO_VALUE;
        return combinedModel2.getType() == AttemptType.unattempted;
    }
}
