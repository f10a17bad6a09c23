/*
 * An empty extension of BaseView that adds no callbacks of its own.
 */
package app.ui.callback;

public interface ScheduleView extends BaseView {}
