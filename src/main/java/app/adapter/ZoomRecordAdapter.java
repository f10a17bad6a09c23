/*
 * Lists recordings, each showing a title, a date-time text and a thumbnail. A tap on the row
 * layout goes to a DispatchingClickListener built with mode 8 and that record. The activity is
 * cast to ZoomRecordingView in the constructor, so it has to implement it. Each holder wraps a
 * MixedViewBinding built by checking six child views in order and throwing on the first one that
 * is missing.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.MixedViewBinding;
import app.ui.callback.ZoomRecordingView;
import app.ui2.AppUtils;

import com.tornevo.core.model.ZoomRecordModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class ZoomRecordAdapter extends RecyclerView.Adapter {
  public Activity activity;
  
  public ZoomRecordingView listener;
  
  public List<ZoomRecordModel> records;
  
  public ZoomRecordAdapter(Activity paramActivity, List<ZoomRecordModel> paramList) {
    this.records = paramList;
    this.activity = paramActivity;
    this.listener = (ZoomRecordingView)paramActivity;
  }
  
  @Override
  public final int getItemCount() {
    return this.records.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    ZoomRecordViewHolder zoomRecordViewHolder = (ZoomRecordViewHolder)paramViewHolder;
    ZoomRecordModel zoomRecordModel = this.records.get(paramInt);
    TextView textView2 = (TextView)zoomRecordViewHolder.binding.subtitleView;
    // The binding's subtitleView shows the record title, and its titleView shows the date-time, as
    // the next lines set them.
    textView2.setText(zoomRecordModel.getTitle());
    textView2 = (TextView)zoomRecordViewHolder.binding.titleView;
    textView2.setText(zoomRecordModel.getDatetime());
    ImageView imageView = (ImageView)zoomRecordViewHolder.binding.actionView;
    // The thumbnail is loaded with the activity as its context, so the load is tied to that
    // activity.
    AppUtils.loadImage(this.activity, imageView, zoomRecordModel.getThumbnail());
    LinearLayout linearLayout = (LinearLayout)zoomRecordViewHolder.binding.extraView;
    // The listener is made again on every bind so that it carries the record now shown in this
    // recycled row.
    DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(this, zoomRecordModel, 8);
    linearLayout.setOnClickListener((View.OnClickListener)dispatchingClickListener);
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    View view = LayoutInflater.from(this.activity).inflate(R.layout.element_zoom_record, paramViewGroup, false);
    // id of the view reported if a required view is missing
    int i = R.id.data_layout;
    LinearLayout dataLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.data_layout);
    if (dataLayout != null) {
      i = com.razorpay.R.id.icon;
      ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
      if (iconView != null) {
        i = R.id.layout;
        LinearLayout layout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layout);
        if (layout != null) {
          i = com.razorpay.R.id.time;
          TextView timeView = (TextView)ViewBindings.findChildViewById(view, com.razorpay.R.id.time);
          if (timeView != null) {
            i = com.razorpay.R.id.title;
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
            if (titleView != null) {
              i = R.id.watch;
              LinearLayout watchLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.watch);
              if (watchLayout != null) {
                LinearLayout rootLayout = (LinearLayout)view;
                // The root layout comes first, then the children in the order they were looked up.
                MixedViewBinding mixedViewBinding = new MixedViewBinding(rootLayout, dataLayout, iconView, layout, timeView, titleView, watchLayout);
                return new ZoomRecordViewHolder(mixedViewBinding);
              } 
            } 
          } 
        } 
      } 
    } 
    // getResourceName turns the failing id into its readable "package:type/name" form for the
    // message.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static final class ZoomRecordViewHolder extends RecyclerView.ViewHolder {
    public MixedViewBinding binding;
    
    public ZoomRecordViewHolder(MixedViewBinding param1MixedViewBinding) {
      super(param1MixedViewBinding.getLinearLayout());
      this.binding = param1MixedViewBinding;
    }
  }
}
