/*
 * Lets card code reach the CardView and its background through one object, while subclasses supply
 * the overlap answer and apply the padding.
 */
package r;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * The card a ViewFinder card routine works on: this$0 is the card, a its rounded background
 * (an r.b_2), a() whether corners may not overlap the content, b(...) sets the shadow padding.
 */
public abstract class a_2 {
    public CardView this$0;
    public Drawable a;

    public abstract boolean a();

    public abstract void b(int left, int top, int right, int bottom);
}
