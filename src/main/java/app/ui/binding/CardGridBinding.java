/*
 * Holds a root view group, six child views and an integer variant, all supplied by the caller; the
 * root can be read back as a CardView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class CardGridBinding {
	public final ViewGroup rootView;
	public final View firstView;
	public final View secondView;
	public final View thirdView;
	public final View fourthView;
	public final View fifthView;
	public final View sixthView;
	public final int variant;

	/**
	 * Casts the root to CardView whatever the variant, so a non-null root of any other class
	 * throws ClassCastException.
	 */
	public final CardView getRootCardView() {
		switch (variant) {
			case 1:
				return (CardView) rootView;
			default:
				return (CardView) rootView;
		}
	}

	public CardGridBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView,
			View fifthView, View sixthView, int variant) {
		this.variant = variant;
		this.rootView = rootView;
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
		this.fifthView = fifthView;
		this.sixthView = sixthView;
	}
}
