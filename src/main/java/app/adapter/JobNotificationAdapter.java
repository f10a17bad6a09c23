/*
 * Lists job notifications, with the row kind decided per position: an entry is bound to a
 * JobViewHolder and a null entry to a LoadingViewHolder. items is the only data source, read by
 * getItemViewType, onBindViewHolder and getItemCount. It is public and has no setter, so entries
 * are added to it in place. Each bound job row shows its title and gets two click listeners that
 * receive the adapter and the item.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.JobNotification;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.LayoutVariantHolder;
import app.listeners.ActionClickListener;
import app.util.ViewFinder;
import app.ui.binding.SliderItemBinding;

import java.util.ArrayList;

/**
 * Adapter for the job notifications list; a null entry shows a loading row.
 */
public final class JobNotificationAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * A raw list, so it can hold JobNotification entries and null loading markers alike.
     * onBindViewHolder casts the entries back to JobNotification.
     */
    public final ArrayList items = new ArrayList();

    public final int viewType;
    public final Activity activity;

    public JobNotificationAdapter(int viewType, Activity activity) {
        this.viewType = viewType;
        this.activity = activity;
    }

    // ═══════════════════════════════════════════════════════════
    // ViewHolders
    // ═══════════════════════════════════════════════════════════

    public static final class JobViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only when every required view is found; otherwise the constructor throws, so a
         * created holder always has it.
         */
        public final LayoutVariantHolder binding;

        public JobViewHolder(View view) {
            super(view);
            // Tracks the view being resolved so a missing one can be reported by name.
            int missingId = com.razorpay.R.id.icon;
            // Views are looked up one after another, each only if the previous one exists. The
            // first missing view ends the chain, and missingId then still holds its id.
            ImageView icon = (ImageView) ViewFinder.findView(view, com.razorpay.R.id.icon);
            if (icon != null) {
                missingId = R.id.info_button;
                LinearLayout infoButton = (LinearLayout) ViewFinder.findView(view, R.id.info_button);
                if (infoButton != null) {
                    // The row's root view is cast to LinearLayout and passed to the binding twice:
                    // as the root and again in the fourth slot.
                    LinearLayout root = (LinearLayout) view;
                    missingId = R.id.name;
                    TextView name = (TextView) ViewFinder.findView(view, R.id.name);
                    if (name != null) {
                        missingId = R.id.share;
                        ImageButton share = (ImageButton) ViewFinder.findView(view, R.id.share);
                        if (share != null) {
                            missingId = R.id.share_layout;
                            LinearLayout shareLayout = (LinearLayout) ViewFinder.findView(view, R.id.share_layout);
                            if (shareLayout != null) {
                                missingId = R.id.share_tv;
                                TextView shareTv = (TextView) ViewFinder.findView(view, R.id.share_tv);
                                if (shareTv != null) {
                                    missingId = R.id.study_item_view_Btn;
                                    TextView studyItemViewBtn = (TextView) ViewFinder.findView(view, R.id.study_item_view_Btn);
                                    if (studyItemViewBtn != null) {
                                        binding = new LayoutVariantHolder(
                                                root,
                                                icon,
                                                infoButton,
                                                root,
                                                name,
                                                share,
                                                shareLayout,
                                                shareTv,
                                                studyItemViewBtn
                                        );
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if the share button is
            // absent, missingId is R.id.share and the exception names that resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            // The binding result is discarded, so this holder keeps no view references.
            SliderItemBinding.bind(view);
        }
    }

    // ═══════════════════════════════════════════════════════════
    // Adapter lifecycle
    // ═══════════════════════════════════════════════════════════

    @Override
    public int getItemViewType(int position) {
        // For example, items [job, job, null] gives view types 0, 0 and 1.
        return items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than VIEW_TYPE_ITEM gets the loading layout.
        if (type == VIEW_TYPE_ITEM) {
            View v = android.support.v4.media.a_2.c(parent, R.layout.notes_list_content, parent, false);
            return new JobViewHolder(v);
        } else {
            View v = android.support.v4.media.a_2.c(parent, R.layout.recycler_item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {

        // Loading rows fall through with nothing to bind.
        if (holder instanceof JobViewHolder jobHolder) {

            JobNotification item =
                    (JobNotification) items.get(position);

            jobHolder.binding.titleText
                    .setText(item.getTitle());

            // This listener gets the adapter, the item, the holder and action code 11. It is
            // recreated on each bind, so it always refers to the item currently in the row.
            jobHolder.binding.controlView.setOnClickListener(
                    new ActionClickListener(this, item, jobHolder, 11)
            );

            ((LinearLayout) jobHolder.binding.contentLayout)
                    .setOnClickListener(
                            new com.amplifyframework.devmenu.b_2(this, item, 18));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
