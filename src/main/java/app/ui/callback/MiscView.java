/*
 * Contributes no methods, so implementing the BaseView callbacks fully satisfies it.
 */
package app.ui.callback;

public interface MiscView extends BaseView {}
