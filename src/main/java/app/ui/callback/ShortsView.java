/*
 * Extends BaseView with one callback that delivers a list of shorts models.
 */
package app.ui.callback;

import com.tornevo.core.model.ShortsDataModel;

import java.util.List;

public interface ShortsView extends BaseView {
    void showShorts(List<ShortsDataModel> shorts);
}
