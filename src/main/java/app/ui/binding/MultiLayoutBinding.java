/*
 * Holds the views of three differently shaped layouts in one set of loosely typed fields. Each
 * constructor stores its arguments and fixes layoutVariant at 0, 1 or 2. The same field holds
 * different widgets per variant: for example, avatarView is an ImageView in variants 0 and 2 but
 * an EditText in variant 1. Only getRootLayout reads the variant back.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class MultiLayoutBinding {
   public final int layoutVariant;
   /**
    * Typed ViewGroup so that the RelativeLayout roots of variants 0 and 1 and the LinearLayout
    * root of variant 2 all fit.
    */
   public final ViewGroup rootView;
   public final View avatarView;
   public final TextView titleView;
   public final View primaryIcon;
   public final View secondaryIcon;
   public final View thumbnailView;
   public final View badgeView;
   public final View footerView;
   public final View listView;
   public final View actionIconOne;
   public final View actionIconTwo;
   public final View actionIconThree;
   public final View actionIconFour;
   public final View actionIconFive;
   /**
    * Object rather than View because variant 0 stores an included ToolbarBinding here while the
    * other variants store a view.
    */
   public final Object holderTag;

   /**
    * Several parameters share a type, such as the TextViews and the Buttons, so swapped arguments
    * still compile but land in the wrong fields; match them by position.
    */
   public MultiLayoutBinding(RelativeLayout rootView, RelativeLayout primaryIcon, ImageView avatarView, Button thumbnailView, TextView titleView, TextView footerView, TextView actionIconOne, FrameLayout actionIconFour, Button badgeView, RelativeLayout secondaryIcon, TextView actionIconTwo, RecyclerView listView, NestedScrollView actionIconFive, TextView actionIconThree, ToolbarBinding holderTag) {
      this.layoutVariant = 0;
      this.rootView = rootView;
      this.primaryIcon = primaryIcon;
      this.avatarView = avatarView;
      this.thumbnailView = thumbnailView;
      this.titleView = titleView;
      this.footerView = footerView;
      this.actionIconOne = actionIconOne;
      this.actionIconFour = actionIconFour;
      this.badgeView = badgeView;
      this.secondaryIcon = secondaryIcon;
      this.actionIconTwo = actionIconTwo;
      this.listView = listView;
      this.actionIconFive = actionIconFive;
      this.actionIconThree = actionIconThree;
      this.holderTag = holderTag;
   }

   /**
    * Variant 1 fills most fields with input widgets, and holderTag receives an EditText here.
    */
   public MultiLayoutBinding(RelativeLayout rootView, CheckBox primaryIcon, TextView titleView, EditText secondaryIcon, EditText avatarView, EditText badgeView, Spinner actionIconOne, EditText actionIconTwo, TextView footerView, EditText actionIconThree, TextInputEditText actionIconFour, EditText listView, ProgressBar actionIconFive, Button thumbnailView, EditText holderTag) {
      this.layoutVariant = 1;
      this.rootView = rootView;
      this.primaryIcon = primaryIcon;
      this.titleView = titleView;
      this.secondaryIcon = secondaryIcon;
      this.avatarView = avatarView;
      this.badgeView = badgeView;
      this.actionIconOne = actionIconOne;
      this.actionIconTwo = actionIconTwo;
      this.footerView = footerView;
      this.actionIconThree = actionIconThree;
      this.actionIconFour = actionIconFour;
      this.listView = listView;
      this.actionIconFive = actionIconFive;
      this.thumbnailView = thumbnailView;
      this.holderTag = holderTag;
   }

   /**
    * Variant 2's root is a LinearLayout, so getRootLayout throws ClassCastException for objects
    * made by this constructor.
    */
   public MultiLayoutBinding(LinearLayout rootView, ImageView avatarView, TextView titleView, ImageView primaryIcon, ImageView secondaryIcon, ImageView thumbnailView, LinearLayout badgeView, LinearLayout footerView, RecyclerView listView, ImageView actionIconOne, ImageView actionIconTwo, ImageView actionIconThree, ImageView actionIconFour, ImageView actionIconFive, ImageView holderTag) {
      this.layoutVariant = 2;
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.titleView = titleView;
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
      this.thumbnailView = thumbnailView;
      this.badgeView = badgeView;
      this.footerView = footerView;
      this.listView = listView;
      this.actionIconOne = actionIconOne;
      this.actionIconTwo = actionIconTwo;
      this.actionIconThree = actionIconThree;
      this.actionIconFour = actionIconFour;
      this.actionIconFive = actionIconFive;
      this.holderTag = holderTag;
   }

   /**
    * Both branches cast rootView the same way, so the variant does not change the result, and the
    * cast succeeds for variants 0 and 1 only. Example: layoutVariant 2 reaches default, and
    * casting its LinearLayout throws.
    */
   public final RelativeLayout getRootLayout() {
      switch(this.layoutVariant) {
      case 0:
         return (RelativeLayout)this.rootView;
      default:
         return (RelativeLayout)this.rootView;
      }
   }
}
