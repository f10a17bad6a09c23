/*
 * Has no members beyond those it inherits from BaseView.
 */
package app.ui.callback;

public interface SimpleView extends BaseView {}
