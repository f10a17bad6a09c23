/*
 * Extends BaseView with a callback that accepts a list of quiz title models or their subtypes.
 */
package app.ui.callback;

import com.tornevo.core.model.QuizTitleModel;

import java.util.List;

public interface QuizTitleListView extends BaseView {
    void showQuizTitles(List<? extends QuizTitleModel> titles);
}
