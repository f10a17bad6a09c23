/*
 * Forwards a checkbox toggle for one up-sell item to the listener of the given CourseCartAdapter.
 * It passes the item, the new checked state and that adapter's course.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.tornevo.core.model.CourseUpSellModel;

public final class CourseUpSellCheckListener2 implements CompoundButton.OnCheckedChangeListener {
  public final CourseCartAdapter adapter;
  
  public final CourseUpSellModel item;
  
  public CourseUpSellCheckListener2(CourseCartAdapter paramCourseCartAdapter, CourseUpSellModel paramCourseUpSellModel) {
    this.adapter = paramCourseCartAdapter;
    this.item = paramCourseUpSellModel;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    // The listener and course are read from the adapter at click time, not at construction, so
    // later changes to either are seen here.
    CourseCartAdapter courseCartAdapter = this.adapter;
    CourseUpSellModel courseUpSellModel = this.item;
    courseCartAdapter.listener.onUpSellChanged(courseUpSellModel, paramBoolean, courseCartAdapter.course);
  }
}
