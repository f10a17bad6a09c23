/*
 * Adds no methods, so implementers need only the shared BaseView callbacks.
 */
package app.ui.callback;

public interface ProfileView extends BaseView {}
