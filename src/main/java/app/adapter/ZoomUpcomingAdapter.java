/*
 * Lists upcoming ZoomRecordModel sessions, each with a title, a "live at" time line and a
 * thumbnail. The constructor casts the host Activity to ZoomRecordingView, so that Activity must
 * implement it. Rows are inflated from element_zoom_upcoming into an ItemCardBinding and bound
 * without click listeners.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemCardBinding;
import app.ui.callback.ZoomRecordingView;
import com.tornevo.core.model.ZoomRecordModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.List;

public final class ZoomUpcomingAdapter extends RecyclerView.Adapter {
    public List<ZoomRecordModel> items;
    public ZoomRecordingView listener;
    public Activity activity;

    public ZoomUpcomingAdapter(Activity activity, List<ZoomRecordModel> items){
        this.items = items;
        this.activity = activity;
        this.listener = (ZoomRecordingView) activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZoomViewHolder viewHolder = (ZoomViewHolder) holder;
        // The second text is the live_at string, a space, then the raw datetime; e.g. if live_at
        // were "Live at" and datetime "10:30", it reads "Live at 10:30".
        ZoomRecordModel model = items.get(position);
        ((TextView) viewHolder.binding.contentView).setText(model.getTitle());
        ((TextView) viewHolder.binding.footerView).setText(activity.getResources().getString(R.string.live_at) + " " + model.getDatetime());
        AppUtils.loadImage(activity, (ImageView) viewHolder.binding.progressView, model.getThumbnail());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_zoom_upcoming, parent, false);
        // missingId advances before each lookup (icon, then title, then upcoming_text) so the
        // exception names the first view that is absent.
        int missingId = com.razorpay.R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.icon);
        if (icon != null) {
            // The root must be a LinearLayout and is passed twice to ItemCardBinding.
            LinearLayout layout = (LinearLayout) view;
            missingId = com.razorpay.R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
            if (title != null) {
                missingId = R.id.upcoming_text;
                TextView upcomingText = (TextView) ViewFinder.findChildViewById(view, R.id.upcoming_text);
                if (upcomingText != null) {
                    ItemCardBinding binding = new ItemCardBinding(layout, icon, layout, title, upcomingText, 3);
                    return new ZoomViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ZoomViewHolder extends RecyclerView.ViewHolder {
        public ItemCardBinding binding;
        public ZoomViewHolder(ItemCardBinding binding){
            // getLinearLayout() supplies the row's item view.
            super(binding.getLinearLayout());
            this.binding = binding;
        }
    }
}
