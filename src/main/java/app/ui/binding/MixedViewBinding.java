/*
 * Holds up to seven views from several different layouts in loosely typed fields, with a variant
 * number recording which constructor shape filled them. Two constructors take the variant from the
 * caller, and the others fix it at 1, 2, 5 or 7. The two getters cast a field back to a concrete
 * layout type, so they work only when the stored view has that type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public final class MixedViewBinding {
   public final int variant;
   public final View linearLayout;
   public final View relativeLayout;
   public final View titleView;
   public final View actionView;
   public final ViewGroup contentView;
   public final View subtitleView;
   /**
    * Typed Object because one constructor passes a ToolbarBinding, which is not a View, while the
    * others pass a view or an arbitrary object.
    */
   public final Object extraView;

   public MixedViewBinding(RelativeLayout relativeLayout, View linearLayout, View titleView, View subtitleView, ViewGroup contentView, View actionView, View extraView, int variant) {
      this.variant = variant;
      this.relativeLayout = relativeLayout;
      this.linearLayout = linearLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.contentView = contentView;
      this.actionView = actionView;
      this.extraView = extraView;
   }

   /**
    * Here relativeLayout may hold any ViewGroup, so getRelativeLayout succeeds only when the
    * caller passed an actual RelativeLayout.
    */
   public MixedViewBinding(LinearLayout linearLayout, TextView titleView, View actionView, ViewGroup relativeLayout, TextView subtitleView, RecyclerView contentView, Object extraView, int variant) {
      this.variant = variant;
      this.linearLayout = linearLayout;
      this.titleView = titleView;
      this.actionView = actionView;
      this.relativeLayout = relativeLayout;
      this.subtitleView = subtitleView;
      this.contentView = contentView;
      this.extraView = extraView;
   }

   public MixedViewBinding(RelativeLayout relativeLayout, Toolbar subtitleView, TextView titleView, LinearLayout linearLayout, RecyclerView contentView, FrameLayout actionView, LinearLayout extraView) {
      this.variant = 1;
      this.relativeLayout = relativeLayout;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
      this.linearLayout = linearLayout;
      this.contentView = contentView;
      this.actionView = actionView;
      this.extraView = extraView;
   }

   public MixedViewBinding(RelativeLayout relativeLayout, Button actionView, TextView titleView, TextView subtitleView, LinearLayout linearLayout, ToolbarBinding extraView, LinearLayout contentView) {
      this.variant = 2;
      this.relativeLayout = relativeLayout;
      this.actionView = actionView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.linearLayout = linearLayout;
      this.extraView = extraView;
      this.contentView = contentView;
   }

   /**
    * In this shape relativeLayout holds a LinearLayout, so getRelativeLayout throws
    * ClassCastException for objects built here.
    */
   public MixedViewBinding(LinearLayout linearLayout, LinearLayout relativeLayout, ImageView actionView, LinearLayout contentView, TextView titleView, TextView subtitleView, LinearLayout extraView) {
      this.variant = 5;
      this.linearLayout = linearLayout;
      this.relativeLayout = relativeLayout;
      this.actionView = actionView;
      this.contentView = contentView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.extraView = extraView;
   }

   /**
    * Variant 7 stores a CardView as linearLayout and a Chip as relativeLayout, so both getters
    * throw ClassCastException for objects built here.
    */
   public MixedViewBinding(CardView linearLayout, Chip relativeLayout, CardView contentView, ImageView actionView, TextView titleView, Button extraView, TextView subtitleView) {
      this.variant = 7;
      this.linearLayout = linearLayout;
      this.relativeLayout = relativeLayout;
      this.contentView = contentView;
      this.actionView = actionView;
      this.titleView = titleView;
      this.extraView = extraView;
      this.subtitleView = subtitleView;
   }

   /**
    * Every branch casts the same field, so variant does not change the result. The cast works for
    * variants 1, 2 and 5, whose constructors take a LinearLayout there, and for the other
    * constructors when a LinearLayout was passed in.
    */
   public final LinearLayout getLinearLayout() {
      switch(this.variant) {
      case 0:
         return (LinearLayout)this.linearLayout;
      case 5:
         return (LinearLayout)this.linearLayout;
      default:
         return (LinearLayout)this.linearLayout;
      }
   }

   /**
    * Every branch also uses the same cast. It works for variants 1 and 2 and for the first
    * constructor, all of which type relativeLayout as RelativeLayout.
    */
   public final RelativeLayout getRelativeLayout() {
      switch(this.variant) {
      case 1:
         return (RelativeLayout)this.relativeLayout;
      case 2:
         return (RelativeLayout)this.relativeLayout;
      case 3:
         return (RelativeLayout)this.relativeLayout;
      default:
         return (RelativeLayout)this.relativeLayout;
      }
   }
}
