package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;

/**
 * Host of a live class list: it keeps the class or record a row opens, for the player screen to
 * read, and tells whether playback must be refused because the screen can be captured.
 */
public interface LiveVideoClickListener {
    /** True when screenshots and recording are possible, so playback is refused. */
    boolean isScreenRecording();

    void setSelectedLiveVideo(LiveVideoModel model);

    void setSelectedRecord(AllRecordModel record);
}
