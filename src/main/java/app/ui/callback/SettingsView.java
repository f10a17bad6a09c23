/*
 * Adds nothing, so implementing the BaseView methods fully satisfies this contract.
 */
package app.ui.callback;

public interface SettingsView extends BaseView {}
