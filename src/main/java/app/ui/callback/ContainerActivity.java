package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

/**
 * Host of a record list that plays Vimeo videos: it asks for the video's progressive links and
 * starts the player with them.
 */
public interface ContainerActivity {
    /** Asks for the progressive links of a Vimeo record. */
    void openVimeoPlayer(AllRecordModel record);

    /** Plays the record with the progressive links that came back; the list is not empty. */
    void startStreaming(AllRecordModel record, List<Progressive> progressive);
}
