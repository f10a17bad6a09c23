/*
 * A standalone contract that does not extend BaseView and delivers a question with its list and
 * position.
 */
package app.ui.callback;

import com.tornevo.core.model.TestQuestionModel;

import java.util.List;

public interface TestQuestionView {
    void showQuestion(TestQuestionModel question, List<TestQuestionModel> questions, int position);
}
