/*
 * Extends BaseView with a single no-argument toggle callback.
 */
package app.ui.callback;

public interface ToggleView extends BaseView {
    void onToggle();
}
