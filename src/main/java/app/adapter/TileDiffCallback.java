/*
 * Tells DiffUtil how to compare Tile items: two items are the same item when their types are
 * equal, and unchanged when the tiles are equal as a whole.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.Tile;

import kotlin.jvm.internal.Intrinsics;

public final class TileDiffCallback extends DiffUtil.ItemCallback {
    // Whole tiles are compared for equality.
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Tile old = (Tile) oldItem;
        Tile updated = (Tile) newItem;
        return Intrinsics.areEqual(old, updated);
    }

    // Only the tile types are compared.
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Tile oldTile = (Tile) oldItem;
        Tile newTile = (Tile) newItem;
        // Intrinsics.areEqual handles nulls, so two null types match; two tiles sharing a type are
        // treated as one item that is then checked for content changes.
        return Intrinsics.areEqual(oldTile.getType(), newTile.getType());
    }
}
