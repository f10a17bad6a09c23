/*
 * Handles taps on a live-video row using the action code given at construction: 0 starts playback
 * and any other code opens the video's PDF. Playback first refuses to start while the adapter's
 * record store reports screen recording, then stores the video as selected and picks a route from
 * the file link, ytFlag, live type, download link and stream links. Several routes reuse the
 * adapter's single dialog, replacing its content each time, and leave the playback itself to
 * adapter methods or further listeners.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;
import app.listeners.ClickDispatcher5;
import app.listeners.CourseActionClickListener;
import app.listeners.CourseItemClickListener;
import app.listeners.DispatchingClickListener;

public final class LiveVideoClickListener2 implements View.OnClickListener {

    /**
     * 0 selects playback; every other value takes the PDF branch.
     */
    public final int action;
    public final LiveVideoAdapter2.LiveRowViewHolder holder;
    public final LiveVideoModel video;

    public LiveVideoClickListener2(LiveVideoAdapter2.LiveRowViewHolder videoRowView, LiveVideoModel video, int action) {
        this.action = action;
        this.holder = videoRowView;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        LiveVideoAdapter2.LiveRowViewHolder videoRowView;
        LiveVideoAdapter2 adapter;
        switch (this.action) {
            case 0:
                // The check runs before the video is stored as selected, so a blocked tap leaves
                // the previous selection in place.
                if (this.holder.adapter.recordStore.isScreenRecording()) {
                    Toast.makeText(this.holder.adapter.activity, AppUtils.getStringResource(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                    return;
                }
                this.holder.adapter.recordStore.setSelectedLiveVideo(this.video);
                // Meeting links are tested first, lower-cased and by substring, and open in
                // whatever app handles the view intent, whatever ytFlag says.
                if (!AppUtils.isNullOrEmpty(this.video.getFileLink()) && (this.video.getFileLink().toLowerCase().contains("meet.google.com") || this.video.getFileLink().toLowerCase().contains("zoom.us"))) {
                    Intent custom = new Intent("android.intent.action.VIEW", Uri.parse(this.video.getFileLink()));
                    adapter = this.holder.adapter;
                    adapter.activity.startActivity(custom);
                } else if (this.video.getYtFlag() == 0 && "2".equals(this.video.getLiveType())) {
                    this.holder.adapter.activity.startActivity(new Intent(this.holder.adapter.activity, LiveInteractiveActivity.class));
                } else if (this.video.getYtFlag() == 1) {
                    // With a download link the player-choice dialog is shown; without one the
                    // adapter's live player opens directly.
                    if (!AppUtils.isNullOrEmpty(this.video.getDownloadLink())) {
                        adapter = this.holder.adapter;
                        adapter.dialog.setContentView(R.layout.select_player_layout);
                        adapter.dialog.getWindow().setBackgroundDrawableResource(17170445);
                        Button button = (Button) adapter.dialog.findViewById(R.id.player1);
                        Button button2 = (Button) adapter.dialog.findViewById(R.id.player2);
                        Button button3 = (Button) adapter.dialog.findViewById(R.id.player3);
                        ImageView imageView = (ImageView) adapter.dialog.findViewById(R.id.close);
                        if (AppUtils.isNullOrEmpty(this.video.getDownloadLink())) {
                            button2.setVisibility(8);
                        } else {
                            button2.setVisibility(0);
                        }
                        // The first two buttons get listeners carrying the adapter, the close icon
                        // and the video; the third button is hidden and the close icon gets a
                        // dispatcher.
                        button.setOnClickListener(new CourseItemClickListener(adapter, imageView, this.video, 17));
                        button2.setOnClickListener(new CourseActionClickListener(adapter, this.video, imageView, 15));
                        button3.setVisibility(8);
                        imageView.setOnClickListener(new ClickDispatcher5(adapter, 16));
                        adapter.dialog.show();
                    } else {
                        this.holder.adapter.openLivePlayer(this.video);
                    }
                } else if (this.video.getYtFlag() == 0) {
                    // A non-empty stream-link list opens the quality dialog with one row per link
                    // from LiveQualityAdapter; otherwise the file link is played directly when
                    // there is no download link, or the adapter streams the video when there is
                    // one.
                    if (!AppUtils.isNullOrEmptyList(this.video.getLiveStreamLinks()) && this.video.getLiveStreamLinks().size() > 0) {
                        adapter = this.holder.adapter;
                        adapter.dialog.setContentView(R.layout.select_quality_layout);
                        adapter.dialog.getWindow().setBackgroundDrawableResource(17170445);
                        LiveQualityAdapter qualityAdapter = new LiveQualityAdapter(this.video.getLiveStreamLinks(), this.video, adapter);
                        RecyclerView videoQualityButtonsRecycler = (RecyclerView) adapter.dialog.findViewById(R.id.qualityButtonRecycler);
                        videoQualityButtonsRecycler.setLayoutManager(new LinearLayoutManager(adapter.activity));
                        videoQualityButtonsRecycler.setAdapter(qualityAdapter);
                        // The close icon is stored on the adapter as playTrigger, so it stays
                        // reachable after this method returns.
                        adapter.playTrigger = (ImageView) adapter.dialog.findViewById(R.id.close);
                        adapter.playTrigger.setOnClickListener(new DispatchingClickListener(adapter, 22));
                        adapter.dialog.show();
                    } else {
                        adapter = this.holder.adapter;
                        if (AppUtils.isNullOrEmpty(this.video.getDownloadLink())) {
                            adapter.openExoLive(this.video, this.video.getFileLink(), "", true);
                        } else {
                            adapter.openStreaming(this.video);
                        }
                    }
                }
                // A ytFlag other than 0 or 1 with no meeting link does nothing beyond storing the
                // selection.
                return;
            // Opens the PDF viewer with the video's PDF link, title and save flag as extras; the
            // screen-recording check made for playback is not applied here.
            default:
                videoRowView = this.holder;
                LiveVideoModel modelLive = this.video;
                Intent intent2 = new Intent(videoRowView.adapter.activity, PdfViewerActivity.class);
                intent2.putExtra("url", modelLive.getPdfLink());
                intent2.putExtra("title", modelLive.getTitle());
                intent2.putExtra("save_flag", modelLive.getSaveFlag());
                videoRowView.adapter.activity.startActivity(intent2);
                return;
        }
    }
}
