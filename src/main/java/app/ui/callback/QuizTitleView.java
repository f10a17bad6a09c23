/*
 * Extends BaseView with quiz title, detail, list and exam callbacks, and because showQuizTitles
 * and showQuizList take the same parameter type, implementers must provide both separately.
 */
package app.ui.callback;

import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizTitleView extends BaseView {
    void showQuizTitles(List<? extends QuizTitleModel> titles);
    void showQuizTitle(QuizTitleModel title);
    void showQuizDetail(QuizTitleModel title);
    void showQuizList(List<? extends QuizTitleModel> titles);
    void showQuizExams(List<? extends QuizExam> exams);
}
