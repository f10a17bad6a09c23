/*
 * Extends BaseView with an empty-result signal and a callback that delivers a list of records.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

public interface AllRecordsView extends BaseView {
    void showNoData();
    void showAllRecords(List<? extends AllRecordModel> records);
}
