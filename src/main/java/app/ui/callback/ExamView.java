/*
 * An empty subtype of BaseView with no callbacks of its own.
 */
package app.ui.callback;

public interface ExamView extends BaseView {}
