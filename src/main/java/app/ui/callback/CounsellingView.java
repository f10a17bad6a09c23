/*
 * Extends BaseView with calls to show a counselling list or message, signal an empty list, and
 * hide counselling.
 */
package app.ui.callback;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

public interface CounsellingView extends BaseView {
    void onCounsellingEmpty();
    void showCounsellingList(List<CounsellingDataModel> items);
    void showCounsellingMessage(String message);
    void hideCounselling();
}
