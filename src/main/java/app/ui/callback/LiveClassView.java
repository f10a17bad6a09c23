/*
 * Extends BaseView with a live class list, an empty signal and a refreshing flag.
 */
package app.ui.callback;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

public interface LiveClassView extends BaseView {
    void showLiveClasses(List<NavigationLiveClassDataModel> classes);
    void onPaidCoursesEmpty();
    void showLiveRefreshing(boolean isRefreshing);
}
