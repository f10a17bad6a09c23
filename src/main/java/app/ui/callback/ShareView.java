/*
 * Extends BaseView with a single no-argument empty-state callback.
 */
package app.ui.callback;

public interface ShareView extends BaseView {
    void onShareEmpty();
}
