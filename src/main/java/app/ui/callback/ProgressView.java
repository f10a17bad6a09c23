/*
 * Declares nothing, so its contract is exactly the inherited BaseView methods.
 */
package app.ui.callback;

public interface ProgressView extends BaseView {}
