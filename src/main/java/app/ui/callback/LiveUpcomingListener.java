/*
 * Adds two plain signals to BaseView: the loaded model, and a flag that turns the empty view on or
 * off.
 */
package app.ui.callback;

import com.tornevo.core.model.UpcomingLiveModel;

/**
 * Receives a course's live and upcoming classes.
 */
public interface LiveUpcomingListener extends BaseView {
    void showLiveAndUpcoming(UpcomingLiveModel model);

    /** True when there is nothing to show (no network, an error or no classes). */
    void showEmptyState(boolean empty);
}
