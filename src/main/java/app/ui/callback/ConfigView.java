/*
 * Adds nothing to BaseView, so implementers provide only the inherited callbacks.
 */
package app.ui.callback;

public interface ConfigView extends BaseView {}
