/*
 * Lists live classes as rows with a title, a YouTube thumbnail, a live badge and a watch button,
 * with alternate rows striped. onCreateViewHolder looks up the row's children and wraps them in a
 * binding. onBindViewHolder fills them from the item at the position and gives the watch button a
 * listener holding the adapter and that position. The activity given to the constructor supplies
 * the Glide context and resources, and the intent prepared there targets the YouTube player
 * screen.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import app.ui.binding.ItemLiveClassesRowBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public final class LiveClassAdapter3 extends RecyclerView.Adapter {
    public List<NavigationLiveClassDataModel> items;
    public FragmentActivity activity;
    public Intent intent;
    
    public LiveClassAdapter3(List<NavigationLiveClassDataModel> items, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
        
        // The player intent is built only when an activity is given; otherwise intent stays null.
        if (activity != null) {
            activity.getApplicationContext().getSharedPreferences("login-check", 0).edit();
            intent = new Intent(activity.getApplicationContext(), YoutubePlayer2Activity.class);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_classes_row, parent, false);
        
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.livetag;
        // Each lookup first sets missingId, so if a child is absent the exception names the first
        // missing one; a row with no watch button, for example, reports video_layout_button_watch.
        GifImageView liveTag = (GifImageView) ViewFinder.findView(v, R.id.livetag);
        if (liveTag != null) {
            missingId = R.id.video_layout_button_watch;
            Button watchButton = (Button) ViewFinder.findView(v, R.id.video_layout_button_watch);
            if (watchButton != null) {
                missingId = R.id.video_layout_exam_name;
                TextView examName = (TextView) ViewFinder.findView(v, R.id.video_layout_exam_name);
                if (examName != null) {
                    // The root must itself be a LinearLayout; it is passed to the binding twice.
                    LinearLayout layout = (LinearLayout) v;
                    missingId = R.id.video_layout_thumbnail;
                    ImageView thumbnail = (ImageView) ViewFinder.findView(v, R.id.video_layout_thumbnail);
                    if (thumbnail != null) {
                        missingId = R.id.video_layout_title;
                        TextView title = (TextView) ViewFinder.findView(v, R.id.video_layout_title);
                        if (title != null) {
                            ItemLiveClassesRowBinding binding = new ItemLiveClassesRowBinding(layout, liveTag, watchButton, examName, layout, thumbnail, title);
                            return new LiveClassViewHolder(binding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LiveClassViewHolder holder = (LiveClassViewHolder) viewHolder;
        holder.binding.title.setText(items.get(position).getTitle());
        
        final String videoId = items.get(position).getVideoId();
        
        if (videoId.startsWith("https://")) {
            Glide.with(activity)
                .load(AppUtils.youtubeThumbnailUrl(videoId.substring(24)))
                .error(Glide.with(activity).load(AppUtils.youtubeThumbnailFallbackUrl(videoId.substring(24))))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.app_logo)
                .into((ImageView) holder.binding.thumbnail);
        } else {
            Glide.with(activity)
                .load(AppUtils.youtubeThumbnailUrl(videoId))
                .error(Glide.with(activity).load(AppUtils.youtubeThumbnailFallbackUrl(videoId)))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.app_logo)
                .into((ImageView) holder.binding.thumbnail);
        }
        
        // Even positions are white and odd ones grey, so rows 0, 1, 2 read white, grey, white;
        // setting a colour in both branches keeps a recycled row from keeping the wrong one.
        if (position % 2 == 0) {
            ((LinearLayout) holder.binding.rowLayout).setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            ((LinearLayout) holder.binding.rowLayout).setBackgroundColor(activity.getResources().getColor(R.color.background_list_grey));
        }
        
        // The live badge shows only for a status of exactly "1" and is hidden otherwise, so a
        // recycled row drops an old badge.
        if (items.get(position).getLiveStatus().equals("1")) {
            ((GifImageView) holder.binding.liveTag).setVisibility(View.VISIBLE);
        } else {
            ((GifImageView) holder.binding.liveTag).setVisibility(View.GONE);
        }
        
        ((Button) holder.binding.watchButton).setOnClickListener(new ClickDispatcher2(this, position, 2));
        
        // The play icon is set at the start edge at the drawable's own size on every bind.
        Drawable img = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.ic_play_icon);
        ((Button) holder.binding.watchButton).setCompoundDrawablesRelativeWithIntrinsicBounds(img, null, null, null);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public final class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public ItemLiveClassesRowBinding binding;
        
        public LiveClassViewHolder(ItemLiveClassesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
