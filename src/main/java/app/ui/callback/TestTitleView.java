/*
 * Extends BaseView with one callback that pairs an enabled flag with a title.
 */
package app.ui.callback;

import com.tornevo.core.model.TestTitleModel;

public interface TestTitleView extends BaseView {
    void setTestTitleState(boolean isEnabled, TestTitleModel title);
}
