/*
 * Shows a paged, pull-to-refresh list of feed entries for one course or for no course, and opens a
 * matching screen when an entry is chosen. onCreateView builds the binding from the inflated
 * layout, and onViewCreated, which needs that binding, wires the list, requests the first page
 * from FeedViewModel and adds scroll-driven paging. Each getFeed call is handed this fragment as
 * its FeedHandler, whose onFeedsLoaded and showError switch between the list and the empty-state
 * layout. The loadingMore flag and a null placeholder row in the adapter are shared by the scroll
 * listener and onFeedsLoaded, so a second next-page request is blocked until a page arrives.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.h_2;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.FeedAdapter;
import app.ui.binding.ItemCardBinding;
import app.ui.callback.FeedHandler;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.List;

public class FeedFragment extends BaseCourseFragment implements FeedHandler {
  
  /**
   * Set in onCreateView; its views are used through casts: badgeView as the RecyclerView,
   * footerView as the SwipeRefreshLayout, rootGroup as the empty-state LinearLayout and
   * contentView as the message TextView.
   */
  public ItemCardBinding binding;
  
  public FragmentActivity activity;
  
  /**
   * True from the moment a placeholder row is added until onFeedsLoaded removes it, because
   * onScrolled fires many times while the list rests at its end.
   */
  public boolean loadingMore = false;
  
  public FeedAdapter adapter;
  
  public FeedViewModel feedViewModel;
  
  public VideoRecordViewModel recordViewModel;
  
  /**
   * Read from the "isFolderCourse" argument and passed unchanged to every getFeed call.
   */
  public boolean folderCourse = false;
  
  public FeedFragment fragment;
  
  /**
   * Read from the "courseid" argument; when blank, the feed is requested with "-1" and the blank
   * flag set to true.
   */
  public String courseId;
  
  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    this.feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
    this.recordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
    this.fragment = this;
    this.activity = getActivity();
    // getArguments() is null if the fragment was created without arguments; the catch then leaves
    // courseId null and folderCourse false, so the "-1" feed is requested.
    try {
      this.courseId = getArguments().getString("courseid");
      this.folderCourse = getArguments().getBoolean("isFolderCourse");
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    this.adapter = new FeedAdapter(this.fragment);
    ((RecyclerView) this.binding.badgeView).setLayoutManager(new LinearLayoutManager(getContext()));
    ((RecyclerView) this.binding.badgeView).setAdapter(this.adapter);
    // First page starts at offset 0.
    this.feedViewModel.getFeed(AppUtils.isBlank(this.courseId) ? "-1" : this.courseId, this, AppUtils.isBlank(this.courseId), 0, this.folderCourse);
    ((SwipeRefreshLayout) this.binding.footerView).setOnRefreshListener(new h_2(this, 18));
    // Loads the next page once the list is scrolled to its end, showing a loading row meanwhile
    ((RecyclerView) this.binding.badgeView).addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public final void onScrolled(RecyclerView param1RecyclerView, int param1Int1, int param1Int2) {
            // Without the loadingMore check, each scroll event at the end would add another
            // placeholder and send another request.
            if (AppUtils.isScrolledToEnd((RecyclerView) FeedFragment.this.binding.badgeView) && !FeedFragment.this.loadingMore) {
              FeedAdapter feedAdapter = FeedFragment.this.adapter;
              // The null entry is the loading row; the offset is the count before it, so with 20
              // loaded items the count becomes 21 and the next page is requested from 20.
              feedAdapter.items.add(null);
              feedAdapter.notifyItemInserted(feedAdapter.getItemCount() - 1);
              FeedFragment.this.loadingMore = true;
              FeedFragment.this.feedViewModel.getFeed(AppUtils.isBlank(FeedFragment.this.courseId) ? "-1" : FeedFragment.this.courseId, FeedFragment.this, AppUtils.isBlank(FeedFragment.this.courseId), FeedFragment.this.adapter
                  .getItemCount() - 1, FeedFragment.this.folderCourse);
            } 
          }
        });
  }
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    View view = paramLayoutInflater.inflate(R.layout.feed_fragment_layout, paramViewGroup, false);
    // i records which id is being looked up, so the exception below names the first view missing
    // from the layout.
    int i = R.id.feedNoItem;
    TextView textView = (TextView)ViewFinder.findChildViewById(view, R.id.feedNoItem);
    if (textView != null) {
      i = R.id.feedNoItemLayout;
      LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.feedNoItemLayout);
      if (linearLayout != null) {
        i = R.id.feedRecycler;
        RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, R.id.feedRecycler);
        if (recyclerView != null) {
          i = R.id.swipe_refresh;
          SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewFinder.findChildViewById(view, R.id.swipe_refresh);
          if (swipeRefreshLayout != null) {
            this.binding = new ItemCardBinding((RelativeLayout)view, textView, linearLayout, recyclerView, swipeRefreshLayout);
            return this.binding.getRelativeLayout();
          } 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final void onFeedsLoaded(List<FeedDataModel> paramList) {
    ((SwipeRefreshLayout) this.binding.footerView).setRefreshing(false);
    // The empty state shows only when nothing is loaded at all; an empty later page keeps the rows
    // already shown.
    if (AppUtils.isEmptyList(paramList) && this.adapter.getItemCount() == 0) {
      ((RecyclerView) this.binding.badgeView).setVisibility(8);
      ((LinearLayout) this.binding.rootGroup).setVisibility(0);
    } else {
      ((RecyclerView) this.binding.badgeView).setVisibility(0);
      ((LinearLayout) this.binding.rootGroup).setVisibility(8);
      // With 20 items plus the placeholder, index 20 is removed, the count drops to 20 and
      // notifyItemRemoved(20) reports that same index.
      if (this.adapter.getItemCount() != 0) {
        // Removes the loading row added while the next page was requested
        FeedAdapter feedAdapter = this.adapter;
        feedAdapter.items.remove(feedAdapter.getItemCount() - 1);
        feedAdapter.notifyItemRemoved(feedAdapter.getItemCount());
        this.loadingMore = false;
      } 
      FeedAdapter feedAdapter1 = this.adapter;
      feedAdapter1.items.addAll(paramList);
      feedAdapter1.notifyDataSetChanged();
    } 
  }
  
  @Override
  public final void openFeedItem(FeedDataModel paramFeedDataModel) {
    Intent intent;
    // Dispatch on the numeric item type: 1, 3 and 2 open course, test-series and study-material
    // screens, and all share the extras added at the end.
    if (Integer.parseInt(paramFeedDataModel.getItemType()) == 1) {
      intent = new Intent(this.activity, SliderCourseActivity.class);
    } else if (Integer.parseInt(paramFeedDataModel.getItemType()) == 3) {
      intent = new Intent(this.activity, SliderTestSeriesActivity.class);
    } else if (Integer.parseInt(paramFeedDataModel.getItemType()) == 2) {
      intent = new Intent(this.activity, StudyMaterialActivity.class);
    } else if (Integer.parseInt(paramFeedDataModel.getItemType()) == 5) {
      // Type 5 opens a YouTube link in the YouTube app when its package is installed; any other
      // link, or no app, falls back to WebViewActivity.
      if (AppUtils.isYoutubeUrl(paramFeedDataModel.getUrl())) {
        if (AppUtils.isPackageInstalled(this.context, AppUtils.getStringResource(R.string.youtube_package))) {
          this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paramFeedDataModel.getUrl())));
          return;
        } 
        intent = new Intent(this.activity, WebViewActivity.class);
      } else {
        intent = new Intent(this.activity, WebViewActivity.class);
      } 
    } else if (Integer.parseInt(paramFeedDataModel.getItemType()) == 6) {
      // Type 6 stores the video as the selected record in the view model before opening
      // StreamingActivity with downloads hidden.
      AllRecordModel allRecordModel = new AllRecordModel(paramFeedDataModel.getId(), paramFeedDataModel.getTitle(), paramFeedDataModel.getVideoUrl());
      this.recordViewModel.setSelectedRecordVideo(allRecordModel);
      intent = new Intent(this.activity, StreamingActivity.class);
      intent.putExtra("hide_download_buttons", true);
    } else {
      // Type 10 starts its screen at once with the same four extras as the shared block below.
      if (Integer.parseInt(paramFeedDataModel.getItemType()) == 10) {
        intent = new Intent(this.activity, FolderNewCourseDetailActivity.class);
        intent.putExtra("type", paramFeedDataModel.getItemType());
        intent.putExtra("id", paramFeedDataModel.getItemId());
        intent.putExtra("url", paramFeedDataModel.getUrl());
        intent.putExtra("is_notification", false);
        this.activity.startActivity(intent);
        return;
      } 
      // Any other type leaves intent null, so choosing it does nothing.
      intent = null;
    } 
    if (intent != null) {
      intent.putExtra("type", paramFeedDataModel.getItemType());
      intent.putExtra("id", paramFeedDataModel.getItemId());
      intent.putExtra("url", paramFeedDataModel.getUrl());
      intent.putExtra("is_notification", false);
      this.activity.startActivity(intent);
    } 
  }
  
  /**
   * Shows the message in the empty-state layout and hides the list, whatever rows the adapter
   * already holds.
   */
  @Override
  public final void showError(String paramString) {
    ((LinearLayout) this.binding.rootGroup).setVisibility(0);
    ((RecyclerView) this.binding.badgeView).setVisibility(8);
    ((TextView) this.binding.contentView).setText(paramString);
  }
}
