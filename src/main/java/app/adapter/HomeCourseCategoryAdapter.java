/*
 * Renders one row for each course category, with a title and a horizontal list of the courses that
 * belong to that category. Which courses belong is worked out again on every bind by scanning the
 * whole course list. Rows with no matching course are hidden. Matched courses go to a new nested
 * CourseAdapter3 that shares this adapter's course and category listeners. The "see all" text gets
 * a CourseCategoryClickListener that carries the category and its position. The context is cast to
 * Activity for the nested adapter, so it has to be one.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.CourseSelectView;
import app.ui.callback.DynamicLinkView;
import app.ui.callback.ScanView;
import app.ui2.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeCourseCategoryAdapter extends RecyclerView.Adapter {
  public List<CourseCategoryItem> categories;
  
  public DynamicLinkView categoryListener;
  
  public Context context;
  
  /**
   * The pool of all courses, filtered separately for each category row.
   */
  public List<CourseModel> courses;
  
  public CourseSelectView courseListener;
  
  public ScanView itemListener;
  
  public HomeCourseCategoryAdapter(Context paramContext, List<CourseCategoryItem> paramList, List<CourseModel> paramList1, CourseSelectView paramCourseSelectView, DynamicLinkView paramDynamicLinkView, ScanView paramScanView) {
    this.context = paramContext;
    this.categories = paramList;
    this.courses = paramList1;
    this.courseListener = paramCourseSelectView;
    this.categoryListener = paramDynamicLinkView;
    this.itemListener = paramScanView;
  }
  
  @Override
  public final int getItemCount() {
    return this.categories.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    CategoryViewHolder categoryViewHolder = (CategoryViewHolder)paramViewHolder;
    CourseCategoryItem courseCategoryItem = this.categories.get(paramInt);
    categoryViewHolder.titleView.setText(courseCategoryItem.getExamCategory());
    // A fresh list for each bind, so each row gets only its own matches and no result carries over
    // from a recycled holder.
    ArrayList<CourseModel> arrayList = new ArrayList();
    Iterator<CourseModel> iterator = this.courses.iterator();
    while (true) {
      while (iterator.hasNext()) {
        CourseModel courseModel = iterator.next();
        cm.a_2.b(courseModel.toString());
        cm.a_2.b(courseCategoryItem.toString());
        // The full test runs only when the course's category list, both exam categories and the
        // category id are all non-empty. In that case a course matches if its categories contain
        // the category id, or if the exam categories are equal ignoring case. For example, a
        // course whose categories contain id "5" joins category "5" even if the exam names differ.
        if (!AppUtils.isNullOrEmpty(courseModel.getCategories()) && !AppUtils.isNullOrEmpty(courseModel.getExamCategory()) && !AppUtils.isNullOrEmpty(courseCategoryItem.getExamCategory()) && !AppUtils.isNullOrEmpty(courseCategoryItem.getId())) {
          if (courseModel.getCategories().contains(courseCategoryItem.getId()) || courseModel.getExamCategory().equalsIgnoreCase(courseCategoryItem.getExamCategory()))
            arrayList.add(courseModel); 
          continue;
        } 
        // When any of those fields is empty, only the exam category is compared. A null exam
        // category on the course never matches.
        if (courseModel.getExamCategory() != null && courseModel.getExamCategory().equalsIgnoreCase(courseCategoryItem.getExamCategory()))
          arrayList.add(courseModel); 
      } 
      // 8 is View.GONE, so an empty category takes no space. 0 is View.VISIBLE and has to be set
      // again, because a recycled holder may come from a hidden row.
      if (arrayList.isEmpty()) {
        categoryViewHolder.mainLayout.setVisibility(8);
      } else {
        categoryViewHolder.mainLayout.setVisibility(0);
        // The listener carries the category and the row position for the "see all" action.
        categoryViewHolder.seeAllView.setOnClickListener((View.OnClickListener)new CourseCategoryClickListener(this, courseCategoryItem, paramInt));
        androidx.appcompat.widget.b_2.i(0, false, (RecyclerView)categoryViewHolder.coursesRecycler);
        // setHasFixedSize tells the nested RecyclerView that content changes do not change its own
        // size, so it can skip a relayout.
        categoryViewHolder.coursesRecycler.setHasFixedSize(true);
        // A new nested adapter is made on each bind with only this category's courses. The last
        // flag is passed unchanged.
        CourseAdapter3 courseAdapter3 = new CourseAdapter3((Activity)this.context, this.courseListener, arrayList, this.categoryListener, true);
        ((RecyclerView)categoryViewHolder.coursesRecycler).setAdapter((RecyclerView.Adapter)courseAdapter3);
      } 
      return;
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    // The row is inflated against the parent for layout params but not attached; the RecyclerView
    // attaches it itself.
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_horizontal_home_recycler, paramViewGroup, false);
    return new CategoryViewHolder(view);
  }
  
  /**
   * Looks up the row's views once per holder. The title id comes from the com.razorpay R class,
   * not the app's own.
   */
  public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView coursesRecycler;
    
    public LinearLayout mainLayout;
    
    public TextView seeAllView;
    
    public TextView titleView;
    
    /**
     * The PagerSnapHelper is attached here, once per holder, so the horizontal list snaps to one
     * course at a time and rebinding never attaches it twice.
     */
    public CategoryViewHolder(View param1View) {
      super(param1View);
      this.titleView = (TextView)param1View.findViewById(com.razorpay.R.id.title);
      this.seeAllView = (TextView)param1View.findViewById(R.id.see_all);
      this.coursesRecycler = (RecyclerView)param1View.findViewById(R.id.courses);
      this.mainLayout = (LinearLayout)param1View.findViewById(R.id.main_layout);
      (new androidx.recyclerview.widget.PagerSnapHelper()).attachToRecyclerView((RecyclerView)this.coursesRecycler);
    }
  }
}
