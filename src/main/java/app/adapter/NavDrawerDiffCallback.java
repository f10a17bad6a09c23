/*
 * Lets DiffUtil match navigation drawer entries across list updates: two entries count as the same
 * item when b4.b_2.a accepts their getType values, and as unchanged when it accepts the whole
 * models.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.NavDrawerModel;

public final class NavDrawerDiffCallback extends DiffUtil.ItemCallback<NavDrawerModel> {

    @Override
    public boolean areContentsTheSame(@NonNull NavDrawerModel oldItem, @NonNull NavDrawerModel newItem) {
        return b4.b_2.a(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull NavDrawerModel oldItem, @NonNull NavDrawerModel newItem) {
        return b4.b_2.a(oldItem.getType(), newItem.getType());
    }
}
