/*
 * Binds each entry of shorts to a row that shows an optional thumbnail and plays the entry's video
 * in a VideoView. The video is read from the fragment's dataCache proxy URL when that URL is
 * already cached, and from the original URL otherwise. The view holder looks up the row's loading,
 * thumbnail and video views by id and throws at once if any is missing. The list starts empty and
 * is filled from outside, and getItemCount follows its size.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.ShortsDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.ShortsFragment;
import app.ui.binding.NoDataBinding;
import app.ui2.AppUtils;

import app.logging.Logger2;
import app.util.ViewFinder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ShortsAdapter extends RecyclerView.Adapter<ShortsAdapter.ShortsViewHolder> {

    /**
     * A raw list: each entry is cast to ShortsDataModel in onBindViewHolder, so any other type
     * throws ClassCastException there. Callers that change it must notify the adapter.
     */
    public final ArrayList shorts;
    public final ShortsFragment fragment;

    public ShortsAdapter(ShortsFragment shortsFragment) {
        super();
        Intrinsics.checkNotNullParameter(shortsFragment, "shortsFragment");
        fragment = shortsFragment;
        shorts = new ArrayList<>();
    }

    public final class ShortsViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final NoDataBinding binding;

        public ShortsViewHolder(View view) {
            super(view);
            int resId;
            // The views are checked in the order loading, thumbnail, video_view, and the first
            // missing id is reported. For example, if only the thumbnail is absent, the exception
            // names the thumbnail's resource name.
            ProgressBar loading = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loading);
            if (loading == null) {
                resId = R.id.loading;
            } else {
                ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.thumbnail);
                if (thumbnail == null) {
                    resId = R.id.thumbnail;
                } else {
                    VideoView videoView = (VideoView) ViewFinder.findChildViewById(view, R.id.video_view);
                    if (videoView != null) {
                        binding = new NoDataBinding(
                                (RelativeLayout) view, loading, thumbnail, videoView, 9);
                        return;
                    }
                    resId = R.id.video_view;
                }
            }
            String resName = view.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }

    @Override
    public ShortsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ShortsViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.shorts_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ShortsViewHolder holder, int position) {
        ShortsDataModel data = (ShortsDataModel) shorts.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        NoDataBinding binding = holder.binding;
        // The thumbnail is hidden explicitly so that a recycled holder does not keep showing an
        // earlier item's image.
        if (AppUtils.isNullOrEmpty(data.getImageUrl())) {
            ((ImageView) binding.imageView).setVisibility(View.GONE);
        } else {
            ((ImageView) binding.imageView).setVisibility(View.VISIBLE);
            Glide.with(binding.getRoot()).load(data.getImageUrl()).into((ImageView) binding.imageView);
        }
        if (AppUtils.isNullOrEmpty(data.getVideoUrl())) {
            Toast.makeText(binding.getRoot().getContext(), "Empty video url", Toast.LENGTH_SHORT)
                    .show();
        } else {
            ((ProgressBar) binding.progressView).setVisibility(View.VISIBLE);
            ShortsFragment shortsFragment = this.fragment;
            String videoUrl;
            // play through the local cache proxy once the video is cached
            if (shortsFragment.dataCache.isCached(data.getVideoUrl())) {
                videoUrl = shortsFragment.dataCache.getProxyUrl(data.getVideoUrl());
            } else {
                videoUrl = data.getVideoUrl();
            }
            Logger2.log("Shorts Cache - " + videoUrl);
            ((VideoView) binding.videoView).setVideoPath(videoUrl);
            ((VideoView) binding.videoView).setOnPreparedListener(new VideoPreparedListener(binding));
            ((VideoView) binding.videoView)
                    .setOnCompletionListener(LoopingCompletionListener.INSTANCE);
        }
    }

    @Override
    public int getItemCount() {
        return this.shorts.size();
    }
}
