/*
 * Gives DiffUtil its two checks for test-series subjects: subjects with the same subject id are
 * one item, and that item is rebound only when the two models are not equal.
 */
package app.adapter;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesSubjectDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((TestSeriesSubjectDataModel) oldItem, (TestSeriesSubjectDataModel) newItem);
    }
    
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        TestSeriesSubjectDataModel oldSubject = (TestSeriesSubjectDataModel) oldItem;
        TestSeriesSubjectDataModel newSubject = (TestSeriesSubjectDataModel) newItem;
        // The comparison is null-safe, so two subjects whose ids are both null are treated as the
        // same item.
        return Intrinsics.areEqual(oldSubject.getSubjectid(), newSubject.getSubjectid());
    }
}
