/*
 * Four plain signals with no defaults. The wildcard lists accept lists of any CourseCategoryItem
 * or CourseModel subtype, and the two progress calls are a show and hide pair.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * The course block of a home screen: its categories and courses, and the progress shown while a
 * course selection loads.
 */
public interface CourseManager5 {
    void showCourseCategories(List<? extends CourseCategoryItem> categories);
    void showCourses(List<? extends CourseModel> courses);
    void showSelectProgress();
    void hideSelectProgress();
}
