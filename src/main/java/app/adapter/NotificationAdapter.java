/*
 * Shows notifications as cards, each with a title, a message and a formatted time. Every card gets
 * an IndexedClickListener built with the adapter, the position and mode 2. The item list is copied
 * at construction, so later changes to the caller's list do not show here. Each view holder wraps
 * a CardGridBinding that is built by hand in onCreateViewHolder. That method checks each required
 * child view in turn and throws, naming the first one it cannot find.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.IndexedClickListener;
import app.notification.NotificationItem;
import app.ui.binding.CardGridBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.starwebindia.shubhamclassesapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {
  public Activity activity;
  
  /**
   * A private copy of the constructor's list; the adapter reads its items by position.
   */
  public ArrayList items;
  
  public NotificationAdapter(Activity paramActivity, List<NotificationItem> paramList) {
    this.activity = paramActivity;
    this.items = new ArrayList<>(paramList);
  }
  
  @Override
  public final int getItemCount() {
    ArrayList arrayList = this.items;
    // Reports zero items if the list is null instead of throwing.
    return (arrayList != null) ? arrayList.size() : 0;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    NotificationViewHolder notificationViewHolder = (NotificationViewHolder)paramViewHolder;
    NotificationItem notificationItem = (NotificationItem)this.items.get(paramInt);
    ((TextView)notificationViewHolder.binding.sixthView).setText(notificationItem.title);
    ((TextView)notificationViewHolder.binding.fourthView).setText(notificationItem.message);
    String str = notificationItem.timestamp;
    // With a null or empty timestamp the date view is not set, so it keeps whatever text it last
    // held.
    if (str != null && !str.isEmpty()) {
      TextView textView = (TextView)notificationViewHolder.binding.secondView;
      // "hh" is the 12-hour clock and "a" is the AM/PM marker. The pattern uses the default locale
      // and time zone.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
      // The timestamp string is read as milliseconds since the epoch. A non-numeric value throws
      // NumberFormatException out of the bind.
      Date date = new Date(Long.parseLong(notificationItem.timestamp));
      String str1 = simpleDateFormat.format(date);
      textView.setText(str1);
    } 
    ((CardView)notificationViewHolder.binding.thirdView).setOnClickListener((View.OnClickListener)new IndexedClickListener(this, paramInt, 2));
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    View view = LayoutInflater.from(this.activity).inflate(R.layout.element_notification, paramViewGroup, false);
    CardView cardView = (CardView)view;
    // id of the view reported if a required view is missing
    int i = R.id.body;
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.body);
    if (linearLayout != null) {
      i = R.id.date;
      TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.date);
      if (textView2 != null) {
        i = com.razorpay.R.id.message;
        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, com.razorpay.R.id.message);
        if (textView3 != null) {
          i = R.id.notification_image;
          CircularImageView circularImageView = (CircularImageView)ViewBindings.findChildViewById(view, R.id.notification_image);
          if (circularImageView != null) {
            i = com.razorpay.R.id.title;
            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
            if (textView1 != null) {
              // The root card is passed twice, once as the binding root and once as a child slot.
              // The last argument 1 is passed as is.
              CardGridBinding cardGridBinding = new CardGridBinding(cardView, linearLayout, textView2, cardView, textView3, circularImageView, textView1, 1);
              return new NotificationViewHolder(cardGridBinding);
            } 
          } 
        } 
      } 
    } 
    // getResourceName gives the full "package:type/name" form of the id, which makes the failure
    // message readable.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public CardGridBinding binding;
    
    public NotificationViewHolder(CardGridBinding param1CardGridBinding) {
      super(param1CardGridBinding.getRootCardView());
      this.binding = param1CardGridBinding;
    }
  }
}
