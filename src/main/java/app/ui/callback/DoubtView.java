/*
 * Extends BaseView with callbacks that deliver doubt lists, exams, teachers and comments, plus
 * empty, message and refresh states.
 */
package app.ui.callback;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

public interface DoubtView extends BaseView {
    void onDoubtEmpty();
    void showDoubtExams(List<DoubtExamDataModel> exams);
    void showDoubtTeachers(List<TeacherModel> teachers);
    void showDoubtMessage(String message);
    void showDoubtComments(List<DoubtCommentDataModel> comments);
    /**
     * A single method covers both states, and the flag tells implementers whether refreshing is on
     * or off.
     */
    void setDoubtRefreshing(boolean isRefreshing);
    void showDoubtList(List<DoubtListDataModel> doubts);
}
