/*
 * Guava predicate that matches a solution to one question: apply returns true when the solution's
 * id equals the question's question id, whichever type value was given.
 */
package app.ui;

import com.google.common.base.Predicate;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;

public final class SolutionMatchPredicate implements Predicate{
    public final TestQuestionModel question;
    public final int type;

    public SolutionMatchPredicate(TestQuestionModel question, int type) {
        this.question = question;
        this.type = type;
    }

    @Override
    public boolean apply(Object input) {
        switch (type){
            case 0:{
                TestQuestionModel question = this.question;
                // The input must be a TestQuestionSolutionModel, or the cast throws
                // ClassCastException; a null solution id throws NullPointerException in the equals
                // call below.
                TestQuestionSolutionModel element = (TestQuestionSolutionModel) input;
                final int n = ResultFragment.DEFAULT_SECTION;
                return element.getId().equals(question.getQuestionId());
            }

            default:{
                TestQuestionModel question = this.question;
                TestQuestionSolutionModel element = (TestQuestionSolutionModel) input;
                final int n = TestFullSolutionFragment.START_POSITION;
                return element.getId().equals(question.getQuestionId());
            }
        }
    }
}
