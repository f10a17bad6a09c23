/*
 * Declares no members, so the BaseView callbacks are its whole contract.
 */
package app.ui.callback;

public interface PlaceholderView extends BaseView {}
