/*
 * Two chains of defaults. showStudyMaterials calls showMaterials, which calls showNotes, which
 * calls onMaterialsLoaded; showNoData calls showEmptyState. The ends do nothing, so a call made at
 * any name runs down its chain until it reaches the name the screen overrides, and a screen that
 * overrides nothing ignores both answers.
 */
package app.ui.callback;

import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Study material list callback (notes, e-books, syllabus, mock-test PDFs). The screens give the
 * same two answers their own names: the loaded list as showStudyMaterials, showMaterials,
 * showNotes or onMaterialsLoaded, and "nothing to show" as showNoData or showEmptyState. The view
 * model calls the first name of each; a screen overrides the name it uses.
 */
public interface MaterialsCallback {

    default void showStudyMaterials(List<StudyModel> materials) {
        showMaterials(materials);
    }

    default void showMaterials(List<StudyModel> materials) {
        showNotes(materials);
    }

    default void showNotes(List<StudyModel> materials) {
        onMaterialsLoaded(materials);
    }

    /**
     * End of the list chain. A screen that overrides only this name still receives calls made at
     * all three earlier names.
     */
    default void onMaterialsLoaded(List<StudyModel> materials) {
    }

    default void showNoData() {
        showEmptyState();
    }

    default void showEmptyState() {
    }

    /** The study material categories (a home section); only screens that show them override it. */
    default void showStudyMaterialCategories(List<StudyMaterialUniqueCategoryData> categories) {
    }
}
