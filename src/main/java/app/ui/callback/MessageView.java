/*
 * Adds two plain signals to QuizSeriesView and maps two of its series callbacks onto them. A
 * screen that implements only the new signals therefore still hears those callbacks.
 */
package app.ui.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * A free series list: a chosen quiz series, and the empty state, which is what the series
 * callbacks showQuizSeries and onPaidCoursesEmpty bring to it.
 */
public interface MessageView extends QuizSeriesView {
    void onQuizSeriesSelected(QuizTestSeriesDataModel series);
    void showNoData();

    @Override
    default void showQuizSeries(QuizTestSeriesDataModel series) {
        onQuizSeriesSelected(series);
    }

    @Override
    default void onPaidCoursesEmpty() {
        showNoData();
    }
}
