/*
 * Shows a list of videos as cards with a thumbnail, a scrolling title and a button, reading
 * straight from the list and MainActivity given to the constructor. Glide loads each thumbnail
 * from a URL that AppUtils builds from the video id, and tries a second URL if the first one
 * fails. openYoutubePlayer starts YoutubePlayer2Activity with the video's id and title as extras.
 * The card and the button each get their own click listener, built with this adapter and the
 * video.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickDispatcher6;
import app.ui.binding.ItemCardBinding;
import app.ui2.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.logging.Logger2;
import app.util.ViewFinder;

import java.util.List;

public final class LiveClassAdapter2 extends RecyclerView.Adapter {
    public List<NavigationLiveClassDataModel> videos;
    public MainActivity activity;

    public LiveClassAdapter2(List<NavigationLiveClassDataModel> liveClassModelList, MainActivity activity) {
        this.videos = liveClassModelList;
        this.activity = activity;
    }

    public final void openYoutubePlayer(NavigationLiveClassDataModel video) {
        Intent main = new Intent(this.activity, YoutubePlayer2Activity.class);
        Logger2.log(video.toString());
        // The raw id is passed as stored, whether or not it is a full https link; only thumbnail
        // loading strips the prefix.
        main.putExtra("videoId", video.getVideoId());
        main.putExtra("title", video.getTitle());
        this.activity.startActivity(main);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveClassViewHolder holder = (LiveClassViewHolder) viewHolder;
        NavigationLiveClassDataModel video = this.videos.get(position);
        Logger2.log(video.getVideoId());
        if (video.getVideoId().startsWith("https://")) {
            // Full links carry a fixed-length prefix in front of the video id
            ((RequestBuilder) Glide.with(this.activity).load(AppUtils.getThumbnailUrl(video.getVideoId().substring(24)))
                    .error(Glide.with(this.activity).load(AppUtils.getFallbackThumbnailUrl(video.getVideoId().substring(24))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) holder.binding.badgeView);
        } else {
            ((RequestBuilder) Glide.with(this.activity).load(AppUtils.getThumbnailUrl(video.getVideoId()))
                    .error(Glide.with(this.activity).load(AppUtils.getFallbackThumbnailUrl(video.getVideoId())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) holder.binding.badgeView);
        }
        ((TextView) holder.binding.contentView).setSelected(true);
        ((TextView) holder.binding.contentView).setText(video.getTitle());
        ((CardView) holder.binding.progressView).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, video, 15));
        ((Button) holder.binding.footerView).setOnClickListener(new ClickDispatcher6(this, video, 17));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false as the third inflate argument leaves attaching the row to the
        // RecyclerView, as RecyclerView requires.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_home_featured_video_item, parent, false);
        CardView card = (CardView) inflate;
        // missingId is moved forward before each lookup, so the exception names the first of
        // thumbnail, title and viewButton that is absent. The root itself must be a CardView, or
        // the cast throws ClassCastException.
        int missingId = R.id.thumbnail;
        ImageView image = (ImageView) ViewFinder.findChildViewById(inflate, R.id.thumbnail);
        if (image != null) {
            missingId = com.razorpay.R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(inflate, com.razorpay.R.id.title);
            if (title != null) {
                missingId = R.id.viewButton;
                Button viewButton = (Button) ViewFinder.findChildViewById(inflate, R.id.viewButton);
                if (viewButton != null) {
                    ItemCardBinding itemCardBinding = new ItemCardBinding(card, card, image, title, viewButton, 7);
                    return new LiveClassViewHolder(itemCardBinding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    public final class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public ItemCardBinding binding;

        public LiveClassViewHolder(ItemCardBinding binding) {
            // The binding's card view becomes itemView, the view that RecyclerView recycles for
            // this row.
            super(binding.getCardView());
            this.binding = binding;
        }
    }
}
