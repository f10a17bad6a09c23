/*
 * Turns a Vimeo link into playable MP4 links. vimeoId pulls the numeric id out of the link.
 * requestLinks builds a Retrofit client rooted at that video's player URL and asks it for the
 * config; only a config with a non-empty progressive list reaches the caller. For a recorded
 * video, the list goes to the ContainerActivity host. For live and free classes, an AllRecordModel
 * is built from the class and given the first link, then stored under
 * VideoRecordViewModel.SELECTED_RECORD_VIDEO before StreamingActivity starts. A bad link, no
 * network, or a failed or empty answer ends in a toast, and the callback never runs.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.ApiService;
import app.api.GsonConverterFactory;
import app.ui.callback.ContainerActivity;
import app.ui2.AppUtils;
import retrofit2.Retrofit;

/**
 * Vimeo videos: reads the progressive (MP4) links of a video from the Vimeo player's config and
 * starts the player with the first of them.
 */
public class VimeoVideoViewModel extends ApiViewModel {

    private static final String PLAYER_URL = "https://player.vimeo.com/video/";
    private static final Pattern VIDEO_ID = Pattern.compile("vimeo\\.com/(?:.*/)?(\\d+)");

    public VimeoVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /** The numeric video id in a Vimeo link, or null. */
    public static String vimeoId(String link) {
        if (link == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(link);
        // find rather than matches, so text before the host or after the digits (such as a query
        // string) does not stop the match.
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The links of a recorded video; the host starts the player with them. */
    public void fetchVideoLinks(final ContainerActivity host, final AllRecordModel record) {
        requestLinks(record.getFileLink(), new LinksCallback() {
            @Override
            public void onLinks(List<Progressive> progressive) {
                // The record goes on unchanged, and the host receives the whole link list, not
                // just the first entry.
                host.startStreaming(record, progressive);
            }
        });
    }

    /** The links of a live or upcoming class; the player opens at once. */
    public void fetchVideoLinks(final Fragment host, final LiveVideoModel video) {
        requestLinks(video.getFileLink(), new LinksCallback() {
            @Override
            public void onLinks(List<Progressive> progressive) {
                // The live class's fields are copied in constructor order; the course id and yt
                // flag are set after construction.
                AllRecordModel record = new AllRecordModel(video.getChatStatus(), video.getQuizTitleId(), video.getDateAndTime(),
                        video.getId(), video.getTitle(), video.getDownloadLink(), video.getDownloadLink2(), video.getThumbnail());
                record.setCourseId(video.getCourseId());
                record.setYtFlag(video.getYtFlag());
                openPlayer(host, record, progressive);
            }
        });
    }

    /** The links of a free class; the player opens at once. */
    public void fetchVideoLinks(final Fragment host, final FreeClassModel freeClass) {
        requestLinks(freeClass.getFile_link(), new LinksCallback() {
            @Override
            public void onLinks(List<Progressive> progressive) {
                // The id comes from the same link that requestLinks has already matched, so it is
                // not null here. Chat status "0" and the empty quiz and download fields fill slots
                // that a free class does not have.
                AllRecordModel record = new AllRecordModel("0", "", freeClass.getDate_and_time(), vimeoId(freeClass.getFile_link()),
                        freeClass.getTitle(), "", "", freeClass.getThumbnail());
                openPlayer(host, record, progressive);
            }
        });
    }

    private void openPlayer(Fragment host, AllRecordModel record, List<Progressive> progressive) {
        // A fragment that is not attached gets nothing stored and no activity started.
        if (host.getActivity() == null) {
            return;
        }
        // Only the first progressive entry plays, in the order the config lists them. The hasData
        // check in requestLinks makes sure the list is not empty.
        record.setCurrentUrl(progressive.get(0).getUrl());
        record.setImageUrl(record.getThumbnail());
        // The record is stored before startActivity; apply updates the in-memory preferences at
        // once.
        AppUtils.getPreferences(getApplication()).edit()
                .putString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
        host.startActivity(new Intent(host.getActivity(), StreamingActivity.class));
    }

    private void requestLinks(String link, final LinksCallback callback) {
        String id = vimeoId(link);
        // The link is checked before the connection, so a bad link shows the generic error even
        // when offline.
        if (id == null) {
            Toast.makeText(getApplication(), R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiService player = new Retrofit.Builder()
                .baseUrl(PLAYER_URL + id + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        // A body without a request or files, or with an empty progressive list, counts as no data
        // and takes the toast path.
        load(player.getVimeoConfig(), null, null, body -> progressive(body) != null && !progressive(body).isEmpty(),
                body -> callback.onLinks(progressive(body)),
                () -> Toast.makeText(getApplication(), R.string.something_went_wrong_, Toast.LENGTH_SHORT).show());
    }

    private static List<Progressive> progressive(VimeoVideoRequestResponse body) {
        // Walks request → files → progressive and stops with null at the first missing step.
        return body.getRequest() != null && body.getRequest().getFiles() != null ? body.getRequest().getFiles().getProgressive() : null;
    }

    private interface LinksCallback {
        void onLinks(List<Progressive> progressive);
    }
}
