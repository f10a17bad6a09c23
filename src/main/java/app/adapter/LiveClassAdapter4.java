/*
 * Shows FreeClassModel classes in two row layouts, chosen per item by getLive_status(). A status
 * of "1" gets the live row (view type 0), and anything else gets the upcoming row (type 1).
 * Binding then tells the rows apart by holder class. Both rows stripe backgrounds by position
 * parity and load the thumbnail, or one taken from the file link when none is set. Live rows also
 * wire click dispatchers for the action view, the whole row and an optional PDF button.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.listeners.DispatchingClickListener;
import app.ui.binding.ItemLiveClassesRowBinding;
import app.ui.binding.LayoutVariantHolder;
import app.ui.callback.ClassItemListener;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.FreeClassModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class LiveClassAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The caller's list itself, read for every count, view type and bind.
     */
    public List<FreeClassModel> classes;
    public ClassItemListener classListener;

    public LiveClassAdapter4(Activity activity, List<FreeClassModel> classes, ClassItemListener classListener) {
        this.activity = activity;
        this.classes = classes;
        this.classListener = classListener;
    }

    /**
     * Holder for upcoming classes; the generated binding does the view lookups.
     */
    public static final class UpcomingRowViewHolder extends RecyclerView.ViewHolder {
        public final ItemLiveClassesRowBinding binding;

        public UpcomingRowViewHolder(View itemView) {
            super(itemView);
            binding = ItemLiveClassesRowBinding.bind(itemView);
        }
    }

    /**
     * Holder for live classes. It builds its LayoutVariantHolder by hand from seven child views
     * plus the root.
     */
    public static final class LiveRowViewHolder extends RecyclerView.ViewHolder {
        public final LayoutVariantHolder binding;

        public LiveRowViewHolder(View itemView) {
            super(itemView);
            // Looks up each required view; the id of the first missing one is reported.
            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.icon);
            if (icon != null) {
                id = R.id.viewpdfbutton;
                TextView viewPdfButton = (TextView) ViewFinder.findChildViewById(itemView, R.id.viewpdfbutton);
                if (viewPdfButton != null) {
                    // The root is cast to LinearLayout and passed twice. A root of another type
                    // throws ClassCastException rather than the missing-view error.
                    LinearLayout rootLayout = (LinearLayout) itemView;
                    id = R.id.youtube_watch_btn;
                    TextView watchButton = (TextView) ViewFinder.findChildViewById(itemView, R.id.youtube_watch_btn);
                    if (watchButton != null) {
                        id = R.id.youtubelive_play_image;
                        ImageView playImage = (ImageView) ViewFinder.findChildViewById(itemView, R.id.youtubelive_play_image);
                        if (playImage != null) {
                            id = R.id.youtubelive_title;
                            TextView title = (TextView) ViewFinder.findChildViewById(itemView, R.id.youtubelive_title);
                            if (title != null) {
                                id = R.id.youtubelive_watch_layout;
                                LinearLayout watchLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.youtubelive_watch_layout);
                                if (watchLayout != null) {
                                    id = R.id.youtubeliverow_liveText;
                                    TextView liveText = (TextView) ViewFinder.findChildViewById(itemView, R.id.youtubeliverow_liveText);
                                    if (liveText != null) {
                                        binding = new LayoutVariantHolder(rootLayout, icon, viewPdfButton, rootLayout, watchButton, playImage, title, watchLayout, liveText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id always holds the last id looked up, so the message names the view that came back
            // null. For example, if the icon and PDF button are found, it names youtube_watch_btn.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 0 comes from getItemViewType for a live class; every other value gets the upcoming
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.youtubeliverow, viewGroup, false);
            return new LiveRowViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.upcomingmycourserow, viewGroup, false);
            return new UpcomingRowViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FreeClassModel freeClassModel = classes.get(position);

        // The branch follows the holder's class, not a fresh read of the live status.
        if (holder instanceof LiveRowViewHolder) {
            LiveRowViewHolder viewHolder = (LiveRowViewHolder) holder;
            ((TextView) viewHolder.binding.footerView).setText(freeClassModel.getTitle());

            // Even positions get #FCFCFC and odd ones #F5F5F5. Position 3, for example, gets
            // #F5F5F5, and because each bind sets the colour, recycled rows restripe.
            switch (position % 2) {
                case 0:
                    viewHolder.binding.contentLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    viewHolder.binding.contentLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
            }

           // A null or empty thumbnail falls back to one loaded from the file link.
           if (!AppUtils.isNullOrEmpty(freeClassModel.getThumbnail())) {
               AppUtils.loadImage(viewHolder.binding.getRoot().getContext(), (ImageView) viewHolder.binding.iconView, freeClassModel.getThumbnail());
            } else {
               AppUtils.loadLinkThumbnail(viewHolder.binding.getRoot().getContext(), (ImageView) viewHolder.binding.iconView, freeClassModel.getFile_link());
            }

            // Both views are set visible on every bind, so nothing earlier hides them for good.
            viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.binding.actionView.setVisibility(View.VISIBLE);
            // The action view passes this adapter and the class to ClickDispatcher4, while a row
            // tap passes the holder itself to DispatchingClickListener.
            viewHolder.binding.actionView.setOnClickListener(new ClickDispatcher4(this, freeClassModel, 19));
            viewHolder.binding.contentLayout.setOnClickListener(new DispatchingClickListener(viewHolder, 14));
            // The PDF button is wired only for a non-empty link that is not "0"; otherwise it is
            // hidden. Each bind sets its visibility again, so recycled rows never keep the wrong one.
            if (freeClassModel.getPdf_link() != null && !freeClassModel.getPdf_link().equalsIgnoreCase("0") && !freeClassModel.getPdf_link().isEmpty()) {
                viewHolder.binding.titleText.setVisibility(View.VISIBLE);
                viewHolder.binding.titleText.setOnClickListener(new ClickDispatcher6(this, freeClassModel, 15));

            } else {
                viewHolder.binding.titleText.setVisibility(View.GONE);
            }
        } else {
            // Any holder that is not a live row is treated as an upcoming row.
            UpcomingRowViewHolder viewHolder = (UpcomingRowViewHolder) holder;
            ((TextView) viewHolder.binding.title).setText(freeClassModel.getTitle());

            switch (position % 2) {
                case 0:
                    viewHolder.binding.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    viewHolder.binding.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
            }
           if (!AppUtils.isNullOrEmpty(freeClassModel.getThumbnail())) {
               AppUtils.loadImage(viewHolder.binding.getRoot().getContext(), (ImageView) viewHolder.binding.thumbnail, freeClassModel.getThumbnail());
            } else {
               AppUtils.loadLinkThumbnail(viewHolder.binding.getRoot().getContext(), (ImageView) viewHolder.binding.thumbnail, freeClassModel.getFile_link());
            }

            // Joins the localized live-on prefix and the class's date string with one space; a
            // null date prints as "null".
            viewHolder.binding.liveOnText.setText(String.format("%s %s", activity.getResources().getString(R.string.live_on), freeClassModel.getDate_and_time()));
            // extraView is hidden on every bind of an upcoming row.
            viewHolder.binding.extraView.setVisibility(View.GONE);
        }
    }
          @Override
    public int getItemCount() {
        return classes.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The status is compared by calling equals on it, so a null status throws
        // NullPointerException while the layout is being chosen.
        FreeClassModel classModel = classes.get(position);
        if (classModel.getLive_status().equals("1")) {
            return 0;
        } else {
            return 1;
        }
    }
}
