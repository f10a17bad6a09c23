/*
 * Extends BaseView with callbacks that deliver an answer model, a data model, and a status made of
 * a resolved flag and two strings.
 */
package app.ui.callback;

import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;

public interface InstantDoubtsView extends BaseView {
    void showDoubtAnswer(InstantDoubtsAnswerModel answer);
    void showDoubtStatus(boolean resolved, String status, String message);
    void showDoubtData(InstantDoubtsData data);
}
