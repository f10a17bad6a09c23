/*
 * One signal with no default; the wildcard list takes a list of any AllRecordModel subtype.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Home dashboard rows fed by the recorded-classes view model: the recent classes row (an empty
 * list hides it).
 */
public interface DashboardView {
    void showRecentClasses(List<? extends AllRecordModel> records);
}
