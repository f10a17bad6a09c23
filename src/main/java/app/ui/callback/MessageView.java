package app.ui.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * A free series list: a chosen quiz series, and the empty state.
 */
public interface MessageView {
    void onQuizSeriesSelected(QuizTestSeriesDataModel series);
    void showNoData();
}
