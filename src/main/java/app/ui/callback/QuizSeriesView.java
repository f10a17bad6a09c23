/*
 * Extends BaseView with test series and quiz series callbacks, each in a one-item form and a list
 * form, plus empty and error signals.
 */
package app.ui.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface QuizSeriesView extends BaseView {
    void onPaidCoursesEmpty();
    void showTestSeries(TestSeriesModel series);
    void showTestSeriesList(List<TestSeriesModel> seriesList);
    void showQuizSeries(QuizTestSeriesDataModel series);
    void showQuizSeriesList(List<QuizTestSeriesDataModel> seriesList);
    void onQuizSeriesError();
}
