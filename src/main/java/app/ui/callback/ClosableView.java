/*
 * Extends BaseView with a single no-argument close callback.
 */
package app.ui.callback;

public interface ClosableView extends BaseView {
    void close();
}
