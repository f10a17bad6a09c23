/*
 * Adds no methods, so implementers provide only the inherited BaseView callbacks.
 */
package app.ui.callback;

public interface AnnouncementView extends BaseView {}
