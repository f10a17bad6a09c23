/*
 * Stateless predicate, shared through INSTANCE, that keeps questions whose attempt type is wrong.
 * An argument that isn't a NewTestQuestionCombinedModel makes test throw ClassCastException.
 */
package app.ui;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.function.Predicate;

public final class WrongAnswerFilter implements Predicate {

    public static final app.ui.WrongAnswerFilter INSTANCE = new app.ui.WrongAnswerFilter();

    @Override
    public final boolean test(Object t) {
        NewTestQuestionCombinedModel it = (NewTestQuestionCombinedModel) t;
        int startIndex = ResultFragment.DEFAULT_INDEX;
        return it.getType() == AttemptType.wrong;
    }

}
