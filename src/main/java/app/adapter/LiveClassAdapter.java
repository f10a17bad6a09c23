/*
 * Binds NavigationLiveClassDataModel items to RecyclerView rows, each with a title, a Glide-loaded
 * video thumbnail, an optional date line, a live tag and a watch button. The featured flag picks
 * the row layout when a holder is created. When it is false, each bind also alternates row colours
 * and adds the play icon. Thumbnail addresses come from AppUtils, which is given either the text
 * after the first 24 characters of an https value or at most its first 11 characters. Every bind
 * uses the fragment field for Glide and resources, so it must not be null once rows are bound.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.amplifyframework.devmenu.b_2;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import app.listeners.ClickDispatcher3;
import app.logging.Logger2;
import androidx.core.content.ContextCompat;
import app.ui2.AppUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public final class LiveClassAdapter extends RecyclerView.Adapter {
    public FragmentActivity fragment;
    /**
     * Built only when a fragment is given, so it stays null otherwise.
     */
    public Intent intent;
    public List<NavigationLiveClassDataModel> items;
    /**
     * The constructor sets this to false, and both onCreateViewHolder and onBindViewHolder read
     * it. Holders created before a change keep the layout chosen when they were created.
     */
    public boolean featured;

    public LiveClassAdapter(List<NavigationLiveClassDataModel> items, FragmentActivity fragment) {
        this.items = items;
        this.fragment = fragment;
        this.featured = false;

        if (fragment != null) {
            fragment.getApplicationContext().getSharedPreferences("login-check", 0).edit();
            intent = new Intent(
                    fragment.getApplicationContext(),
                    YoutubePlayer2Activity.class
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain every id that LiveClassViewHolder looks up, since
        // onBindViewHolder uses each of those views.
        View view = LayoutInflater.from(parent.getContext()).inflate((this.featured ? R.layout.element_home_featured_video : R.layout.item_live_classes_row), parent, false);
        return new LiveClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationLiveClassDataModel data = items.get(position);
        // Logs the item's toString on every bind, including rebinds of recycled rows.
        Logger2.log(data.toString());

        LiveClassViewHolder viewHolder = ((LiveClassViewHolder) holder);
        viewHolder.title.setText(data.getTitle());

        String youtubeThumbnail = data.getVideoId();
        if (youtubeThumbnail.startsWith("https://")) {
            // If the primary thumbnail fails, the error request loads the fallback thumbnail for
            // the same id, and app_logo shows while loading.
            Glide.with(fragment)
                    .load(AppUtils.thumbnailUrl(youtubeThumbnail.substring(24)))
                    .error(Glide.with(fragment).load(AppUtils.fallbackThumbnailUrl(youtubeThumbnail.substring(24))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(viewHolder.thumbnail);
        } else {
            // Any other value is kept to its first 11 characters, so a 15-character value loses
            // its last 4. Shorter values are used whole.
            if (youtubeThumbnail.length() > 11)
                youtubeThumbnail = youtubeThumbnail.substring(0, 11);

            Glide.with(fragment).load(AppUtils.thumbnailUrl(youtubeThumbnail))
                    .error(Glide.with(fragment).load(AppUtils.fallbackThumbnailUrl(youtubeThumbnail)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.app_logo)
                    .into(viewHolder.thumbnail);
        }

        // The date line uses GONE rather than INVISIBLE, so a row with no date gives up that
        // space.
        if (AppUtils.isNullOrEmpty(data.getDateAndTime()))
            viewHolder.examName.setVisibility(View.GONE);
        else {
            viewHolder.examName.setVisibility(View.VISIBLE);
            viewHolder.examName.setText(data.getDateAndTime());
        }

        if (!featured) {
            // Rows alternate by adapter position: position 0 is white and position 3 is grey.
            // Featured rows keep their layout's own background.
            if (position % 2 == 0)
                viewHolder.layout.setBackgroundColor(fragment.getResources().getColor(R.color.white));
            else
                viewHolder.layout.setBackgroundColor(fragment.getResources().getColor(R.color.background_list_grey));
        }

        // Only the exact string "1" shows the live tag. A null status throws NullPointerException
        // here.
        if (data.getLiveStatus().equals("1"))
            viewHolder.liveTag.setVisibility(View.VISIBLE);
        else
            viewHolder.liveTag.setVisibility(View.GONE);

        Button watchButton = viewHolder.watchButton;
        // A new listener is built on every bind, so it holds the item now shown in this recycled
        // holder.
        watchButton.setOnClickListener(new b_2(this, data, 21));

        LinearLayout layout = viewHolder.layout;
        // The row's click listener is given the holder rather than the item.
        layout.setOnClickListener(new ClickDispatcher3(viewHolder, 13));


        Drawable drawable = ContextCompat.getDrawable(fragment, R.drawable.ic_play_icon);
        // The drawable is fetched on each bind but is set, on the start side, only in the
        // non-featured layout.
        if (!featured)
            watchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. Its views are looked up once
     * here and reused across binds.
     */
    public final class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public GifImageView liveTag;
        public TextView examName;
        public Button watchButton;
        public LinearLayout layout;

        public LiveClassViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_layout_thumbnail);
            title = view.findViewById(R.id.video_layout_title);
            liveTag = view.findViewById(R.id.livetag);
            examName = view.findViewById(R.id.video_layout_exam_name);
            watchButton = view.findViewById(R.id.video_layout_button_watch);
            layout = view.findViewById(R.id.video_layout_linear_layout);
        }
    }
}
