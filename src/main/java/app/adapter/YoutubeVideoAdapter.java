/*
 * Lists channel videos with a medium-size thumbnail and a title read through each model's nested
 * snippet and thumbnail objects. Every bind makes the play button visible and attaches click
 * listeners to both the play button and the thumbnail, each built with this adapter and the row's
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener2;
import app.listeners.ItemClickListener;
import app.ui2.AppUtils;
import com.tornevo.core.model.YoutubeChannelVideoItemModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class YoutubeVideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<YoutubeChannelVideoItemModel> videos;

    public YoutubeVideoAdapter(Context context, List<YoutubeChannelVideoItemModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        YoutubeVideoViewHolder viewHolder = (YoutubeVideoViewHolder) holder;
        // The getter chain needs the snippet, thumbnail set and medium thumbnail all present; any
        // null link throws NullPointerException during binding.
        AppUtils.loadImage(this.context,viewHolder.thumbnail,((YoutubeChannelVideoItemModel)videos.get(i)).getYoutubeChannelVideoSnippetModel().getYoutubeChannelVideoThumbnailModel().getYoutubeChannelVideoThumbnailMedium().getUrl());
        viewHolder.title.setText(((YoutubeChannelVideoItemModel)videos.get(i)).getYoutubeChannelVideoSnippetModel().getTitle());
        ((YoutubeChannelVideoItemModel)videos.get(i)).getId().getVideoId();

        viewHolder.playButton.setVisibility(View.VISIBLE);
        // Both listeners take the position at bind time, so after inserts or removals without a
        // rebind they carry the old index.
        viewHolder.playButton.setOnClickListener(new ItemClickListener(this, i, 9));

        viewHolder.thumbnail.setOnClickListener(new ActionClickListener2(this,i,7));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; parent only supplies
        // layout parameters because attachToRoot is false.
        return new YoutubeVideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.youtube_video_single, parent, false));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    public final class YoutubeVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageButton playButton;

        /**
         * Views are found once per holder; playButton is the ImageButton with id youtubeVideoView.
         */
        public YoutubeVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.youtube_thumbnail);
            title = itemView.findViewById(R.id.youtube_title);
            playButton = itemView.findViewById(R.id.youtubeVideoView);
        }
    }
}
