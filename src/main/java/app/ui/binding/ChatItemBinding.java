/*
 * Holds the views of several chat and list layouts in one shared set of fields, with variant
 * telling which layout filled them. bind() looks up one layout's views by id in a fixed order and
 * returns a variant 5 instance, or throws as soon as an id is missing. Each other constructor
 * stores its arguments in the same fields by its own mapping, so what a field holds depends on the
 * variant. The getRoot methods cast a field back to the type that variant stores there.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

public final class ChatItemBinding {
  // Tells which of the layouts sharing this holder it was built for.
  public final int variant;

  /**
   * Holds the root in variants 1, 2, 4 and 6, but in variant 5 it holds the inner layout found by
   * id, while the root sits in rootView and cardView.
   */
  public final ViewGroup liveChatLayout;

  public final View comment;

  public final View userImage;

  public final View name;

  public final View rootView;

  public final View cardView;

  /**
   * Typed Object because the variants store different kinds here: a TextView in 5, a LinearLayout
   * in 6 and an EditText in 1.
   */
  public final Object time;

  /**
   * Unlike the other constructors, this one takes the variant from the caller instead of fixing
   * it.
   */
  public ChatItemBinding(ViewGroup root, TextView firstText, View view, TextView secondText,
      ViewGroup group, TextView thirdText, Object item, int variant) {
    this.variant = variant;
    this.liveChatLayout = root;
    this.comment = firstText;
    this.userImage = view;
    this.name = secondText;
    this.rootView = group;
    this.cardView = thirdText;
    this.time = item;
  }

  /**
   * Each lookup sets id first, so when a check breaks out of the labelled block, id still names
   * the missing view and the message reports its resource name.
   */
  public static ChatItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = (TextView) ViewFinder.findView(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.live_chat_layout;
      RelativeLayout liveChatLayout = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (liveChatLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewFinder.findView(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups, so a root that is not a CardView
      // throws ClassCastException even if those later ids are missing.
      CardView cardView = (CardView) rootView;

      // This id comes from another package's R class, not the app's own.
      id = com.razorpay.R.id.time;
      TextView time = (TextView) ViewFinder.findView(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = (ImageView) ViewFinder.findView(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The same CardView goes in as both rootView and cardView, and the argument types select the
      // variant 5 constructor.
      return new ChatItemBinding(cardView, comment, liveChatLayout, name, cardView, time,
          userImage);
    }
    // getResourceName gives the full "package:type/entry" name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches cast liveChatLayout, so this works only for variants that store a LinearLayout
   * there, such as 6.
   */
  public final LinearLayout getRootLinearLayout() {
    switch (variant) {
      case 3:
        return (LinearLayout) liveChatLayout;
      default:
        return (LinearLayout) liveChatLayout;
    }
  }

  /**
   * Both branches cast liveChatLayout, which holds a RelativeLayout in variants 1, 4 and 5.
   */
  public final RelativeLayout getRootRelativeLayout() {
    switch (variant) {
      case 0:
        return (RelativeLayout) liveChatLayout;
      default:
        return (RelativeLayout) liveChatLayout;
    }
  }

  /**
   * Variant 2 keeps its CardView root in liveChatLayout; the other branch reads rootView, which is
   * a CardView in variant 5.
   */
  public final CardView getRootCardView() {
    switch (variant) {
      case 2:
        return (CardView) liveChatLayout;
      default:
        return (CardView) rootView;
    }
  }

  public ChatItemBinding(LinearLayout root, ImageView imageView, LinearLayout layout,
      TextView firstText, TextView secondText, TextView thirdText, LinearLayout secondLayout) {
    // Variant 6 keeps its root in liveChatLayout and its two inner layouts in rootView and time.
    variant = 6;
    this.liveChatLayout = root;
    this.userImage = imageView;
    this.rootView = layout;
    this.comment = firstText;
    this.name = secondText;
    this.cardView = thirdText;
    this.time = secondLayout;
  }

  public ChatItemBinding(RelativeLayout root, ImageView firstImage, ImageView secondImage,
      LinearLayout layout, TextView firstText, TextView secondText, TextView thirdText) {
    // Variant 4 puts its second image in rootView and its LinearLayout in cardView.
    variant = 4;
    this.liveChatLayout = root;
    this.userImage = firstImage;
    this.rootView = secondImage;
    this.cardView = layout;
    this.comment = firstText;
    this.name = secondText;
    this.time = thirdText;
  }

  public ChatItemBinding(CardView rootView, TextView comment, RelativeLayout liveChatLayout,
      TextView name, CardView cardView, TextView time, ImageView userImage) {
    variant = 5;
    this.rootView = rootView;
    this.comment = comment;
    this.liveChatLayout = liveChatLayout;
    this.name = name;
    this.cardView = cardView;
    this.time = time;
    this.userImage = userImage;
  }

  public ChatItemBinding(CardView root, CardView card, ImageView imageView, TextView firstText,
      TextView secondText, FrameLayout frameLayout, TextView thirdText) {
    variant = 2;
    this.liveChatLayout = root;
    this.rootView = card;
    this.userImage = imageView;
    this.comment = firstText;
    this.name = secondText;
    this.cardView = frameLayout;
    this.time = thirdText;
  }

  public ChatItemBinding(RelativeLayout root, ImageView imageView, RelativeLayout firstLayout,
      RecyclerView recyclerView, RelativeLayout secondLayout, EditText editText, Button button) {
    // Variant 1 stores the EditText in time and the Button in cardView, while comment and name
    // hold layouts rather than text.
    variant = 1;
    this.liveChatLayout = root;
    this.userImage = imageView;
    this.comment = firstLayout;
    this.rootView = recyclerView;
    this.name = secondLayout;
    this.time = editText;
    this.cardView = button;
  }
}
