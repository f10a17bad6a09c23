/*
 * Extends BaseView with one callback that delivers a scan result string.
 */
package app.ui.callback;

public interface ScanView extends BaseView {
    void showScanResult(String result);
}
