/*
 * Tells AsyncListDiffer how to compare add-ons: two are the same row when their ids are equal
 * (null-safe through Intrinsics.areEqual), and unchanged when the models are equal by equals().
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseUpSellModel;
import kotlin.jvm.internal.Intrinsics;

public final class CourseUpSellDiffCallback extends DiffUtil.ItemCallback<CourseUpSellModel> {

    @Override
    public boolean areContentsTheSame(CourseUpSellModel oldItem, CourseUpSellModel newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(CourseUpSellModel oldItem, CourseUpSellModel newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

}
