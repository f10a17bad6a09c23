/*
 * Extends BaseView with the callbacks a feed screen receives: lists of courses, test and quiz
 * series, records, study items, products, YouTube classes and notes, plus loading, refresh, empty,
 * error and message states.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

public interface HomeFeedView extends BaseView {
    void onFeedError();
    void showFeedTestSeries(List<TestSeriesModel> seriesList);
    void showFeedCourses(List<CourseModel> courses);
    /** The featured courses of the feed; only screens that show them override it. */
    default void showFeedFeaturedCourses(List<CourseModel> courses) {
    }
    void showFeedPopularCourses(List<CourseModel> courses);
    /**
     * The flag lets one method both show and clear loading, while onFeedRefresh carries no state
     * at all.
     */
    void setFeedLoading(boolean isLoading);
    void showFeedQuizSeries(List<QuizTestSeriesDataModel> seriesList);
    void showFeedRecords(List<AllRecordModel> records);
    void showFeedStudy(List<StudyModel> items);
    void onFeedRefresh();
    /**
     * Delivers a single series, unlike showFeedTestSeries, which delivers a list.
     */
    void showFeedSeriesItem(TestSeriesModel series);
    /**
     * Kept separate from onFeedError, so implementers can render an empty feed and a failed load
     * differently.
     */
    void onFeedEmpty();
    void showFeedProducts(List<ProductDataItem> products);
    void showFeedMessage(String message);
    void showFeedQuizSeriesItem(QuizTestSeriesDataModel series);
    void showFeedYoutubeClasses(List<AllRecordYoutubeClassModel> classes);
    void showFeedNotes(List<PDFNotesDynamicListDataModel> notes);
}
