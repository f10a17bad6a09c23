/*
 * Declares nothing new, so only the callbacks inherited from BaseView need implementing.
 */
package app.ui.callback;

public interface ErrorStateView extends BaseView {}
