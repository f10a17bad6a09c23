/*
 * Lists upcoming live classes. Each row shows the title, a thumbnail, an alternating background
 * and the scheduled time, and gets a PDF button listener when a PDF link exists. Each holder
 * creates its binding once, so binding a row only sets values and listeners.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher6;
import app.listeners.DispatchingClickListener;
import app.ui.binding.ItemLiveClassesRowBinding;
import app.ui2.AppUtils;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class UpcomingLiveAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LiveVideoModel> items;

    public UpcomingLiveAdapter(Context context, List<LiveVideoModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new UpcomingLiveViewHolder(LayoutInflater.from(context).inflate(R.layout.upcomingmycourserow, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpcomingLiveViewHolder viewHolder = (UpcomingLiveViewHolder) holder;
        LiveVideoModel item = items.get(position);

        ((TextView) viewHolder.binding.titleText).setText(item.getTitle());

        // A stored thumbnail is used when present; without one, the image is taken from the
        // video's file link.
        if (!AppUtils.isNullOrEmpty(item.getThumbnail()))
            AppUtils.loadImage(context, (ImageView) viewHolder.binding.thumbnailImage, item.getThumbnail());
        else
            AppUtils.loadVideoThumbnail(context, (ImageView) viewHolder.binding.thumbnailImage, item.getFileLink());

        // Positions are never negative, so the remainder is 0 or 1. Even rows get the lighter
        // shade and odd rows the slightly darker one; for example, position 3 gives 1.
        switch (position % 2) {
            case 0:
                ((LinearLayout) viewHolder.binding.rowLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
                break;
            case 1:
                ((LinearLayout) viewHolder.binding.rowLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
                break;
            default:
                break;
        }

        // The text is the localized prefix, a space, then the date text exactly as the model holds
        // it.
        viewHolder.binding.timeText.setText(context.getResources().getString(R.string.live_at) + " " + item.getDateAndTime());
        viewHolder.binding.itemLayout.setVisibility(View.VISIBLE);
        ((LinearLayout) viewHolder.binding.itemLayout).setOnClickListener(new DispatchingClickListener(this, 16));

        // A link counts as present only when it is non-null, not "0" and not empty. The null test
        // comes first so the later calls never run on null. Only then does the button get a
        // listener carrying this item.
        if(item.getPdfLink() != null && !"0".equals(item.getPdfLink()) && !item.getPdfLink().isEmpty()) {
            viewHolder.binding.pdfButton.setVisibility(View.INVISIBLE);
            viewHolder.binding.pdfButton.setOnClickListener(new ClickDispatcher6(this, item, 20));
        } else {
            viewHolder.binding.pdfButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is static, so it holds no adapter reference, only the row binding.
     */
    public static final class UpcomingLiveViewHolder extends RecyclerView.ViewHolder {
        public ItemLiveClassesRowBinding binding;

        public UpcomingLiveViewHolder(View view) {
            super(view);
            this.binding = ItemLiveClassesRowBinding.bind(view);
        }
    }
}
