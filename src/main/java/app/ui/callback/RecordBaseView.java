/*
 * Declares no members and inherits all of its methods from BaseView.
 */
package app.ui.callback;

public interface RecordBaseView extends BaseView {}
