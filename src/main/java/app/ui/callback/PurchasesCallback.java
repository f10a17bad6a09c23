/*
 * Adds to BaseView two plain signals: the teacher list, and the courses of one teacher.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

/**
 * The study pass teachers the user has bought, and the courses of one of them.
 */
public interface PurchasesCallback extends BaseView {
    void showPurchasedTeachers(List<StudyPassDataModel> teachers);

    void onCoursesLoaded(List<CourseModel> courses);
}
