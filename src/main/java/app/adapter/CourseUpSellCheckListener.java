/*
 * Reports a checkbox change on an up-sell item to the cart adapter's listener, passing the item,
 * its new checked state and the adapter's course.
 */
package app.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseUpSellModel;

public final class CourseUpSellCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    public final @NonNull CourseCartAdapter owner;
    
    public final CourseUpSellModel item;
    
    public CourseUpSellCheckListener(final @NonNull CourseCartAdapter owner, final CourseUpSellModel item) {
        
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final void onCheckedChanged(@NonNull CompoundButton button, boolean isChecked) {
        final @NonNull CourseUpSellModel item = this.item;
        
        this.owner.listener.onUpSellChanged(item, isChecked, this.owner.course);
    }
}
