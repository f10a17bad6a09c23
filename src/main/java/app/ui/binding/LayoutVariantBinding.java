/*
 * Stores eight objects in generic Object fields, and each of the ten constructors writes a fixed
 * variant number from 0 to 9 so that the typed getters know which field to cast. The eight-view
 * constructors differ in parameter types and order, so one field name holds different classes per
 * variant; inputView, for example, is an EditText in variant 7 but a NestedScrollView in variant
 * 4. Variant 9 is built from theme attributes instead of views, so its fields hold results of
 * calls on theme resource ids, plus a Paint.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;

import io.github.kexanie.library.MathView;

// Holds the views of one of several layouts; variant tells which constructor filled the fields.
public final class LayoutVariantBinding {
	/**
	 * Fields are typed Object because their classes differ by variant, so a cast needs the
	 * variant; rootLayout, for example, is a LinearLayout in variants 0 to 5 and 7 but a
	 * ConstraintLayout in variant 8.
	 */
	public final Object rootLayout;
	public final Object titleView;
	public final Object inputView;
	public final Object subtitleView;
	public final Object listLayout;
	public final Object recyclerView;
	public final Object footerView;
	public final Object extraView;
	/**
	 * Each constructor sets its own constant here and none takes it as a parameter, so it always
	 * matches the parameter types that filled the fields.
	 */
	public final int variant;

	/**
	 * Returns rootLayout as a LinearLayout for every variant, so variant 8, whose root is a
	 * ConstraintLayout, fails the cast with ClassCastException.
	 */
	public final LinearLayout getLinearLayout() {
		switch (variant) {
			case 1:
				return (LinearLayout) rootLayout;
			default:
				return (LinearLayout) rootLayout;
		}
	}

	/**
	 * Always returns inputView, which is a RelativeLayout in variants 0, 2, 5 and 8; in variant 4
	 * inputView is a NestedScrollView, so the cast throws there.
	 */
	public final RelativeLayout getRelativeLayout() {
		switch (variant) {
			case 0:
				return (RelativeLayout) inputView;
			case 2:
				return (RelativeLayout) inputView;
			default:
				return (RelativeLayout) inputView;
		}
	}

	/**
	 * Variant 6 keeps its ConstraintLayout in inputView, variant 8 keeps it in rootLayout, and
	 * every other variant falls to rootLayout, where variants 0 to 5 and 7 hold a LinearLayout
	 * that fails the cast when non-null.
	 */
	public final ConstraintLayout getConstraintLayout() {
		switch (variant) {
			case 6:
				return (ConstraintLayout) inputView;
			default:
				return (ConstraintLayout) rootLayout;
		}
	}

	/**
	 * Variant 7 puts each parameter in the field of the same name, though recyclerView here holds
	 * a TextView and not a list.
	 */
	public LayoutVariantBinding(LinearLayout rootLayout, TextView titleView, EditText inputView,
			TextView subtitleView, LinearLayout listLayout, TextView recyclerView, LinearLayout footerView,
			TextView extraView) {
		this.variant = 7;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.inputView = inputView;
		this.subtitleView = subtitleView;
		this.listLayout = listLayout;
		this.recyclerView = recyclerView;
		this.footerView = footerView;
		this.extraView = extraView;
	}

	/**
	 * Variant 4 holds a NestedScrollView in inputView and two RecyclerViews, one in recyclerView
	 * and one in extraView.
	 */
	public LayoutVariantBinding(NestedScrollView inputView, TextView titleView, RecyclerView recyclerView,
			ImageView listLayout, TextView subtitleView, LinearLayout rootLayout, TextView footerView,
			RecyclerView extraView) {
		this.variant = 4;
		this.inputView = inputView;
		this.titleView = titleView;
		this.recyclerView = recyclerView;
		this.listLayout = listLayout;
		this.subtitleView = subtitleView;
		this.rootLayout = rootLayout;
		this.footerView = footerView;
		this.extraView = extraView;
	}

	/**
	 * Variant 1 stores a nested ToolbarBinding in extraView, a MathView in recyclerView and a
	 * PlayerView in footerView, so these fields do not always hold plain Android widgets.
	 */
	public LayoutVariantBinding(LinearLayout rootLayout, TextView titleView, LinearLayout listLayout,
			MaterialSpinner inputView, TextView subtitleView, MathView recyclerView, ToolbarBinding extraView,
			PlayerView footerView) {
		this.variant = 1;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.listLayout = listLayout;
		this.inputView = inputView;
		this.subtitleView = subtitleView;
		this.recyclerView = recyclerView;
		this.extraView = extraView;
		this.footerView = footerView;
	}

	/**
	 * Variant 0 holds a RelativeLayout in inputView, which getRelativeLayout returns, and a
	 * LinearLayout as the root.
	 */
	public LayoutVariantBinding(RelativeLayout inputView, LinearLayout rootLayout, RecyclerView recyclerView,
			LinearLayout listLayout, Button footerView, TextView titleView, ToolbarBinding extraView,
			TextView subtitleView) {
		this.variant = 0;
		this.inputView = inputView;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.listLayout = listLayout;
		this.footerView = footerView;
		this.titleView = titleView;
		this.extraView = extraView;
		this.subtitleView = subtitleView;
	}

	public LayoutVariantBinding(CardView inputView, CardView recyclerView, LinearLayout rootLayout,
			ImageView subtitleView, CardView extraView, LinearLayout listLayout, TextView titleView,
			Button footerView) {
		this.variant = 3;
		this.inputView = inputView;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
		this.subtitleView = subtitleView;
		this.extraView = extraView;
		this.listLayout = listLayout;
		this.titleView = titleView;
		this.footerView = footerView;
	}

	public LayoutVariantBinding(RelativeLayout inputView, FrameLayout listLayout, FloatingActionButton footerView,
			TextView titleView, LinearLayout rootLayout, TextView subtitleView, RecyclerView recyclerView,
			ToolbarBinding extraView) {
		this.variant = 2;
		this.inputView = inputView;
		this.listLayout = listLayout;
		this.footerView = footerView;
		this.titleView = titleView;
		this.rootLayout = rootLayout;
		this.subtitleView = subtitleView;
		this.recyclerView = recyclerView;
		this.extraView = extraView;
	}

	/**
	 * Variant 5 keeps its SwipeRefreshLayout in extraView, unlike variants 6 and 8, which keep
	 * theirs in listLayout.
	 */
	public LayoutVariantBinding(RelativeLayout inputView, NestedScrollView listLayout, ImageView footerView,
			RelativeLayout subtitleView, TextView titleView, LinearLayout rootLayout, SwipeRefreshLayout extraView,
			RecyclerView recyclerView) {
		this.variant = 5;
		this.inputView = inputView;
		this.listLayout = listLayout;
		this.footerView = footerView;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
		this.rootLayout = rootLayout;
		this.extraView = extraView;
		this.recyclerView = recyclerView;
	}

	/**
	 * Variant 6 holds its ConstraintLayout in inputView and a LinearLayout in rootLayout, the
	 * reverse of variant 8, which is why getConstraintLayout needs a separate case for it.
	 */
	public LayoutVariantBinding(ConstraintLayout inputView, RecyclerView recyclerView, TextView titleView,
			TextView subtitleView, SwipeRefreshLayout listLayout, ImageView footerView, TextView extraView,
			LinearLayout rootLayout) {
		this.variant = 6;
		this.inputView = inputView;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.listLayout = listLayout;
		this.footerView = footerView;
		this.extraView = extraView;
		this.rootLayout = rootLayout;
	}

	/**
	 * Variant 8 takes the same types as variant 6, except that its ConstraintLayout arrives as
	 * rootLayout and a RelativeLayout fills inputView.
	 */
	public LayoutVariantBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, TextView titleView,
			TextView subtitleView, SwipeRefreshLayout listLayout, ImageView footerView, RelativeLayout inputView,
			TextView extraView) {
		this.variant = 8;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.listLayout = listLayout;
		this.footerView = footerView;
		this.inputView = inputView;
		this.extraView = extraView;
	}

	// Reads the item styles of the calendar style attribute; extraView gets a paint in the color at index 6.
	public LayoutVariantBinding(Context context) {
		this.variant = 9;
		// Resolves the calendar style from the current theme, throwing if the theme does not
		// define it, then reads that style with the MaterialCalendar styleable; getResourceId
		// returns 0 for any index that is not set.
		TypedArray styledAttributes = context.obtainStyledAttributes(
				com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
						com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
		this.inputView = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(3, 0));
		this.subtitleView = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(1, 0));
		this.rootLayout = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(2, 0));
		this.listLayout = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(4, 0));
		ColorStateList colorStateList = com.google.android.material.resources.MaterialResources.getColorStateList(context, styledAttributes, 6);
		this.recyclerView = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(8, 0));
		this.footerView = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(7, 0));
		this.titleView = com.google.android.material.datepicker.b_2.a(context, styledAttributes.getResourceId(9, 0));
		Paint paint = new Paint();
		paint.setColor(colorStateList.getDefaultColor());
		this.extraView = paint;
		// The typed array is recycled only after the last read, at index 9, because it must not be
		// read after this call.
		styledAttributes.recycle();
	}
}
