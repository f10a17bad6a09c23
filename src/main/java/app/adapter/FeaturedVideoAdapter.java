/*
 * Shows a list of featured videos as cards. Each row is inflated from a card layout, checked for
 * every required child view and wrapped in a binding held by an inner view holder. Binding fills
 * in the title, loads a thumbnail through Glide with a fallback request, and attaches click
 * handlers to the play button and the card. The holder is an inner class, so when it is built it
 * reads the adapter's activity and fullWidthCards to size the card relative to the screen width.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.listeners.ClickDispatcher3;
import app.ui.binding.LayoutVariantBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class FeaturedVideoAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<NavigationLiveClassDataModel> items;
    public boolean fullWidthCards;
    /**
     * Targets the player activity and is built once per adapter, using the application context
     * rather than the activity.
     */
    public Intent playerIntent;

    public FeaturedVideoAdapter(List<NavigationLiveClassDataModel> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // This is always true after construction, so every holder created later resizes its card
        // unless a caller clears this field first.
        this.fullWidthCards = true;
        this.playerIntent = new Intent(activity.getApplicationContext(), YoutubePlayer2Activity.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitapp_featured_video_item, parent, false);
        // Look up each required child; the last id tried names the missing view
        int missingId = R.id.card;
        CardView card = (CardView) ViewFinder.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = com.razorpay.R.id.content;
            LinearLayout content = (LinearLayout) ViewFinder.findChildViewById(view, com.razorpay.R.id.content);
            if (content != null) {
                missingId = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    // The inflated root must itself be a CardView. It is passed to the binding
                    // twice, in the first and fifth positions.
                    CardView root = (CardView) view;
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.play;
                            Button play = (Button) ViewFinder.findChildViewById(view, R.id.play);
                            if (play != null) {
                                LayoutVariantBinding binding = new LayoutVariantBinding(root, card, content, image, root, mainLayout, name, play);
                                return new FeaturedVideoViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. At that point missingId holds the id tried last,
        // so the message names the exact view that failed, and the throw keeps a half-built holder
        // from being returned.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationLiveClassDataModel item = items.get(position);
        FeaturedVideoViewHolder viewHolder = (FeaturedVideoViewHolder) holder;

        ((TextView)viewHolder.binding.titleView).setText(item.getTitle());

        if (item.getVideoId().startsWith("https://")) {
            // If the primary thumbnail fails, Glide runs the error request for the fallback
            // thumbnail instead. The app logo shows while either request is loading.
            Glide
                    .with(activity)
                    .load(AppUtils.getThumbnailUrl(item.getVideoId().substring(24)))
                    .error(Glide.with(activity).load(AppUtils.getFallbackThumbnailUrl(item.getVideoId().substring(24))))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.app_logo)
                    .into((ImageView)viewHolder.binding.subtitleView);
        } else {
            Glide
                    .with(activity)
                    .load(AppUtils.getThumbnailUrl(item.getVideoId()))
                    .error(Glide.with(activity).load(AppUtils.getFallbackThumbnailUrl(item.getVideoId())))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.app_logo)
                    .into((ImageView)viewHolder.binding.subtitleView);
        }

        ((Button)viewHolder.binding.footerView).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 8));
        ((CardView)viewHolder.binding.recyclerView).setOnClickListener(new ClickDispatcher3(viewHolder, 8));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {

        public LayoutVariantBinding binding;

        public FeaturedVideoViewHolder(LayoutVariantBinding binding) {
            super((CardView) binding.inputView);
            this.binding = binding;
            // The flag is read when the holder is created, so changing it later only affects
            // holders created afterwards.
            if (fullWidthCards) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The card width is the screen width divided by 1.45, truncated to an int. For a
                // 1080-pixel-wide screen that is 744.8, which becomes 744 pixels.
                double width = (double)displayMetrics.widthPixels / 1.45d;
                // The cast needs rootLayout's parent to be a FrameLayout, because only then are
                // its params FrameLayout.LayoutParams. The params are set back on the view so the
                // new width takes effect.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((LinearLayout)binding.rootLayout).getLayoutParams();
                params.width = (int)width;
                ((LinearLayout)binding.rootLayout).setLayoutParams(params);
            }
        }
    }
}
