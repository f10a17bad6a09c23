/*
 * A two-way contract on top of BaseView: most callbacks push test titles, PDFs, subjective tests
 * and series to the view, while loadTestPaper and isTestUnlocked return values, so the caller can
 * ask the view for a paper or for a title's unlock state.
 */
package app.ui.callback;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

public interface TestPaperView extends BaseView {
    void setTestLoading(boolean isLoading);
    /**
     * Delivers all three content lists in one call, so implementers receive titles, PDFs and
     * subjective tests together rather than piecemeal.
     */
    void showTestContents(List<TestTitleModel> titles, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives);
    void showTestTitle(TestTitleModel title);
    void showTestQuizSeries(QuizTestSeriesDataModel series);
    void showTestSeriesDetail(TestSeriesModel series);
    TestPaperModel loadTestPaper(TestTitleModel title);
    void showTestCount(int count);
    void onTestEmpty();
    void showTestResult(TestTitleModel title);
    void showSubjectiveDetail(TestSubjectiveModel subjective);
    /**
     * Flag-style setters for a single title, where the boolean carries the new completed or
     * bookmarked state.
     */
    void setTestCompleted(TestTitleModel title, boolean completed);
    void setTestBookmark(TestTitleModel title, boolean bookmarked);
    boolean isTestUnlocked(TestTitleModel title);
}
