/*
 * Two callbacks that a list screen implements: refresh and onPaidCoursesEmpty.
 */
package callbacks;

/**
 * A purchased test-series list: pull-to-refresh reloads it, and the user may have no paid series.
 */
public interface TestSeriesActionView {
    void refresh();
    void onPaidCoursesEmpty();
}
