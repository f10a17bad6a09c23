/*
 * Extends BaseView with a notification callback and redeclares the inherited status dialog method
 * with renamed parameters.
 */
package app.ui.callback;

public interface NotificationView extends BaseView {
    void showNotification(int code, int arg1, String message, String title, int arg2, int arg3);
    @Override
    void showStatusDialog(int status, String message, int arg1, int arg2, int arg3);
}
