/*
 * Extends BaseView with one no-argument callback for the no-data state.
 */
package app.ui.callback;

public interface NoDataView extends BaseView {
    void showNoData();
}
