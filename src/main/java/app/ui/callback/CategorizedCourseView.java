/*
 * Takes no arguments, so the implementer reads the categories from the cache itself when told to
 * redraw.
 */
package app.ui.callback;

/**
 * Categorized course list: told to redraw once the categories are cached under
 * ALL_CATEGORIZED_COURSE_LIST.
 */
public interface CategorizedCourseView {
    void showCategorizedCourses();
}
