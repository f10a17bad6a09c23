/*
 * Extends BaseView with a single no-argument logout callback.
 */
package app.ui.callback;

public interface LogoutView extends BaseView {
    void onLogout();
}
