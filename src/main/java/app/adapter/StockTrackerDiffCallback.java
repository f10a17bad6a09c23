/*
 * Lets DiffUtil match stock tracker rows by title. It then uses the model's equals to decide
 * whether a matched row needs rebinding.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.StockTrackerDataModel;

import java.util.Objects;

/**
 * Stock tracker companies count as the same row, and as unchanged, when their titles match (the
 * model's equals).
 */
public final class StockTrackerDiffCallback extends DiffUtil.ItemCallback<StockTrackerDataModel> {
    @Override
    public boolean areItemsTheSame(StockTrackerDataModel oldItem, StockTrackerDataModel newItem) {
        // Objects.equals treats two null titles as one item. Two companies with the same title are
        // matched to each other as a single row.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public boolean areContentsTheSame(StockTrackerDataModel oldItem, StockTrackerDataModel newItem) {
        return oldItem.equals(newItem);
    }
}
