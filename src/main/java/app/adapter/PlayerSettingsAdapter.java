/*
 * Shows a list of player setting options and marks the option at selectedIndex with a tick. All
 * rows share one layout and one view type, chosen at construction by hasHeader, so every row is
 * either a HeaderViewHolder or an ItemViewHolder. Both are bound the same way apart from the click
 * handler. Header rows use ActionClickListener with kind 5, and item rows use ClickDispatcher with
 * kind 2; each gets this adapter and the option text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class PlayerSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> items;
    /**
     * The position that gets the tick. A value outside 0 to size-1, such as -1, ticks no row.
     */
    public final int selectedIndex;
    public final boolean hasHeader;

    public final int headerViewType = 1;

    @Nullable public final PlayerSettingsAdapter.OptionListener optionListener;

    public PlayerSettingsAdapter(List<String> items, int selectedIndex, boolean hasHeader,
                                 @Nullable PlayerSettingsAdapter.OptionListener optionListener) {
        
        super();
        
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.hasHeader = hasHeader;
        this.optionListener = optionListener;
    }

    @Override
    public int getItemViewType(int v) {
        // Ignores the position: every row gets type 1 when hasHeader is true and type 0 otherwise.
        return this.hasHeader ? this.headerViewType : 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        
        if (holder instanceof PlayerSettingsAdapter.HeaderViewHolder) {
            
            String item = this.items.get(p);
            
            Integer selectedTick = R.drawable.ic_tick;
            
            // Non-selected rows have their image cleared because holders are recycled and could
            // still show a tick from an earlier position. The tick for the selected row is loaded
            // through Glide using the row's own context.
            if (this.selectedIndex == p) {
                
                Context context = ((HeaderViewHolder)holder).binding.n().getContext();
                
                Glide.with(context).load(selectedTick).into((ImageView)((HeaderViewHolder)holder).binding.c);
            } else {
                
                ((ImageView)((HeaderViewHolder)holder).binding.c).setImageDrawable(null);
            }

            ((TextView)((HeaderViewHolder)holder).binding.d).setText(item);
            ((HeaderViewHolder)holder).binding.n().setOnClickListener(new ActionClickListener(this, item, 5));
        } else {
            
            String item = this.items.get(p);
            
            Integer selectedTick = R.drawable.ic_tick;
            
            // This branch repeats the header logic so plain rows get the same tick and text. Only
            // the click listener differs.
            if (this.selectedIndex == p) {
                
                Context context = ((PlayerSettingsAdapter.ItemViewHolder)holder).binding.n().getContext();
                
                Glide.with(context).load(selectedTick).into((ImageView)((ItemViewHolder)holder).binding.c);
            } else {
                
                ((ImageView)((ItemViewHolder)holder).binding.c).setImageDrawable(null);
            }

            ((TextView)((PlayerSettingsAdapter.ItemViewHolder)holder).binding.d).setText(item);
            ((ItemViewHolder)holder).binding.n().setOnClickListener(new ClickDispatcher(this, item, 2));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both branches inflate player_settings_item_layout. Only the holder class differs, and
        // that class decides which click handler onBindViewHolder attaches.
        if (viewType == this.headerViewType) {
            holder = new PlayerSettingsAdapter.HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_settings_item_layout, parent, false));
        } else {
            holder = new PlayerSettingsAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_settings_item_layout, parent, false));
        }

        return holder;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final d0_2 binding;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.binding = d0_2.d(itemView);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final d0_2 binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            this.binding = d0_2.d(itemView);
        }
    }

    public interface OptionListener {
    }
}
