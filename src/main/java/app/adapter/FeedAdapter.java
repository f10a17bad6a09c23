/*
 * Shows a feed as a RecyclerView list in which a null entry stands for a loading row.
 * getItemViewType maps null to type 1 and any item to type 0, and onCreateViewHolder builds either
 * a plain loading holder or a feed holder whose three required children are checked up front.
 * Binding a feed row fills its title, a relative age such as "3 hrs ago", its image and a card
 * click routed through ClickDispatcher4 to the FeedHandler. The age view is hidden when the config
 * is loaded and its HIDE_TIME_FROM_FEED value is "1".
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.ui.binding.CourseCategoryBinding;
import app.ui.callback.FeedHandler;
import app.ui2.AppUtils;

import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.model.FeedDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FeedHandler listener;

    /**
     * Raw list shared by count, type and bind; entries must be FeedDataModel or null, since
     * onBindViewHolder casts every non-null entry.
     */
    public final ArrayList items = new ArrayList();

    public FeedAdapter(FeedHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows carry no data, so they are left as inflated.
        if (getItemViewType(position) == 1) {
            // Do nothing for loading view
        } else {
            FeedViewHolder viewHolder = (FeedViewHolder) holder;
            FeedDataModel item = (FeedDataModel) items.get(position);
            FeedHandler listener = this.listener;

            ((TextView) viewHolder.binding.feedTitle).setText(item.getTitle());

            TextView addedOnView = (TextView) viewHolder.binding.feedAddedOn;
            String addedOn = item.getAddedOn();
            // The timestamp is read as yyyy-MM-dd HH:mm:ss in the IST zone, with a new formatter
            // built on each bind.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("IST"));
            Date date;
            try {
                // A null or malformed addedOn lands in the catch, which leaves date null and the
                // age text empty.
                date = format.parse(addedOn);
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, date is null and the elapsed time is taken as zero.
                date = null;
            }
            // Elapsed time since the item was added, split into days, hours, minutes and seconds.
            long elapsed = date == null ? 0L : System.currentTimeMillis() - date.getTime();
            // Example: 90,061,000 ms gives 1 day; the 3,661,000 ms left give 1 hour; the 61,000 ms
            // left give 1 minute and 1 second.
            long days = elapsed / 86400000L;
            long dayRemainder = elapsed % 86400000L;
            long hours = dayRemainder / 3600000L;
            long hourRemainder = dayRemainder % 3600000L;
            long minutes = hourRemainder / 60000L;
            long seconds = hourRemainder % 60000L / 1000L;
            // Only the largest nonzero unit is shown, in singular form when it is exactly 1, so
            // the example above reads in days. When every unit is zero, as for under a second or a
            // date in the future, the text is empty.
            addedOnView.setText(days > 0L
                    ? days == 1L ? androidx.appcompat.widget.b_2.b(days, " day ago")
                    : androidx.appcompat.widget.b_2.b(days, " days ago")
                    : hours > 0L
                    ? hours == 1L ? androidx.appcompat.widget.b_2.b(hours, " hr ago")
                    : androidx.appcompat.widget.b_2.b(hours, " hrs ago")
                    : minutes > 0L
                    ? minutes == 1L ? androidx.appcompat.widget.b_2.b(minutes, " min ago")
                    : androidx.appcompat.widget.b_2.b(minutes, " mins ago")
                    : seconds > 0L
                    ? seconds == 1L ? androidx.appcompat.widget.b_2.b(seconds, " sec ago")
                    : androidx.appcompat.widget.b_2.b(seconds, " secs ago") : "");

            // The row's own context is used for the image load.
            Context context = viewHolder.binding.getRoot().getContext();
            AppUtils.loadImage(context, (ImageView) viewHolder.binding.feedImage, item.getImageUrl());

            ((CardView) viewHolder.binding.feedCard).setOnClickListener(new ClickDispatcher4(listener, item, 14));

            ((TextView) viewHolder.binding.feedAddedOn).setVisibility(ViewFinder.isConfigLoaded()
                    && Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getHIDE_TIME_FROM_FEED()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a feed row; any other type gets the loading layout.
        if (viewType == 0) {
            View view = android.support.v4.media.a_2.c(parent, R.layout.feed_item, parent, false);
            // missingId follows the lookups in the order feedAddedOn, feedImage, feedTitle, so
            // when one returns null the exception names that view.
            int missingId = R.id.feedAddedOn;
            TextView addedOn = (TextView) ViewFinder.findChildViewById(view, R.id.feedAddedOn);
            if (addedOn != null) {
                missingId = R.id.feedImage;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.feedImage);
                if (image != null) {
                    missingId = R.id.feedTitle;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.feedTitle);
                    if (title != null) {
                        // The layout root must be a CardView; it serves as both the binding root
                        // and the clickable card.
                        CardView card = (CardView) view;
                        CourseCategoryBinding binding = new CourseCategoryBinding(card, addedOn, image, title, card, 3);
                        return new FeedViewHolder(binding);
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            View view = android.support.v4.media.a_2.c(parent, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if position is outside items; null entries give type 1.
        return items.get(position) == null ? 1 : 0;
    }

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {

        /**
         * Matches the type getItemViewType returns for non-null items.
         */
        public static final int FEED_VIEW_TYPE = 0;
        public final CourseCategoryBinding binding;

        public FeedViewHolder(CourseCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
