/*
 * Contributes no methods of its own on top of BaseView.
 */
package app.ui.callback;

public interface ResultView extends BaseView {}
