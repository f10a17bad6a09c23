/*
 * Adds no members to BaseView and serves as a distinct callback type.
 */
package app.ui.callback;

public interface NoticeView extends BaseView {}
