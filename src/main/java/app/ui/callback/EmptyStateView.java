/*
 * Adds no methods, so implementers carry only the BaseView callbacks.
 */
package app.ui.callback;

public interface EmptyStateView extends BaseView {}
