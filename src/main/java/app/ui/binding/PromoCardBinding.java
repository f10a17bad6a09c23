/*
 * Holds two card views, an icon, a label and an action button for a promo item, each stored once
 * by the constructor and never reassigned.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class PromoCardBinding {

    public final CardView leftCard;

    public final CardView rightCard;

    public final ImageView iconImage;

    public final TextView labelText;

    public final Button actionButton;

    /**
     * Left and right cards are separate parameters, so the caller decides which card fills each
     * side.
     */
    public PromoCardBinding(CardView leftCard,
            CardView rightCard,
            ImageView iconImage,
            TextView labelText,
            Button actionButton) {
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.actionButton = actionButton;
    }
}
