/*
 * Tells DiffUtil how to compare testimonial items, using null-safe equals for both item identity
 * and item contents.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.TestimonialsDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class TestimonialsDiffCallback extends DiffUtil.ItemCallback<TestimonialsDataModel> {

    @Override
    public boolean areItemsTheSame(@NonNull TestimonialsDataModel oldItem, @NonNull TestimonialsDataModel newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Because areItemsTheSame already requires equality, DiffUtil only calls this for equal pairs.
     * As a result, an edited testimonial shows up as a removal plus an insertion rather than a
     * change.
     */
    @Override
    public boolean areContentsTheSame(@NonNull TestimonialsDataModel oldItem, @NonNull TestimonialsDataModel newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
