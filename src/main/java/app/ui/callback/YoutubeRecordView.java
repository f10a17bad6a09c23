/*
 * Extends BaseView with callbacks for a record, a YouTube class, and a YouTube class paired with a
 * list of Progressive models.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

public interface YoutubeRecordView extends BaseView {
    void showYoutubeClassProgress(AllRecordYoutubeClassModel youtubeClass, List<Progressive> progres);
    void showYoutubeClass(AllRecordYoutubeClassModel youtubeClass);
    void showRecord(AllRecordModel record);
}
