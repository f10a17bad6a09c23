/*
 * Declares nothing beyond BaseView, so implementers supply only the shared callbacks.
 */
package app.ui.callback;

public interface AttendanceView extends BaseView {}
