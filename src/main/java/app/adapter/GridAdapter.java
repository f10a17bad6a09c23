/*
 * Shows a grid of home tiles from a caller-supplied list of GridModel, each with a name, an image
 * loaded by Glide and a grey card background. The holder builds its TabbedListBinding by hand,
 * looking up each child view and throwing if one is missing. A tap on a tile's card goes to a
 * listener object built with this adapter and the tile's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import app.ui.binding.TabbedListBinding;
import app.util.ViewFinder;
import com.tornevo.core.model.GridModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface GridClickListener {
        void onGridItemClick(int position);
    }

    public final Context context;
    public final GridClickListener listener;
    /**
     * Held by reference, not copied; changes the caller makes show only after the adapter is
     * notified.
     */
    public final List<GridModel> items;

    public GridAdapter(Context context, List<GridModel> items, GridClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_home_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns GridViewHolder, so this check passes for every row.
        if (holder instanceof GridViewHolder) {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            (((TextView) gridHolder.binding.viewpager)).setText(items.get(position).getName());
            com.bumptech.glide.Glide.with(gridHolder.itemView)
                    .load(items.get(position).getImage())
                    .into(((ImageView) gridHolder.binding.toolbar));

            (((CardView) gridHolder.binding.tabLayout)).setCardBackgroundColor(this.context.getResources().getColor(R.color.grey_5));

            (((CardView) gridHolder.binding.tabLayout)).setOnClickListener(new ClickDispatcher2(this, position, 3));
        }
    }

    public final static class GridViewHolder extends RecyclerView.ViewHolder {
        public final TabbedListBinding binding;

        public GridViewHolder(android.view.View view) {
            super(view);

            // id always holds the view id being looked up, so the exception below names the first
            // child that was not found.
            int id = R.id.home_layout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                id = com.razorpay.R.id.image;
                android.widget.ImageView imageView = (android.widget.ImageView) ViewFinder.findChildViewById(view, id);
                if (imageView != null) {
                    // The inflated root itself is the card; it is passed twice, as the binding's
                    // root and as its card field.
                    CardView cardView = (CardView) view;
                    id = com.razorpay.R.id.title;
                    android.widget.TextView title = (android.widget.TextView) ViewFinder.findChildViewById(view, id);
                    if (title != null) {
                        this.binding = new TabbedListBinding(cardView, linearLayout, imageView, cardView, title);
                        return;
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its resource name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
    }
}
