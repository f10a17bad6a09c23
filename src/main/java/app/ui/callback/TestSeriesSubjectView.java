/*
 * Extends BaseView with one callback that delivers a list of subject models.
 */
package app.ui.callback;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

public interface TestSeriesSubjectView extends BaseView {
    void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> subjects);
}
