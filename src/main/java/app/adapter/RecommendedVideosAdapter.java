/*
 * Lists recommended videos as rows showing a thumbnail derived from each video's link and its
 * title, leaving out the video whose title matches the one given at construction. Taps on a row
 * and on its watch button go to listener objects that receive the view holder, which exposes this
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ExamSpecialModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher3;

import java.util.ArrayList;

public final class RecommendedVideosAdapter extends RecyclerView.Adapter {
    public ExamSpecialListener itemListener;
    public Context context;
    public ArrayList<ExamSpecialModel> videos;
    public String excludedTitle;

    public RecommendedVideosAdapter(Context context, ArrayList<ExamSpecialModel> videoModels, String title) {
        this.context = context;
        this.videos = videoModels;
        this.excludedTitle = title;
        // Removes at most the first video whose title equals the excluded title, ignoring case;
        // the break ends the for-each right after the remove, which would otherwise throw
        // ConcurrentModificationException on the next step. The caller's list itself shrinks,
        // because it is stored here without copying.
        for (ExamSpecialModel model : videoModels) {
            if (model.getTitle().equalsIgnoreCase(this.excludedTitle)) {
                this.videos.remove(model);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_recommended_videos, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        ExamSpecialModel videoModel = this.videos.get(i);
        // The thumbnail is derived from the video link through AppUtils, not read from a separate
        // image field.
        AppUtils.loadVideoThumbnail(this.context, videoViewHolder.thumbnailView, videoModel.getLink());
        videoViewHolder.titleView.setText(videoModel.getTitle());
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the click listeners set up below a way back to the adapter through the holder.
         */
        public final RecommendedVideosAdapter adapter = RecommendedVideosAdapter.this;
        public ImageView thumbnailView;
        public TextView titleView;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnailView = (ImageView) view.findViewById(R.id.img);
            this.titleView = (TextView) view.findViewById(com.razorpay.R.id.title);
            ((LinearLayout) view.findViewById(R.id.watch)).setOnClickListener(new ClickDispatcher3(this, 18));
            view.setOnClickListener(new ActionClickListener3(this, 8));
        }
    }
}
