/*
 * Adds four plain signals to QuizSeriesView and routes its single-series callback into
 * onQuizSeriesList. onPaidCoursesEmpty is declared again here as abstract, so every implementer
 * must handle it.
 */
package app.ui.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * A series list that can be reloaded: reload and retry requests, a single quiz series result, and
 * the no-paid-courses signal. The single quiz series of the series callback arrives as
 * onQuizSeriesList.
 */
public interface ReloadableView extends QuizSeriesView {
    void reloadContent();
    void retryLoading();
    void onQuizSeriesList(QuizTestSeriesDataModel series);
    void onPaidCoursesEmpty();

    @Override
    default void showQuizSeries(QuizTestSeriesDataModel series) {
        onQuizSeriesList(series);
    }
}
