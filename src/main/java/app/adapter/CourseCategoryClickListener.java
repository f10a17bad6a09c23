/*
 * Forwards a tap on a course category item to the owning adapter's item listener, passing along
 * that item's exam category.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseCategoryItem;

public final class CourseCategoryClickListener implements View.OnClickListener {
    
    public final CourseCategoryItem item;
    
    public final @NonNull HomeCourseCategoryAdapter owner;
    
    public final int position;
    
    public CourseCategoryClickListener(@NonNull HomeCourseCategoryAdapter owner, CourseCategoryItem item, int position) {
        
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        
        this.owner.itemListener.showScanResult(this.item.getExamCategory());
    }
}
