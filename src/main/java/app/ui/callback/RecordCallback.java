package app.ui.callback;

/**
 * Playback events of a recorded video row: the view count of a played video goes up, and a video
 * whose links are not in the list is fetched by id and handed back to the row's listener.
 */
public interface RecordCallback {
    /** The video was opened; ytFlag is the record's own flag. */
    void updateVideoViews(String videoId, int ytFlag);

    /** Loads the video's details; the listener plays the record that comes back. */
    void fetchVideoDetails(QualitySelectionListener listener, String courseId, String ytFlag, String videoId);
}
