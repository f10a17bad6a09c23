/*
 * Lets DiffUtil match course rows by id and decide whether a matched row must be rebound by
 * comparing the two whole models with equals.
 */
package app.adapter;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        CourseModel oldCourse = (CourseModel) oldItem;
        CourseModel newCourse = (CourseModel) newItem;
        // A false result here makes the adapter rebind the row even though it keeps its place.
        return Intrinsics.areEqual(oldCourse, newCourse);
    }
    
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(((CourseModel) oldItem).getId(), ((CourseModel) newItem).getId());
    }
}
