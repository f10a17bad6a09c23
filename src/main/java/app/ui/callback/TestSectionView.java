/*
 * Extends BaseView with section list and single-section callbacks, separate loading and refreshing
 * flags, and a locked check that returns a boolean.
 */
package app.ui.callback;

import com.tornevo.core.model.TestSectionServerModel;

import java.util.List;

public interface TestSectionView extends BaseView {
    void setSectionLoading(boolean isLoading);
    void setSectionRefreshing(boolean isRefreshing);
    void showTestSections(List<TestSectionServerModel> sections);
    boolean isSectionLocked(TestSectionServerModel section);
    void showTestSection(TestSectionServerModel section);
}
