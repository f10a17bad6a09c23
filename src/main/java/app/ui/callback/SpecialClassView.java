/*
 * Adds four plain signals to BaseView with no defaults: two class models of different types, the
 * record a row picked, and a status flag.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

/**
 * Special classes: live, upcoming and recorded classes of one list, and the record a row opens.
 */
public interface SpecialClassView extends BaseView {
    void showLiveUpcoming(LiveUpcomingRecordedModel model);

    void showUpcoming(UpcomingLiveModel model);

    void selectRecord(AllRecordModel record);

    /** False when the list could not be loaded (no network). */
    void showContent(boolean status);
}
