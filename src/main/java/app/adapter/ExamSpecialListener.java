/*
 * Callback that receives the exam special item the user selected.
 */
package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

public interface ExamSpecialListener {
    void onExamSpecialSelected(ExamSpecialModel examSpecialModel);
}
