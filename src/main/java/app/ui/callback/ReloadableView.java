package app.ui.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * A series list that can be reloaded: reload and retry requests, a single quiz series result, and
 * the no-paid-courses signal.
 */
public interface ReloadableView {
    void reloadContent();
    void retryLoading();
    void onQuizSeriesList(QuizTestSeriesDataModel series);
    void onPaidCoursesEmpty();
}
