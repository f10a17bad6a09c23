/*
 * Tells a RecyclerView DiffUtil whether two blog entries are the same entry, by comparing ids, and
 * whether a matched entry's shown data is unchanged, by the model's equals.
 */
package app.adapter;

import com.tornevo.core.model.NewBlogsDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class BlogDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((NewBlogsDataModel) oldItem, (NewBlogsDataModel) newItem);
    }
    
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        NewBlogsDataModel oldBlog = (NewBlogsDataModel) oldItem;
        NewBlogsDataModel newBlog = (NewBlogsDataModel) newItem;
        // Intrinsics.areEqual is null-safe, so two entries that both lack an id count as the same
        // item.
        return Intrinsics.areEqual(oldBlog.getId(), newBlog.getId());
    }
}
