/*
 * Defines no additional callbacks, so BaseView supplies the entire contract.
 */
package app.ui.callback;

public interface ReviewView extends BaseView {}
