/*
 * An empty extension of BaseView, giving implementers a distinct type with no added methods.
 */
package app.ui.callback;

public interface ChapterView extends BaseView {}
