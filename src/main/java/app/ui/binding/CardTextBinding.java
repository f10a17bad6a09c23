/*
 * Immutable holder for a CardView and a TextView, both supplied by the caller and exposed as final
 * fields.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardTextBinding {
    public final CardView cardView;
    public final TextView textView;

    public CardTextBinding(
            CardView cardView,
            TextView textView) {
        this.cardView = cardView;
        this.textView = textView;
    }
}
