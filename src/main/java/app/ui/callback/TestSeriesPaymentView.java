/*
 * One plain signal with no default, so implementers handle it themselves.
 */
package app.ui.callback;

/**
 * A test-series screen that takes payments; told when the user has no paid courses.
 */
public interface TestSeriesPaymentView {
    void onPaidCoursesEmpty();
}
