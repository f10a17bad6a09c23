/*
 * Tells DiffUtil how to compare chat-room rows: two entries are the same row when their room_id
 * values are equal, and that row is redrawn unless the whole models are equal by their own equals.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRoomDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(
                (FolderCourseChatRoomModel) oldItem,
                (FolderCourseChatRoomModel) newItem
        );
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both casts assume the list holds only FolderCourseChatRoomModel; Intrinsics.areEqual is
        // null-safe, so two null room ids count as the same row.
        FolderCourseChatRoomModel oldItem2 = (FolderCourseChatRoomModel) oldItem;
        FolderCourseChatRoomModel newItem2 = (FolderCourseChatRoomModel) newItem;
        return Intrinsics.areEqual(
                oldItem2.getRoom_id(),
                newItem2.getRoom_id()
        );
    }
}
