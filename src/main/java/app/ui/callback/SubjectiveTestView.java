/*
 * Extends BaseView with test progress, a subjective test display and a refresh callback.
 */
package app.ui.callback;

import com.tornevo.core.model.TestSubjectiveModel;

public interface SubjectiveTestView extends BaseView {
    void setTestProgress(int progress);
    void showSubjectiveTest(TestSubjectiveModel test);
    void refresh();
}
