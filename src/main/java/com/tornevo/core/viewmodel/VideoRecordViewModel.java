/*
 * Serves the player screen of a recorded video through the inherited load helper. The record to
 * play is stored as JSON under SELECTED_RECORD_VIDEO; VimeoVideoViewModel writes the same key.
 * Later calls read it back: updateVideoViews, for example, takes the course id from it. The
 * quality list and the viewability answer always reach their listener, falling back to an empty
 * list or to allowed. View counts and watch time are one-way reports whose answers are only
 * logged. Every per-user request sends the user id from LoginSessionPrefs.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RecordCallback;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;

/**
 * A recorded video being played: the record the player opens (kept in SELECTED_RECORD_VIDEO),
 * its details and HLS qualities, its view count and the user's view limit.
 */
public class VideoRecordViewModel extends ApiViewModel {

    /**
     * VimeoVideoViewModel.openPlayer stores its records under this same key.
     */
    public static final String SELECTED_RECORD_VIDEO = "SELECTED_RECORD_VIDEO";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;

    public VideoRecordViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Keeps the record the player screen opens next. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        // Gson turns a null record into "null", which reads back as null.
        prefs.edit().putString(SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
    }

    /** The record kept by setSelectedRecordVideo, or null. */
    public AllRecordModel getSelectedRecordVideo() {
        // Each call builds a fresh object, so changes to the returned record are lost unless it is
        // stored again.
        return new Gson().fromJson(prefs.getString(SELECTED_RECORD_VIDEO, null), AllRecordModel.class);
    }

    /** Comments are closed to a user who is not signed in. */
    public boolean isUserBlocked() {
        // No stored user id counts as blocked. The same check also stops updateVideoViews.
        return AppUtils.isNullOrEmpty(loginSession.getUserId());
    }

    /** The HLS qualities of a media id; an empty list when there are none. */
    public void getHlsLinks(String mediaId, final HlsQualityView listener, final RecordCallback host) {
        // The host is used for progress only when it also implements BaseView; otherwise those
        // steps are skipped.
        final BaseView progress = host instanceof BaseView ? (BaseView) host : null;
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (progress != null) {
            progress.onRetry();
        }
        // The showProgress call is the completion step, so it runs once the request ends, after
        // onRetry ran before the request.
        load(ApiClient.getInstance().getApi().getHlsQualitiesByMediaId(mediaId), () -> {
            if (progress != null) {
                progress.showProgress();
            }
        }, null, body -> true, body -> {
            List<HlsQualityModel> qualities = new ArrayList<>();
            JsonElement data = body.getData();
            // Only a JSON array is parsed. A JSON object or null data leaves the list empty, so
            // the listener always gets exactly one list.
            if (data != null && data.isJsonArray()) {
                List<HlsQualityModel> parsed = new Gson().fromJson(data, new TypeToken<List<HlsQualityModel>>() {}.getType());
                if (parsed != null) {
                    qualities.addAll(parsed);
                }
            }
            listener.showHlsQualities(qualities);
        }, () -> listener.showHlsQualities(new ArrayList<HlsQualityModel>()));
    }

    /** Fetches a video's links by its id and hands the record to the listener to play. */
    public void getVideoDetailsById(final QualitySelectionListener listener, String courseId, String ytFlag, String videoId, boolean isFolderCourse) {
        // When offline, the listener is never called; only the toast appears.
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", videoId);
        params.put("course_id", courseId);
        params.put("ytflag", ytFlag);
        // Booleans travel as "1" and "0", as in the other requests in this class.
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        load(ApiClient.getInstance().getApi().getVideoDetailsById(params), null, null, body -> body.getData() != null, body -> {
            AllRecordModel record = body.getData();
            // When the server's record has no course id, the requested one is filled in, so later
            // reports have it. For example, a request for course "42" that returns a record with
            // course id "" becomes "42".
            if (AppUtils.isNullOrEmpty(record.getCourseId())) {
                record.setCourseId(courseIdOf(params));
            }
            listener.playRecord(record);
        }, response -> Toast.makeText(getApplication(), response.code() == 401 ? R.string.session_timeout : R.string.something_went_wrong_,
                Toast.LENGTH_SHORT).show(), t -> Toast.makeText(getApplication(), R.string.something_went_wrong_, Toast.LENGTH_SHORT).show());
    }

    private static String courseIdOf(Map<String, String> params) {
        return params.get("course_id");
    }

    /** Counts a view of the video for the signed-in user. */
    public void updateVideoViews(RecordCallback host, String videoId, int ytFlag) {
        // When offline or not signed in, nothing is sent and nothing is shown.
        if (!isOnline() || isUserBlocked()) {
            return;
        }
        AllRecordModel selected = getSelectedRecordVideo();
        // The course id is taken from the stored record only when that record is the video being
        // counted. With a stored id "7" and course "3", videoId "7" gives "3", while videoId "8"
        // gives "".
        String courseId = selected != null && videoId != null && videoId.equals(selected.getId()) && selected.getCourseId() != null ? selected.getCourseId() : "";
        report(ApiClient.getInstance().getApi().postWatchVideo(loginSession.getUserId(), courseId, videoId, String.valueOf(ytFlag), "0"),
                "watch video");
    }

    /** Sends a report whose answer is only logged (its code, after label). */
    private <T> void report(Call<T> call, String label) {
        // Because hasData is always false, every answered call ends in the logging branch: a 200
        // answer logs "watch video : 200". Transport failures are dropped.
        load(call, null, null, body -> false, body -> { }, response -> Logger2.debug(label + " : %s", response.code()), t -> { });
    }

    /**
     * Asks whether the user may still watch the video (its view limit); the answer goes to
     * allowed (true) or is refused with the server's message.
     */
    public void checkVideoViewable(AllRecordModel record, boolean isFolderCourse, final ViewableCallback callback) {
        // When offline, the video counts as allowed with an empty message, so a missing network
        // does not block playback.
        if (!isOnline()) {
            callback.onViewable(true, "");
            return;
        }
        load(ApiClient.getInstance().getApi().checkVideoViewable(loginSession.getUserId(), record.getCourseId(), record.getId(),
                String.valueOf(record.getYtFlag()), isFolderCourse ? "1" : "0"), null, null, body -> true,
                body -> callback.onViewable(body.getStatus() == 200, body.getMessage()), () -> callback.onViewable(true, ""));
    }

    /** Reports how long the user watched the video and where playback stood (both in seconds). */
    public void postVideoWatchTime(AllRecordModel record, long watchSeconds, long positionSeconds, boolean isFolderCourse) {
        // A null record, a watch time of zero or less, or no network means nothing is sent.
        if (record == null || watchSeconds <= 0 || !isOnline()) {
            return;
        }
        report(ApiClient.getInstance().getApi().postVideoWatchTime(loginSession.getUserId(), record.getCourseId(), record.getId(),
                String.valueOf(record.getYtFlag()), String.valueOf(watchSeconds), String.valueOf(positionSeconds), isFolderCourse ? "1" : "0"),
                "watch time");
    }

    /** Answer of checkVideoViewable. */
    public interface ViewableCallback {
        void onViewable(boolean allowed, String message);
    }
}
