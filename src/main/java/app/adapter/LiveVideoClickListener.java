/*
 * Handles taps on live-class rows: mode 0 starts playback of a LiveVideoModel, and any other mode
 * opens its PDF in PdfViewerActivity. Playback takes one of several routes in order. Status "3"
 * with no download-link list starts StreamingActivity directly. Status "3" with a list, or any
 * other status with live-stream links, opens a quality picker inside the adapter's shared dialog.
 * Otherwise a meeting id is opened as a VIEW intent, and without one the adapter's startExoLive
 * plays the file link. Each picker replaces whatever the shared dialog showed before.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher5;
import app.ui2.AppUtils;
import app.logging.Logger2;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;
import java.util.Objects;

public final class LiveVideoClickListener implements View.OnClickListener {
    public final LiveVideoAdapter.LiveViewHolder holder;
    public final LiveVideoModel video;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LiveVideoAdapter.LiveViewHolder holder = this.holder;
                LiveVideoModel video = this.video;
                // Throws NullPointerException at tap time if the listener was built without a
                // holder.
                Objects.requireNonNull(holder);
                if ("3".equals(video.getLiveStatus())) {
                    LiveVideoAdapter adapter = holder.adapter;
                    Objects.requireNonNull(adapter);
                    List<QualityModel> downloadLinks = video.getDownloadLinks();
                    // A null list and an empty list both take the direct-stream path.
                    if (downloadLinks == null || downloadLinks.isEmpty()) {
                        Logger2.log(video.toString());
                        Intent intent = new Intent(adapter.context, StreamingActivity.class);
                        // The same download link is sent under both "url" and "video", so a reader
                        // of either key gets it.
                        intent.putExtra("url", video.getDownloadLink());
                        intent.putExtra("id", video.getId());
                        intent.putExtra("url2", video.getDownloadLink2());
                        intent.putExtra("quizTitleId", video.getQuizTitleId());
                        intent.putExtra("video", video.getDownloadLink());
                        intent.putExtra("title", video.getTitle());
                        intent.putExtra("youtube", video.getThumbnail());
                        intent.putExtra("chat_status", video.getChatStatus());
                        // Marks the launch as a special class and attaches the model's special
                        // course object.
                        intent.putExtra("specialClass", true);
                        intent.putExtra("specialCourseModel", video.getSpecialCourse());
                        adapter.context.startActivity(intent);
                    } else {
                        // Setting the content view rebuilds the shared dialog's layout, so the
                        // recycler and close button have to be looked up again on every tap.
                        adapter.dialog.setContentView(R.layout.select_quality_layout);
                        RecyclerView recycler = (RecyclerView) adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                        // The close button is stored on the adapter in hiddenPlayButton, replacing
                        // any earlier reference.
                        adapter.hiddenPlayButton = (ImageView) adapter.dialog.findViewById(R.id.close);
                        adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        QualityButtonAdapter qualityButtonAdapter = new QualityButtonAdapter(downloadLinks, video, adapter);
                        recycler.setLayoutManager(new LinearLayoutManager(adapter.context));
                        recycler.setAdapter(qualityButtonAdapter);
                        // Mode 13 here and mode 10 in the live-stream branch tell the two
                        // close-button actions apart inside their dispatchers.
                        adapter.hiddenPlayButton.setOnClickListener(new ClickDispatcher5(adapter, 13));
                        adapter.dialog.show();
                    }
                } else if (!AppUtils.isListEmpty(video.getLiveStreamLinks()) && video.getLiveStreamLinks().size() > 0) {
                    LiveVideoAdapter adapter = holder.adapter;
                    adapter.dialog.setContentView(R.layout.select_quality_layout);
                    RecyclerView recycler = (RecyclerView) adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                    adapter.hiddenPlayButton = (ImageView) adapter.dialog.findViewById(R.id.close);
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Built the same way as the download-link picker, but with LiveQualityAdapter
                    // and the live-stream links.
                    LiveQualityAdapter liveQualityAdapter = new LiveQualityAdapter(video.getLiveStreamLinks(), video, adapter);
                    recycler.setLayoutManager(new LinearLayoutManager(adapter.context));
                    recycler.setAdapter(liveQualityAdapter);
                    adapter.hiddenPlayButton.setOnClickListener(new ActionClickListener3(adapter, 10));
                    adapter.dialog.show();
                } else {
                    LiveVideoAdapter adapter = holder.adapter;
                    Objects.requireNonNull(adapter);
                    // A non-empty meeting id is parsed as a URI and opened with ACTION_VIEW
                    // through the adapter's activity; if no installed app can handle it,
                    // startActivity throws ActivityNotFoundException.
                    if (!AppUtils.isTextEmpty(video.getMeetingId())) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(video.getMeetingId()));
                        adapter.activity.startActivity(intent);
                    } else {
                        // Fallback path: the file link is played in-app, with an empty string and
                        // true as the last two arguments.
                        adapter.startExoLive(video, video.getFileLink(), "", true);
                    }
                }
                break;
            default:
                LiveVideoAdapter.LiveViewHolder holder2 = this.holder;
                LiveVideoModel videoModel = this.video;
                Objects.requireNonNull(holder2);
                // Only the PDF link, title and save flag are passed as extras.
                Intent intent2 = new Intent(holder2.adapter.context, PdfViewerActivity.class);
                intent2.putExtra("url", videoModel.getPdfLink());
                intent2.putExtra("title", videoModel.getTitle());
                intent2.putExtra("save_flag", videoModel.getSaveFlag());
                holder2.adapter.context.startActivity(intent2);
                break;
        }
    }

    public LiveVideoClickListener(LiveVideoAdapter.LiveViewHolder liveViewHolder, LiveVideoModel liveVideoModel, int i) {
        this.mode = i;
        this.holder = liveViewHolder;
        this.video = liveVideoModel;
    }
}
