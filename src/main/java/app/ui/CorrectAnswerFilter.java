/*
 * Stateless predicate that keeps only combined question models whose attempt type is correct, so
 * the single INSTANCE can be reused.
 */
package app.ui;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.function.Predicate;

public final class CorrectAnswerFilter implements Predicate {
    public static final CorrectAnswerFilter INSTANCE = new CorrectAnswerFilter();

    @Override 
    public final boolean test(Object obj) {
        int i = ResultFragment.flags;
        return ((NewTestQuestionCombinedModel) obj).getType() == AttemptType.correct;
    }
}
