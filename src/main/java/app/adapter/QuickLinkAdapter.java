/*
 * Binds QuickLinkDataModel entries to quick_link_item cards that show a title and an image, with
 * separate click listeners for the card and its button. onCreateViewHolder checks that each
 * required child view exists before building a FolderItemBinding, and throws an exception naming
 * the first missing view. Items sit in a raw list that starts empty and is not changed by the
 * adapter itself.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FolderItemBinding;
import app.ui2.AppUtils;

import app.logging.Logger2;

import com.tornevo.core.model.QuickLinkDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.util.ViewFinder;

public final class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.QuickLinkViewHolder> {
    public QuickLinkListener listener;
    /**
     * Raw list; every element must be a QuickLinkDataModel, or binding throws ClassCastException.
     */
    public ArrayList items;

    public interface QuickLinkListener {

    }

    public static final class QuickLinkViewHolder extends RecyclerView.ViewHolder {
        public FolderItemBinding binding;

        public QuickLinkViewHolder(FolderItemBinding folderItemBinding) {
            super(folderItemBinding.getRootView());
            this.binding = folderItemBinding;
        }
    }

    public QuickLinkAdapter(QuickLinkListener quickLinkListener) {
        this.listener = quickLinkListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // When AppUtils.isListEmpty reports the list as empty, the adapter shows no rows.
        return AppUtils.isListEmpty(this.items) ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(QuickLinkViewHolder holder, int position) {
        QuickLinkDataModel item = (QuickLinkDataModel) this.items.get(position);
        Logger2.log("");
        holder.binding.textView.setText(item.getTitle());
        // The image context comes from the bound root view, since the adapter keeps none of its
        // own. Card taps and button taps then go to different listener classes with modes 3 and 6,
        // each given the adapter and the item.
        AppUtils.loadImage(holder.binding.getRootView().getContext(), (ImageView) holder.binding.imageView, item.getImage());
        ((CardView) holder.binding.container).setOnClickListener(new DispatchingClickListener2(this, item, 3));
        ((Button) holder.binding.secondaryView).setOnClickListener(new ActionClickListener(this, item, 6));
    }

    @Override
    public QuickLinkViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = android.support.v4.media.a_2.c(viewGroup, R.layout.quick_link_item, viewGroup, false);
        // id reported when a required child view is missing
        int missingId = R.id.home_layout;
        RelativeLayout homeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
        // Lookups run in the order home layout, image, title, button. missingId is advanced just
        // before each lookup, so the exception names the first view not found; for example, if the
        // title is absent, the message names the title id.
        if (homeLayout != null) {
            missingId = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                // The inflated root is itself the card and is passed to the binding twice, once as
                // the root and once as the container.
                CardView cardView = (CardView) view;
                missingId = com.razorpay.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    missingId = R.id.view;
                    Button button = (Button) ViewFinder.findChildViewById(view, R.id.view);
                    if (button != null) {
                        FolderItemBinding binding = new FolderItemBinding(cardView, homeLayout, image, cardView, title, button);
                        return new QuickLinkViewHolder(binding);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
