/*
 * Shows one row per Telegram group, with its name. Each row's tap goes to a ClickDispatcher2 built
 * with this adapter, the row position and the code 10. Listeners implement OnItemClickListener,
 * whose default onGroupClick forwards to onItemClick, so only onItemClick has to be supplied.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

import app.listeners.ClickDispatcher2;

/**
 * Telegram groups, one row each; a tapped row goes to the listener, which opens the group's link.
 */
public final class TelegramGroupAdapter extends RecyclerView.Adapter<TelegramGroupAdapter.GroupViewHolder> {

    /** Hears a tapped group (as onGroupClick, which hands it to onItemClick). */
    public interface OnItemClickListener {
        void onItemClick(TelegramModel model);

        /**
         * An implementer may override this. If it does, a group tap through onGroupClick no longer
         * reaches onItemClick unless the override calls it.
         */
        default void onGroupClick(TelegramModel model) {
            onItemClick(model);
        }
    }

    public final Context context;
    /**
     * Held by reference and indexed by position at bind time. The owner must notify the adapter
     * after changing it.
     */
    public final List<TelegramModel> models;
    public final OnItemClickListener listener;

    public TelegramGroupAdapter(Context context, List<TelegramModel> models, OnItemClickListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public GroupViewHolder(View view) {
            super(view);
            // Left null if the layout has no j30_group_name, and onBindViewHolder then throws when
            // it sets the text.
            name = view.findViewById(R.id.j30_group_name);
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.j30_item_telegram_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.name.setText(models.get(position).getGroup_name());
        // The bind position is captured, not the model, so the tap is tied to the index the row
        // had when it was bound.
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, position, 10));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
