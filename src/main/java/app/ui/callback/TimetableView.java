/*
 * Declares no methods, so the BaseView callbacks make up the whole contract.
 */
package app.ui.callback;

public interface TimetableView extends BaseView {}
