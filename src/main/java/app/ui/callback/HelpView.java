/*
 * Adds nothing to BaseView beyond giving implementers a separate type.
 */
package app.ui.callback;

public interface HelpView extends BaseView {}
