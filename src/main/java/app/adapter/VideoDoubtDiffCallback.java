/*
 * Tells DiffUtil how to compare video doubt entries. Two entries are the same item when their
 * photo values are equal, and their contents match only when the whole objects are equal. An entry
 * whose photo is unchanged but whose other fields changed is therefore updated in place rather
 * than removed and reinserted.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.tornevo.core.model.VideoDoubtUserDataModel;

public final class VideoDoubtDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) obj;
        VideoDoubtUserDataModel videoDoubtUserDataModel2 = (VideoDoubtUserDataModel) obj2;
        return Intrinsics.areEqual(videoDoubtUserDataModel, videoDoubtUserDataModel2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) obj;
        VideoDoubtUserDataModel videoDoubtUserDataModel2 = (VideoDoubtUserDataModel) obj2;
        // The comparison is null-safe, so two entries that both have a null photo count as the
        // same item.
        return Intrinsics.areEqual(videoDoubtUserDataModel.getPhoto(), videoDoubtUserDataModel2.getPhoto());
    }
}
