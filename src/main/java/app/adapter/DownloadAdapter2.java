/*
 * Keeps the rows of a download list in a RecyclerView in step with download events and binds each
 * row to its stored model. allItems holds every known download, while displayedItems is what the
 * RecyclerView counts and binds; it is either a copy of allItems or the completed items that match
 * a search. upsertDownload adds or refreshes an item, onDownloadProgress resets the view to all
 * items and then updates or drops the matching row, and filterDownloads narrows the view.
 * onBindViewHolder looks up each row's model through the presenter by URL, then sets the labels,
 * the action button and its listener from the download state.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.async.DispatchRunnable;
import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.listeners.DialogClickListener;
import app.ui.binding.DownloadItemBinding;
import app.ui.callback.DownloadListener2;
import app.ui.callback.DownloadView;
import app.ui2.AppUtils;
import com.tornevo.core.model.NewDownloadModel;
import com.starwebindia.shubhamclassesapp.R;
import app.downloader.Download;
import app.downloader.DownloadState;
import formatting.DownloadFormatter;
import app.logging.Logger2;
import app.util.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class DownloadAdapter2 extends RecyclerView.Adapter {

    public final DownloadListener2 listener;

    public final DownloadView presenter;
    public final Activity activity;
    /**
     * What the RecyclerView shows: getItemCount and onBindViewHolder both read this list, so every
     * notify call in this class uses positions in it.
     */
    public ArrayList<DownloadItem> displayedItems = new ArrayList<>();
    /**
     * Scratch list that filterDownloads rebuilds on each non-empty query; it holds the same
     * DownloadItem objects as allItems.
     */
    public ArrayList<DownloadItem> filteredItems = new ArrayList<>();
    /**
     * Every download this adapter knows of, whether filtered out or not; items are shared by
     * reference with the other two lists, so updating one item changes what each list sees.
     */
    public ArrayList<DownloadItem> allItems = new ArrayList<>();
    public DownloadAdapter2(Activity activity, DownloadListener2 l, DownloadView p) {
        this.listener = l;
        this.presenter = p;
        this.activity = activity;
    }


    /**
     * Called for each progress event with the remaining time and speed. It first tells the
     * presenter a download started, then discards any active filter by copying allItems into
     * displayedItems and redrawing everything. Only the first item with the download's id is
     * touched, and an unknown id changes nothing beyond that reset.
     */
    public void onDownloadProgress(Download download, long remainingMillis, long downloadedBytesPerSecond) {

        presenter.onDownloadStart();
        this.displayedItems.clear();
        this.displayedItems.addAll(allItems);
        notifyDataSetChanged();

        // Because displayedItems was just refilled from allItems, index i points at the same item
        // in both lists, which is why the removal below can use i for each list.
        for (int i = 0; i < displayedItems.size(); i++){
            final DownloadItem item = displayedItems.get(i);

            if (item.id == download.getId()){
                switch (download.getState())
                {
                    case REMOVED:
                    case DELETED:
                        displayedItems.remove(i);
                        allItems.remove(i);
                        notifyItemRemoved(i);
                        // The presenter gets the row count after the removal; for example, 5 rows
                        // with one deleted reports 4.
                        presenter.setDownloadProgress(displayedItems.size());
                        break;
                    default:
                        // Other states store the new snapshot, remaining time and speed on the
                        // shared item and redraw only that row.
                        item.info = download;
                        item.remainingMillis = remainingMillis;
                        item.speed = downloadedBytesPerSecond;
                        notifyItemChanged(i);
                        break;
                }
                return;
            }
        }
    }

    /**
     * Inserts a row for a new download id or replaces the Download on the existing one. The search
     * covers allItems, so while a filter is active an item hidden by it is updated in place.
     */
    public void upsertDownload(Download download) {
        boolean found = false;
        int index = -1;

        for (int i = 0; i < allItems.size(); i++){
            final DownloadItem item = allItems.get(i);

            if (item.id == download.getId()){
                found = true;
                index = i;
                break;
            }
        }

        // New ids are appended to both lists even while a filter is active, so the new row appears
        // at the end of the current view. The inserted position is the last index: 3 displayed
        // rows become 4, and position 3 is notified.
        if (!found){
            DownloadItem item = new DownloadItem();
            item.id = download.getId();
            item.info = download;
            displayedItems.add(item);
            allItems.add(item);
            notifyItemInserted(displayedItems.size() - 1);
        }else{
            final DownloadItem downloadItem = allItems.get(index);
            downloadItem.info = download;
            // indexOf relies on DownloadItem.equals, which compares ids only; -1 means the item is
            // hidden by the filter, so no row is redrawn.
            int shown = displayedItems.indexOf(downloadItem);
            if (shown != -1)
                notifyItemChanged(shown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row inflates the download layout without attaching it to the parent;
        // DownloadViewHolder then resolves every child view or throws.
        return new DownloadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.element_new_download_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;

        // The listener is cleared first because holders are recycled. The early return below and
        // the REMOVED state set no new listener, so without this the button would keep the
        // previous row's action.
        holder.binding.actionButton.setOnClickListener(null);

        DownloadItem item = displayedItems.get(position);
        // The row's model comes from the presenter, keyed by the download URL; with no match,
        // nothing else on the holder is set for this position.
        final NewDownloadModel model = presenter.findDownload(item.info.getUrl());
        if (model == null) return;

        Logger2.log(model.toString());

        DownloadState state = item.info.getState();

        // States with no branch in the status text below, such as ADDED, show "Unknown".
        Context context = holder.binding.getRoot().getContext();
        ((TextView) holder.binding.title).setText(model.getName());
        ((TextView) holder.binding.status).setText(
                  state == DownloadState.COMPLETED   ? "Done"
                : state == DownloadState.FAILED      ? "Error"
                : state == DownloadState.PAUSED      ? "Paused"
                : state == DownloadState.DOWNLOADING ? "Downloading"
                : state == DownloadState.QUEUED      ? "Waiting in Queue"
                : state == DownloadState.REMOVED     ? "Removed"
                : state == DownloadState.NONE        ? "Not Queued"
                : "Unknown"
        );

        if(!AppUtils.isEmpty(model.getImageLink()))
        {
            // A link that contains "http" anywhere is loaded as remote; any other non-empty link
            // is loaded as a local path.
            if (model.getImageLink().contains("http")) {
                AppUtils.loadImage(context, holder.binding.icon, model.getImageLink());
            } else {
                AppUtils.loadLocalImage(context, holder.binding.icon, model.getImageLink());
            }
        }
        else
        {
            AppUtils.loadImage(context, holder.binding.icon, "");
        }

        int progress = item.info.getProgress();
        // A progress of -1 is shown as 0 on both the bar and the percent text.
        if (progress == -1)
            progress = 0;
        ((ProgressBar)holder.binding.progressBar).setProgress(progress);
        ((TextView) holder.binding.progress).setText(context.getString(R.string.percent_progress, progress));

        long remainingMillis = item.remainingMillis;
        // -1 is the starting remainingMillis of a DownloadItem that has had no progress event, so
        // new rows show no remaining time.
        if (remainingMillis == -1)
            ((TextView) holder.binding.remainingTime).setText("");
        else
            ((TextView) holder.binding.remainingTime).setText(DownloadFormatter.formatRemainingTime(context, remainingMillis));

        long downloadedBytesPerSecond = item.speed;
        // A speed of 0, which is also the starting value for a new item, leaves the speed text
        // blank.
        if (downloadedBytesPerSecond == 0)
            holder.binding.downloadSpeed.setText("");
        else
            holder.binding.downloadSpeed.setText(DownloadFormatter.formatSpeed(context, downloadedBytesPerSecond));

        // Each state sets the icon opacity, whether the progress details show, the action label
        // and its listener. Only COMPLETED hides the details and keeps the icon fully opaque.
        switch (state)
        {

            case COMPLETED:
                ((TextView) holder.binding.title).setMinLines(2);
                holder.binding.icon.setAlpha(1f);
                // The expiry check just below replaces this label with either buy_now or watch.
                holder.binding.actionText.setText(R.string.watch);
                // An encryption value of "0" makes the presenter offer its download option for
                // this file each time a completed row is bound.
                if ("0".equals(model.getEncryption())){
                    presenter.showDownloadOption(item.info);
                }

                // Expiry only changes the label and the expired badge; the listener set below is
                // the same in both cases.
                if(isExpired(model))
                {
                    holder.binding.actionText.setText(AppUtils.getString(R.string.buy_now));
                    holder.binding.expired.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.binding.actionText.setText(AppUtils.getString(R.string.watch));
                    holder.binding.expired.setVisibility(View.GONE);
                }
                // A completed file under 1 KB is treated as a failed download
                if (item.info.getDownloadedBytes() < 1024){
                    Toast.makeText(activity ,activity.getResources().getString(R.string.error_downloading), Toast.LENGTH_SHORT).show();
                    // A Handler built with no arguments posts to the looper of the thread that is
                    // binding, so the DispatchRunnable runs there about one second later with this
                    // item.
                    new Handler().postDelayed(new DispatchRunnable(this, item, 2), 1000);
                }

                // The stored entry: the download option above may have just marked its file encrypted.
                holder.binding.actionButton.setOnClickListener(new StudyItemClickListener(this, context, presenter.findDownload(item.info.getUrl()), holder, 2));

                holder.binding.downloadInfoLayout.setVisibility(View.GONE);
                break;
            // REMOVED changes nothing beyond the title, status, icon image, progress and speed set
            // above, and the action button is left with no listener.
            case REMOVED:
                break;
            case FAILED:
                holder.binding.icon.setAlpha(.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(com.amplifyframework.core.R.string.retry);
                holder.binding.actionButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 23));
                break;
            case PAUSED:
                holder.binding.icon.setAlpha(.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.resume);
                holder.binding.actionButton.setOnClickListener(new ClickDispatcher6(this, item, 23));
                break;
            case DOWNLOADING:
            // QUEUED shares the pause action with DOWNLOADING.
            case QUEUED:
                holder.binding.icon.setAlpha(.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.pause);
                holder.binding.actionButton.setOnClickListener(new DialogClickListener(this, item, 26));
                break;
            case ADDED:
                holder.binding.icon.setAlpha(.5f);
                holder.binding.downloadInfoLayout.setVisibility(View.VISIBLE);
                holder.binding.actionText.setText(R.string.download);
                holder.binding.actionButton.setOnClickListener(new ClickDispatcher4(this, item, 29));
                break;

        }

        // Every bound row gets a remove listener, including rows whose action button was left
        // without one.
        holder.binding.remove.setOnClickListener(new ActionClickListener4(this, item, context, 15));
    }

    /**
     * Returns true only when the expiration is present, is neither "0" nor "0000-00-00", and the
     * current time is past the parsed end of that day; any of those placeholder values counts as
     * not expired. The flag starts as true so the early return reports expiry, and it is set to
     * false on every other path.
     */
    public final boolean isExpired(NewDownloadModel model) {
        boolean expired = true;
        if (!AppUtils.isEmpty(model.getExpiration()) && !model.getExpiration().equals("0") && !model.getExpiration().equals("0000-00-00")) {
            // The expiry date lasts until the end of that day in IST
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            // A fixed time and offset are appended so the pattern above can parse a bare
            // yyyy-MM-dd value.
            long expiryMillis = AppUtils.parseTimeMillis(model.getExpiration() + " 23:59:59 +05:30", dateFormat);
            Logger2.log("Video - %s | Remaining : %s", model.getName(), TimeUnit.MILLISECONDS.toHours(expiryMillis));
            if (System.currentTimeMillis() > expiryMillis) {
                return expired;
            }
        }

        expired = false;
        return expired;
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    /**
     * An empty query restores every item. Otherwise, only items whose model name contains the
     * query, ignoring case, and whose state is COMPLETED are shown. For example, the query "Alg"
     * keeps a completed item named "Basic algebra" but drops the same name while it is still
     * downloading. The shown count goes to the presenter before the full redraw.
     */
    public void filterDownloads(String query) {
        displayedItems.clear();
        if (query.isEmpty()) {
            displayedItems.addAll(allItems);
        } else {
            filteredItems.clear();
            for (int i = 0; i < allItems.size(); i++) {
                // Items for which findDownload returns null are skipped.
                final NewDownloadModel model = presenter.findDownload(allItems.get(i).info.getUrl());
                if (model != null && model.getName().toLowerCase().contains(query.toLowerCase()) && allItems.get(i).info.getState() == DownloadState.COMPLETED) {
                    Logger2.log("allDownloads : "+allItems.get(i).toString());
                    filteredItems.add(allItems.get(i));
                }
            }
            displayedItems.addAll(filteredItems);
        }
        presenter.setDownloadProgress(displayedItems.size());
        notifyDataSetChanged();
    }
    /**
     * Finds each required child by id in a fixed order. id always holds the id of the current
     * lookup, so the exception names the first view that was not found.
     */
    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {

        public DownloadItemBinding binding;

        public DownloadViewHolder(View view) {
            super(view);

            int id = R.id.action_button;
            LinearLayout actionButton = (LinearLayout) ViewFinder.findChildView(view, R.id.action_button);
            if (actionButton != null){
                // Some ids resolve from a library's R class rather than the app's own.
                id = com.razorpay.R.id.action_text;
                TextView actionText = (TextView) ViewFinder.findChildView(view, com.razorpay.R.id.action_text);
                if (actionText != null){
                    id = R.id.download_info_layout;
                    LinearLayout downloadInfoLayout = (LinearLayout) ViewFinder.findChildView(view, R.id.download_info_layout);
                    if (downloadInfoLayout != null){
                        id = R.id.download_speed;
                        TextView downloadSpeed = (TextView) ViewFinder.findChildView(view, R.id.download_speed);
                        if (downloadSpeed != null) {
                            id = R.id.expired;
                            TextView expired = (TextView) ViewFinder.findChildView(view, R.id.expired);
                            if (expired != null){
                                id = com.razorpay.R.id.icon;
                                ImageView icon = (ImageView) ViewFinder.findChildView(view, com.razorpay.R.id.icon);
                                if (icon != null){
                                    // The item root itself must be a LinearLayout; the cast throws
                                    // for any other root type.
                                    LinearLayout itemRoot = (LinearLayout) view;
                                    id = R.id.progress;
                                    TextView progress = (TextView) ViewFinder.findChildView(view, R.id.progress);
                                    if (progress != null){
                                        id = R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(view, R.id.progress_bar);
                                        if (progressBar != null){
                                            id = R.id.remaining_time;
                                            TextView remainingTime = (TextView) ViewFinder.findChildView(view, R.id.remaining_time);
                                            if (remainingTime != null){
                                                id = R.id.remove;
                                                TextView remove = (TextView) ViewFinder.findChildView(view, R.id.remove);
                                                if (remove != null){
                                                    id = R.id.status;
                                                    TextView status = (TextView) ViewFinder.findChildView(view, R.id.status);
                                                    if (status != null){
                                                        id = com.razorpay.R.id.title;
                                                        TextView title = (TextView) ViewFinder.findChildView(view, com.razorpay.R.id.title);
                                                        if (title != null){
                                                            binding = new DownloadItemBinding(itemRoot, actionButton, actionText, downloadInfoLayout, downloadSpeed, expired, icon, progress, progressBar, remainingTime, remove, status, title);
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

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * Row state keyed by download id: info is the latest Download snapshot, and remainingMillis
     * and speed hold the last progress values. These start at -1 and 0, which bind as blank text.
     */
    public static final class DownloadItem {
        public int id;
        public Download info;
        public long remainingMillis = -1;
        public long speed = 0;

        @Override
        public String toString() {
            if (info == null) return "";
            return info.toString();
        }

        /**
         * Equality and hash use only the id, so two items for the same download match in indexOf
         * and in hashed collections whatever their progress.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (obj instanceof DownloadItem)
                return ((DownloadItem) obj).id == id;
            return false;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

}
