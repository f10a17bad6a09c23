package app.ui.callback;

import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/**
 * Receives the faculty (instructors) of a course; an empty list when there are none.
 */
public interface FacultyView {
    void onFacultiesLoaded(List<FacultyDataModel> faculties);
}
