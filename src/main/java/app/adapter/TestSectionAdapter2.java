/*
 * Lists test sections by title, and asks the listener whether each section is locked to choose its
 * background. A tap passes the section to a ClickDispatcher with mode 6. The activity is cast to
 * TestSectionView in the constructor, so passing an activity that does not implement it throws
 * ClassCastException there.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.callback.TestSectionView;

import com.tornevo.core.model.TestSectionServerModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class TestSectionAdapter2 extends RecyclerView.Adapter {
  public Activity activity;
  
  public TestSectionView listener;
  
  public List<TestSectionServerModel> sections;
  
  public TestSectionAdapter2(List<TestSectionServerModel> paramList, Activity paramActivity) {
    this.sections = paramList;
    this.activity = paramActivity;
    this.listener = (TestSectionView)paramActivity;
  }
  
  @Override
  public final int getItemCount() {
    return this.sections.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    TestSectionViewHolder testSectionViewHolder = (TestSectionViewHolder)paramViewHolder;
    TestSectionServerModel testSectionServerModel = this.sections.get(paramInt);
    ((TextView)testSectionViewHolder.binding.d).setText(testSectionServerModel.getSectionTitle());
    LinearLayout linearLayout = (LinearLayout)testSectionViewHolder.binding.c;
    boolean bool = this.listener.isSectionLocked(testSectionServerModel);
    if (bool) {
      // paramInt is reused to hold the drawable id. A locked section gets
      // option_selected_drawable, and any other gets round_unattempted_test_option.
      paramInt = R.drawable.option_selected_drawable;
    } else {
      paramInt = R.drawable.round_unattempted_test_option;
    } 
    // Resources.getDrawable(int) is called without a theme, so theme attributes inside the
    // drawable are not resolved.
    linearLayout.setBackground(this.activity.getResources().getDrawable(paramInt));
    ((LinearLayout)testSectionViewHolder.binding.c).setOnClickListener((View.OnClickListener)new ClickDispatcher(this, testSectionServerModel, 6));
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    View view = LayoutInflater.from(this.activity).inflate(R.layout.element_test_section, paramViewGroup, false);
    LinearLayout linearLayout = (LinearLayout)view;
    // Only the title child is required. The root layout is passed as two of the binding's
    // arguments.
    TextView textView = (TextView)ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
    if (textView == null) {
      String str = view.getResources().getResourceName(com.razorpay.R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(str));
    } 
    androidx.fragment.app.d0_2 d0_2 = new androidx.fragment.app.d0_2(linearLayout, linearLayout, textView, 7);
    return new TestSectionViewHolder(d0_2);
  }
  
  public static final class TestSectionViewHolder extends RecyclerView.ViewHolder {
    public androidx.fragment.app.d0_2 binding;
    
    public TestSectionViewHolder(androidx.fragment.app.d0_2 param1d0_2) {
      super(param1d0_2.n());
      this.binding = param1d0_2;
    }
  }
}
