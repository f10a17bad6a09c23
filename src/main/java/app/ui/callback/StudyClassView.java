/*
 * Extends BaseView with free class, YouTube exam and YouTube study list callbacks plus an empty
 * signal, and its wildcard parameters accept lists of subtypes.
 */
package app.ui.callback;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

public interface StudyClassView extends BaseView {
    void showFreeClasses(List<? extends FreeClassModel> classes);
    void onStudyClassEmpty();
    void showYoutubeExams(List<? extends YoutubeClassExamListModel> exams);
    void showYoutubeStudy(List<? extends YoutubeClassStudyModel> items);
}
