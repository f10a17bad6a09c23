/*
 * Handles a tap on a recorded-video row of VideoRecordAdapter and chooses how to play the video. A
 * locked video only shows a purchase toast. Otherwise the tap stores the video as the adapter's
 * selection. Unless listener.isPlayAllowed() returns true, it then tries routes in a fixed order:
 * DRM quality list, embed URL in a web view player, media-id quality picker, plain quality list,
 * Vimeo web view, popup player, and finally a direct stream.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.CourseWithSliderBinding;
import app.ui.callback.RecordCallback;
import app.ui2.AppUtils;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.starwebindia.shubhamclassesapp.R;
import app.logging.Logger2;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

public final class VideoClickListener implements View.OnClickListener {
    public final boolean locked;
    public final VideoRecordAdapter player;
    public final CourseWithSliderBinding binding;
    public final AllRecordModel model;

    public VideoClickListener(boolean locked, VideoRecordAdapter player, CourseWithSliderBinding binding, AllRecordModel model) {
        this.locked = locked;
        this.player = player;
        this.binding = binding;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {

        VideoRecordAdapter adapter = this.player;
        CourseWithSliderBinding itemBinding = this.binding;
        AllRecordModel video = this.model;
        boolean isLocked = this.locked;

        if (!isLocked) {
            Context context = itemBinding.getRoot().getContext();

            // The selection is stored before any check, so it is set even when the toast below
            // stops playback.
            adapter.selectedModel = video;

            if (adapter.listener.isPlayAllowed()) {
                Toast.makeText(context, AppUtils.getString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                return;
            }

            List<QualityModel> qualities = video.getDownload_links();

            // Recording type "3" goes to the quality dialog only when it has quality links;
            // without them it falls through to the checks below.
            if (!AppUtils.isEmpty(video.getRecordingType()) && Objects.equals(video.getRecordingType(), "3") && !AppUtils.isListEmpty(qualities)) {
                Logger2.log("Playing DRM");
                adapter.showQualityDialog(qualities, video);
            } else {
                if (!AppUtils.isEmpty(video.getEmbedUrl())) {
                    Logger2.log("Playing Webview");
                    RecordCallback callback = adapter.videoRecordListener;
                    if (callback != null) {
                        callback.updateVideoViews(video.getId(), video.getYtFlag());
                    }

                    // The thumbnail URL is written onto the model before the model is handed to
                    // the listener. The player activity is then started with a bare Intent that
                    // carries no extras.
                    video.setImageUrl(adapter.getThumbnailUrl(video));

                    adapter.listener.onRecordPlay(video);

                    adapter.activity.startActivity(new Intent((Context)adapter.activity, WebViewPlayerActivity.class));
                } else {
                    if (!AppUtils.isEmpty(video.getMediaId())) {
                        Logger2.log("Playing Media ID");
                        VideoRecordAdapter.RecordActionListener actionListener = adapter.listener;
                        String mediaId = video.getMediaId();
                        actionListener.showQualityPicker(mediaId, adapter);
                        // Returning here skips the quality-list and stream routes for any video
                        // that has a media id.
                        return;
                    }

                    if (!AppUtils.isListEmpty(qualities)) {
                        Logger2.log("Playing Qualities");
                        adapter.showQualityDialog(qualities, video);
                    } else {
                        // A video counts as Vimeo when ytFlag is 2 and the file link contains
                        // "vimeo.com", matched case-sensitively. A Vimeo video that is not
                        // stream-only falls through to the ytFlag checks and plays as a direct
                        // stream.
                        boolean isVimeo = (video.getYtFlag() == 2 && StringsKt.contains(video.getFileLink(), "vimeo.com", false));
                        if (isVimeo && adapter.isStreamOnly(video)) {
                            Logger2.log("Playing Vimeo");
                            adapter.openVimeoWebView(video);
                        } else {
                            if (video.getYtFlag() == 1) {
                                Logger2.log("Playing Popup");
                                adapter.showPlayerDialog(video);
                            } else {
                                Logger2.log("Playing direct");
                                adapter.playStream(video, video.getDownloadLink(), video.getDownloadLink2(), true);
                            }
                        }
                    }
                }
            }
        } else {
            // Locked taps use the adapter's context, not the row's, to show the toast.
            Toast.makeText(adapter.context, "Purchase the course to play this video", Toast.LENGTH_SHORT).show();
        }
    }
}
