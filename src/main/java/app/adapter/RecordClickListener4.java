/*
 * Handles clicks on a video row of PdfVideoAdapter. Action 0 decides how to play the record, and
 * any other action opens its PDF link through PdfVideoAdapter.openPdfLink. Playback is chosen by
 * the first rule that matches, in this order: a config flag that sends free videos to YouTube, a
 * Vimeo link, a non-empty download link, and otherwise a player-picker dialog owned by the
 * adapter.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.starwebindia.shubhamclassesapp.R;

import app.checks.NullChecks;
import app.ui2.AppUtils;
import app.listeners.ClickDispatcher4;
import app.listeners.DialogClickListener;
import app.listeners.DispatchingClickListener;
import app.logging.Logger2;
import app.util.ViewFinder;

import java.util.Objects;

public final class RecordClickListener4 implements View.OnClickListener {
    public final int action;
    public final PdfVideoAdapter.VideoViewHolder holder;
    public final AllRecordYoutubeClassModel record;

    public RecordClickListener4(PdfVideoAdapter.VideoViewHolder holder, AllRecordYoutubeClassModel record, int action) {
        this.holder = holder;
        this.record = record;
        this.action = action;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0 -> {
                PdfVideoAdapter.VideoViewHolder viewHolder = holder;
                AllRecordYoutubeClassModel record = this.record;
                Objects.requireNonNull(viewHolder);

                // This branch applies when the app config exists and
                // REDIRECT_FREE_VIDEOS_TO_YOUTUBE is "1". The video id taken from the file link is
                // appended to the watch URL and opened with an ACTION_VIEW intent, so the system
                // picks the app.
                if (ViewFinder.hasConfig()
                        && NullChecks.areEqual("1", ViewFinder.getConfig().getCourse().getREDIRECT_FREE_VIDEOS_TO_YOUTUBE())) {
                    StringBuilder sb = android.support.v4.media.c_2.l("https://www.youtube.com/watch?v=");
                    sb.append(AppUtils.getVideoId(record.getFile_link()));
                    String url = sb.toString();
                    Logger2.log(url);
                    viewHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } else if (viewHolder.adapter.listener != null &&
                        record.getFile_link() != null &&
                        record.getFile_link().contains("vimeo.com")) {
                    // Vimeo links containing "event" open in WebViewActivity with rotation allowed
                    // and the notification flag off; other Vimeo links go to the listener's
                    // showYoutubeClass. With no listener, Vimeo links skip this branch and are
                    // checked against the download link instead.
                    if (record.getFile_link().contains("event")) {
                        Intent intent = new Intent(viewHolder.adapter.activity, WebViewActivity.class);
                        intent.putExtra("url", record.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        viewHolder.adapter.activity.startActivity(intent);
                    } else {
                        viewHolder.adapter.listener.showYoutubeClass(record);
                    }
                } else if (record.getDownload_link() != null && !record.getDownload_link().isEmpty()) {
                    // The record is wrapped with its download link, an empty second field and its
                    // thumbnail, and handed to the listener. StreamingActivity is started after
                    // that.
                    AllRecordModel obj = new AllRecordModel(record, record.getDownload_link(), "", record.getThumbnail());
                    viewHolder.adapter.listener.showRecord(obj);
                    viewHolder.adapter.activity.startActivity(new Intent(viewHolder.adapter.activity, StreamingActivity.class));
                } else {
                    // The dialog belongs to the adapter, so its content is replaced on each click,
                    // and only two of the three player buttons stay visible.
                    viewHolder.adapter.dialog.setContentView(R.layout.select_player_layout);
                    viewHolder.adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Button player1 = viewHolder.adapter.dialog.findViewById(R.id.player1);
                    Button player2 = viewHolder.adapter.dialog.findViewById(R.id.player2);
                    Button player3 = viewHolder.adapter.dialog.findViewById(R.id.player3);
                    ImageView closeimg = viewHolder.adapter.dialog.findViewById(R.id.close);
                    player3.setVisibility(View.GONE);

                    // Player 1 and the close icon use action 15, and player 2 uses action 20.
                    // Every listener receives the adapter; the two player buttons also receive the
                    // record.
                    player1.setOnClickListener(new DialogClickListener(viewHolder.adapter, record, 15));

                    player2.setOnClickListener(new ClickDispatcher4(viewHolder.adapter, record, 20));

                    closeimg.setOnClickListener(new DispatchingClickListener(viewHolder.adapter, 15));

                    viewHolder.adapter.dialog.show();
                }
                return;
            }

            default -> {
                PdfVideoAdapter.openPdfLink(holder.adapter, record);
                return;
            }
        }
    }
}
