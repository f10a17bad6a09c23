/*
 * Groups the views of one card layout (an outer card, an icon, an inner card and a label) with an
 * int variant supplied by the caller.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairHolder {
   public final int variant;
   public final CardView cardView;
   public final ImageView iconView;
   public final CardView innerCardView;
   public final TextView labelView;

   public CardPairHolder(CardView cardView, ImageView iconView, CardView innerCardView, TextView labelView, int variant) {
      this.variant = variant;
      this.cardView = cardView;
      this.iconView = iconView;
      this.innerCardView = innerCardView;
      this.labelView = labelView;
   }

   /**
    * Returns cardView for every variant, because the case 0 branch and the default branch return
    * the same field.
    */
   public final CardView getCardView() {
      switch(this.variant) {
      case 0:
         return this.cardView;
      default:
         return this.cardView;
      }
   }
}
