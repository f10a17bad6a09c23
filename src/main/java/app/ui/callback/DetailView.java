/*
 * Declares no members of its own beyond those inherited from BaseView.
 */
package app.ui.callback;

public interface DetailView extends BaseView {}
