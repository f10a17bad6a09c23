/*
 * Every method has a default, so an implementer overrides only what it needs. Each show name
 * forwards to its on name, which does nothing.
 */
package app.ui.callback;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Category callback of the study pass (stack) course screens: the categories of a study pass and
 * the study passes themselves. The screens give these their own names (the categories as
 * showCategories or onCategoriesLoaded, the study passes as showStudyPasses or
 * onStackListReceived); a screen overrides the names it uses.
 */
public interface CategoryCallback {
    default void showCategories(List<? extends CourseCategoryItem> categories) {
        // Copies the list into a new ArrayList so that a list of any CourseCategoryItem subtype
        // becomes a List<CourseCategoryItem>. A null list throws NullPointerException here.
        onCategoriesLoaded(new ArrayList<CourseCategoryItem>(categories));
    }

    default void onCategoriesLoaded(List<CourseCategoryItem> categories) {
    }

    default void showStudyPasses(ArrayList<StudyPassDataModel> studyPasses) {
        // Passes the same list object on without copying it.
        onStackListReceived(studyPasses);
    }

    default void onStackListReceived(ArrayList<StudyPassDataModel> studyPasses) {
    }
}
