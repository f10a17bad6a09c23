/*
 * Shows downloads as RecyclerView rows with a name, status text, progress, speed, size and an
 * action that depends on the download's state. allDownloads holds every item known to the adapter.
 * visibleDownloads holds the rows actually shown: either all items, or the completed ones whose
 * name matches a search. upsertDownload adds or replaces an item by id. onDownloadUpdated first
 * copies allDownloads back into visibleDownloads, then updates or removes the matching row.
 * filterDownloads rebuilds the visible list. Each bind looks up the item's NewDownloadModel by URL
 * through downloadRepository and binds nothing when none is found.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.listeners.DialogClickListener;
import app.ui.binding.FormBinding2;
import app.ui.callback.DownloadListener2;
import app.ui.callback.DownloadView;
import app.ui2.AppUtils;

import com.tornevo.core.model.NewDownloadModel;
import com.starwebindia.shubhamclassesapp.R;

import app.downloader.Download;
import app.downloader.DownloadState;
import formatting.Checks;
import app.logging.Logger2;
import app.util.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    /**
     * Row source for getItemCount and onBindViewHolder; every position passed to a notify call
     * indexes into this list.
     */
    public final ArrayList<DownloadItem> visibleDownloads = new ArrayList<>();
    public ArrayList<DownloadItem> completedDownloads = new ArrayList<>();
    /**
     * Master list. Its items are shared by reference with visibleDownloads, so changing an item's
     * fields changes what both lists hold.
     */
    public ArrayList<DownloadItem> allDownloads = new ArrayList<>();
    public final DownloadListener2 downloader;
    public final DownloadView downloadRepository;
    public final Activity activity;

    /**
     * Both lists start empty; rows appear only through upsertDownload.
     */
    public DownloadAdapter(Activity activity, DownloadListener2 downloader, DownloadView downloadRepository) {
        this.downloader = downloader;
        this.downloadRepository = downloadRepository;
        this.activity = activity;
    }

    /**
     * Adds or updates an item by download id. A new item is appended to both lists and announced
     * at its visible position; for example, with 3 visible rows it is inserted at position 3. An
     * existing item gets the new Download and is redrawn only when it is currently visible (index
     * >= 0), since a filtered-out item has no row.
     */
    public final void upsertDownload(Download download) {
        boolean found = false;
        DownloadItem downloadItem = null;
        int index = -1;

        for (int i = 0; i < allDownloads.size(); i++) {
            DownloadItem item = allDownloads.get(i);
            if (item.id == download.getId()) {
                found = true;
                downloadItem = item;
                // indexOf relies on DownloadItem.equals, which compares ids, so it finds the row
                // for the same download even if it is a different object.
                index = visibleDownloads.indexOf(item);
                break;
            }
        }

        if (!found) {
            DownloadItem newItem = new DownloadItem();
            newItem.id = download.getId();
            newItem.download = download;
            visibleDownloads.add(newItem);
            allDownloads.add(newItem);
            notifyItemInserted(visibleDownloads.size() - 1);
        } else {
            downloadItem.download = download;
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * An empty expiration, "0" or "0000-00-00" means no expiry. Otherwise the yyyy-MM-dd value is
     * extended to 23:59:59 in the fixed +05:30 zone and parsed. The item therefore stays valid
     * through its whole last day and counts as expired once the current time passes that instant.
     */
    public final boolean isExpired(NewDownloadModel downloadModel) {
        boolean isExpired = false;
        if (!AppUtils.isStringEmpty(downloadModel.getExpiration()) && !downloadModel.getExpiration().equals("0") && !downloadModel.getExpiration().equals("0000-00-00")) {
            long expirationMillis = AppUtils.parseDateMillis(downloadModel.getExpiration() + " 23:59:59 +05:30", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z"));
            Logger2.log("PDF - %s | Remaining : %s", downloadModel.getName(), TimeUnit.MILLISECONDS.toHours(expirationMillis));
            if (System.currentTimeMillis() > expirationMillis) {
                isExpired = true;
            }
        }
        return isExpired;
    }

    /**
     * An empty query restores every item. Otherwise an item is kept only if it has a model, its
     * name contains the query ignoring case, and its state is COMPLETED, so pending or failed
     * downloads never appear in a search. The repository is then given the visible count, and the
     * whole list is redrawn because rows may have moved.
     */
    public final void filterDownloads(String query) {
        visibleDownloads.clear();
        if (query.isEmpty()) {
            visibleDownloads.addAll(allDownloads);
        } else {
            // Cleared first, so results from a previous query do not pile up.
            completedDownloads.clear();
            for (int i = 0; i < allDownloads.size(); i++) {
                // Downloads whose URL maps to no model are skipped.
                NewDownloadModel downloadModel = downloadRepository.findDownload(allDownloads.get(i).download.getUrl());
                if (downloadModel != null && downloadModel.getName().toLowerCase().contains(query.toLowerCase()) && (allDownloads.get(i)).download.getState() == DownloadState.COMPLETED) {
                    Logger2.log("allDownloads : " + allDownloads.get(i).toString());
                    completedDownloads.add(allDownloads.get(i));
                }
            }
            visibleDownloads.addAll(completedDownloads);
        }
        downloadRepository.setDownloadProgress(visibleDownloads.size());
        notifyDataSetChanged();
    }

    /**
     * Runs for each download event. It first resets visibleDownloads to all items, which drops any
     * active search filter, and redraws everything only if that changed the row count. It then
     * finds the row with the download's id. REMOVED or DELETED removes the row from both lists and
     * updates the count; any other state stores the new Download, speed and size and redraws that
     * row. An unknown id changes nothing further.
     */
    public final void onDownloadUpdated(Download download, long speed, long size) {
        downloadRepository.onDownloadStart();
        int previousSize = visibleDownloads.size();
        visibleDownloads.clear();
        visibleDownloads.addAll(allDownloads);
        if (previousSize != visibleDownloads.size()) {
            notifyDataSetChanged();
        }
        for (int i = 0; i < visibleDownloads.size(); i++) {
            DownloadItem item = visibleDownloads.get(i);
            if (item.id == download.getId()) {
                switch (download.getState()) {
                    case REMOVED:
                    case DELETED:
                        // Index i is also valid for allDownloads, because visibleDownloads was
                        // just copied from it in the same order.
                        visibleDownloads.remove(i);
                        allDownloads.remove(i);
                        notifyItemRemoved(i);
                        downloadRepository.setDownloadProgress(visibleDownloads.size());
                        break;
                    default:
                        item.download = download;
                        item.speed = speed;
                        item.size = size;
                        notifyItemChanged(i);
                        break;
                }
                break;
            }
        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates element_new_download_pdf through android.support.v4.media.a_2.c with the attach
        // flag false; RecyclerView attaches rows itself.
        View view = android.support.v4.media.a_2.c(parent, R.layout.element_new_download_pdf, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        // Cleared first because holders are recycled. States with no action below, such as NONE or
        // REMOVED, then keep no listener from the row's previous item.
        holder.views.container.setOnClickListener(null);
        DownloadItem downloadItem = visibleDownloads.get(position);
        NewDownloadModel downloadModel = downloadRepository.findDownload(downloadItem.download.getUrl());

        // When no model matches the item's URL, no fields are set for this row.
        if (downloadModel != null) {
            DownloadState state = downloadItem.download.getState();
            Context context = holder.views.getRoot().getContext();
            ((TextView) holder.views.hintView).setText(downloadModel.getName());

            TextView status = (TextView) holder.views.counterView;
            String statusString;
            // Maps the state to the status label; states not named here, such as ADDED or DELETED,
            // show "Unknown".
            switch (state) {
                case NONE:
                    statusString = "Not Queued";
                    break;
                case REMOVED:
                    statusString = "Removed";
                    break;
                case COMPLETED:
                    statusString = "Done";
                    break;
                case DOWNLOADING:
                    statusString = "Downloading";
                    break;
                case PAUSED:
                    statusString = "Paused";
                    break;
                case QUEUED:
                    statusString = "Waiting in Queue";
                    break;
                case FAILED:
                    statusString = "Error";
                    break;
                default:
                    statusString = "Unknown";
                    break;
            }
            status.setText(statusString);

            if (!AppUtils.isStringEmpty(downloadModel.getImageLink())) {
                AppUtils.loadImage(context, (ImageView) holder.views.icon, downloadModel.getImageLink());
            }

            int progress = downloadItem.download.getProgress();
            // -1 is treated as no progress yet, so the bar and text show 0. For example, progress
            // 42 sets the bar to 42 and formats R.string.percent_progress with 42.
            if (progress == -1) {
                progress = 0;
            }
            ((ProgressBar) holder.views.progressBar).setProgress(progress);
            holder.views.actionText.setText(context.getString(R.string.percent_progress, progress));

            // A speed of -1 (the DownloadItem default) and a size of 0 mean no value has been
            // reported yet, so those labels are blanked rather than formatted.
            if (downloadItem.speed == -1L) {
                ((TextView) holder.views.label).setText("");
            } else {
                ((TextView) holder.views.label).setText(Checks.formatSpeed(context, downloadItem.speed));
            }

            if (downloadItem.size == 0L) {
                ((TextView) holder.views.errorView).setText("");
            } else {
                ((TextView) holder.views.errorView).setText(Checks.formatSize(context, downloadItem.size));
            }

            // Sets icon dimming, footer visibility, button text and click action by state. ADDED
            // offers download, QUEUED and DOWNLOADING offer pause, PAUSED offers resume, and
            // FAILED offers retry. COMPLETED shows the icon fully opaque, shows the view text and
            // hides the footer.
            switch (state) {
                case ADDED:
                    ((ImageView) holder.views.icon).setAlpha(0.5f);
                    holder.views.footer.setVisibility(0);
                    holder.views.titleView.setText(R.string.download);
                    holder.views.container.setOnClickListener(new ClickDispatcher4(this, downloadItem, 28));
                    break;
                case QUEUED:
                case DOWNLOADING:
                    ((ImageView) holder.views.icon).setAlpha(0.5f);
                    holder.views.footer.setVisibility(0);
                    holder.views.titleView.setText(R.string.pause);
                    holder.views.container.setOnClickListener(new DialogClickListener(this, downloadItem, 25));
                    break;
                case PAUSED:
                    ((ImageView) holder.views.icon).setAlpha(0.5f);
                    holder.views.footer.setVisibility(0);
                    holder.views.titleView.setText(R.string.resume);
                    holder.views.container.setOnClickListener(new ClickDispatcher6(this, downloadItem, 22));
                    break;
                case COMPLETED:
                    ((TextView) holder.views.hintView).setMinLines(2);
                    ((ImageView) holder.views.icon).setAlpha(1.0f);
                    holder.views.titleView.setText(R.string.view_pdf);

                    // An expired completed item keeps its click listener, but its button text
                    // switches to buy_now and the subtitle view is shown.
                    if (isExpired(downloadModel)) {
                        holder.views.titleView.setText(AppUtils.getString(R.string.buy_now));
                        ((TextView) holder.views.subtitleView).setVisibility(0);
                    }

                    // A completed download under 1024 bytes shows the error_downloading message as
                    // a short toast (duration 0 is Toast.LENGTH_SHORT). It also posts a follow-up
                    // for this item one second later, on a Handler bound to the current thread's
                    // looper. Because this runs on every bind, each rebind of such a row repeats
                    // both.
                    if (downloadItem.download.getDownloadedBytes() < 1024) {
                        Activity activity = this.activity;
                        Toast.makeText(activity, activity.getResources().getString(R.string.error_downloading), 0).show();
                        new Handler().postDelayed(new androidx.lifecycle.c_2(this, downloadItem, 2), 1000L);
                    }

                    // showDownloadOption is called only for items whose encryption field is "0",
                    // and like the check above it runs on every bind of a completed row.
                    if ("0".equals(downloadModel.getEncryption())) {
                        downloadRepository.showDownloadOption(downloadItem.download);
                    }

                    // Unlike the other states, this listener receives the model, holder and
                    // context rather than the DownloadItem.
                    holder.views.container.setOnClickListener(new StudyItemClickListener(this, downloadModel, holder, context, 1));
                    holder.views.footer.setVisibility(8);
                    break;
                case FAILED:
                    ((ImageView) holder.views.icon).setAlpha(0.5f);
                    holder.views.footer.setVisibility(0);
                    holder.views.titleView.setText(com.amplifyframework.core.R.string.retry);
                    holder.views.container.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, downloadItem, 22));
                    break;
            }

            ((TextView) holder.views.helperView).setOnClickListener(new ActionClickListener4(this, downloadItem, context, 14));
        }
    }

    @Override
    public int getItemCount() {
        // Counts only visible rows, so a search changes the row count.
        return visibleDownloads.size();
    }
    
    /**
     * Mutable state for one download row. equals and hashCode use only id, so lookups such as
     * indexOf keep working after the Download object is replaced.
     */
    public static final class DownloadItem {
        public int id;
        /**
         * -1 marks the speed as not yet reported; onBindViewHolder blanks the label for it.
         */
        public long speed = -1L;
        public long size = 0L;
        public Download download;
        
        @Override
        public final String toString() {
            // A null download gives an empty string, so logging an item before it is filled in
            // does not throw.
            return this.download == null ? "" : this.download.toString();
        }
        
        @Override
        public final boolean equals(Object other) {
            return other == this || (other instanceof DownloadItem && ((DownloadItem) other).id == this.id);
        }
        
        @Override
        public final int hashCode() {
            return this.id;
        }
    }
    
    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public FormBinding2 views;
        
        public DownloadViewHolder(View view) {
            super(view);
            // id is set to the next ID before each lookup, so the exception below names the first
            // missing view. The root must be a LinearLayout; it is passed to the binding twice.
            int id = R.id.action_button;
            View v1 = ViewFinder.findView(view, R.id.action_button);
            if (v1 != null) {
                id = com.razorpay.R.id.action_text;
                View v2 = ViewFinder.findView(view, com.razorpay.R.id.action_text);
                if (v2 != null) {
                    id = R.id.download_info_layout;
                    View v3 = ViewFinder.findView(view, R.id.download_info_layout);
                    if (v3 != null) {
                        id = R.id.download_speed;
                        View v4 = ViewFinder.findView(view, R.id.download_speed);
                        if (v4 != null) {
                            id = R.id.expired;
                            View v5 = ViewFinder.findView(view, R.id.expired);
                            if (v5 != null) {
                                id = com.razorpay.R.id.icon;
                                View v6 = ViewFinder.findView(view, com.razorpay.R.id.icon);
                                if (v6 != null) {
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    id = R.id.progress;
                                    View v7 = ViewFinder.findView(view, R.id.progress);
                                    if (v7 != null) {
                                        id = R.id.progress_bar;
                                        View v8 = ViewFinder.findView(view, R.id.progress_bar);
                                        if (v8 != null) {
                                            id = R.id.remaining_time;
                                            View v9 = ViewFinder.findView(view, R.id.remaining_time);
                                            if (v9 != null) {
                                                id = R.id.remove;
                                                View v10 = ViewFinder.findView(view, R.id.remove);
                                                if (v10 != null) {
                                                    id = R.id.status;
                                                    View v11 = ViewFinder.findView(view, R.id.status);
                                                    if (v11 != null) {
                                                        id = com.razorpay.R.id.title;
                                                        View v12 = ViewFinder.findView(view, com.razorpay.R.id.title);
                                                        if (v12 != null) {
                                                            this.views = new FormBinding2(linearLayout, (LinearLayout) v1, (TextView) v2, (LinearLayout) v3, (TextView) v4, (TextView) v5, (ImageView) v6, linearLayout, (TextView) v7, (ProgressBar) v8, (TextView) v9, (TextView) v10, (TextView) v11, (TextView) v12);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the last ID that was set gives the
            // resource name in the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
