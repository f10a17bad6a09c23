/*
 * Extends BaseView with one callback that delivers a list of recording models.
 */
package app.ui.callback;

import com.tornevo.core.model.ZoomRecordModel;

import java.util.List;

public interface ZoomRecordingView extends BaseView {
    void showZoomRecords(List<ZoomRecordModel> records);
}
