/*
 * Two names for one signal. onFacultiesLoaded forwards to showFaculties, whose default does
 * nothing, so a screen that overrides either name receives the list.
 */
package app.ui.callback;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/**
 * Receives the faculty (instructors) of a course; an empty list when there are none. Screens take
 * it as onFacultiesLoaded or showFaculties.
 */
public interface FacultyView {
    default void onFacultiesLoaded(List<FacultyDataModel> faculties) {
        showFaculties(faculties);
    }

    default void showFaculties(List<FacultyDataModel> faculties) {
    }
}
