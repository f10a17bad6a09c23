/*
 * Holds eight views from one of seven layouts; each constructor fixes a variant number from 0 to 6
 * and decides which parameter lands in which field. The fields are typed broadly, as View,
 * ViewGroup or Object, because one field holds different classes per variant. mainLayout and
 * yourScoreView are Object because variants 6 and 1 pass a CardSliderBinding and a ToolbarBinding
 * there. bind builds the variant 4 form from an existing FrameLayout tree, checking seven children
 * in turn and throwing for the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.CardSliderBinding;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

public final class ScoreOverviewBinding {
	public final ViewGroup rootView;
	public final View overviewImage;
	public final Object mainLayout;
	public final View scoreView;
	public final Object yourScoreView;
	/**
	 * The only field typed TextView; every constructor supplies a TextView for it, though in
	 * variant 4 that view comes from the go_back id.
	 */
	public final TextView overviewHeading;
	public final View overviewHeading2;
	public final View reviewView;
	/**
	 * Each constructor sets its own constant from 0 to 6, so every value belongs to exactly one
	 * constructor.
	 */
	public final int variant;

	/**
	 * Returns rootView as a LinearLayout for every variant, but only variants 2, 5 and 6 pass a
	 * LinearLayout root, so a non-null root of variant 0, 1, 3 or 4 throws ClassCastException.
	 */
	public final LinearLayout getLinearLayout() {
		switch (variant) {
			case 2:
				return (LinearLayout) rootView;
			case 5:
				return (LinearLayout) rootView;
			default:
				return (LinearLayout) rootView;
		}
	}

	public ScoreOverviewBinding(LinearLayout rootView, ImageView overviewImage, LinearLayout mainLayout,
			LinearLayout scoreView, ImageView yourScoreView, TextView overviewHeading, TextView overviewHeading2,
			TextView reviewView) {
		this.variant = 5;
		this.rootView = rootView;
		this.overviewImage = overviewImage;
		this.mainLayout = mainLayout;
		this.scoreView = scoreView;
		this.yourScoreView = yourScoreView;
		this.overviewHeading = overviewHeading;
		this.overviewHeading2 = overviewHeading2;
		this.reviewView = reviewView;
	}

	public ScoreOverviewBinding(CardView rootView, CardView scoreView, TextView overviewHeading,
			TextView overviewHeading2, ImageView overviewImage, CardView yourScoreView, TextView reviewView,
			Button mainLayout) {
		this.variant = 3;
		this.rootView = rootView;
		this.scoreView = scoreView;
		this.overviewHeading = overviewHeading;
		this.overviewHeading2 = overviewHeading2;
		this.overviewImage = overviewImage;
		this.yourScoreView = yourScoreView;
		this.reviewView = reviewView;
		this.mainLayout = mainLayout;
	}

	/**
	 * Variant 4, the only one bind creates, keeps a RelativeLayout in mainLayout and text views in
	 * reviewView, scoreView and yourScoreView.
	 */
	public ScoreOverviewBinding(FrameLayout rootView, TextView overviewHeading, RelativeLayout mainLayout,
			TextView overviewHeading2, ImageView overviewImage, TextView reviewView, TextView scoreView,
			TextView yourScoreView) {
		this.variant = 4;
		this.rootView = rootView;
		this.overviewHeading = overviewHeading;
		this.mainLayout = mainLayout;
		this.overviewHeading2 = overviewHeading2;
		this.overviewImage = overviewImage;
		this.reviewView = reviewView;
		this.scoreView = scoreView;
		this.yourScoreView = yourScoreView;
	}

	/**
	 * Variant 6 holds a SliderView in overviewImage and a RecyclerView in reviewView.
	 */
	public ScoreOverviewBinding(LinearLayout rootView, CardSliderBinding mainLayout, RecyclerView reviewView,
			RelativeLayout scoreView, LinearLayout yourScoreView, SliderView overviewImage, TextView overviewHeading,
			TextView overviewHeading2) {
		this.variant = 6;
		this.rootView = rootView;
		this.mainLayout = mainLayout;
		this.reviewView = reviewView;
		this.scoreView = scoreView;
		this.yourScoreView = yourScoreView;
		this.overviewImage = overviewImage;
		this.overviewHeading = overviewHeading;
		this.overviewHeading2 = overviewHeading2;
	}

	/**
	 * Variant 2 keeps an EditText in scoreView and a RecyclerView in yourScoreView.
	 */
	public ScoreOverviewBinding(LinearLayout rootView, FrameLayout mainLayout, ImageView overviewImage,
			LinearLayout overviewHeading2, TextView overviewHeading, FrameLayout reviewView, EditText scoreView,
			RecyclerView yourScoreView) {
		this.variant = 2;
		this.rootView = rootView;
		this.mainLayout = mainLayout;
		this.overviewImage = overviewImage;
		this.overviewHeading2 = overviewHeading2;
		this.overviewHeading = overviewHeading;
		this.reviewView = reviewView;
		this.scoreView = scoreView;
		this.yourScoreView = yourScoreView;
	}

	/**
	 * Variant 0 has a ConstraintLayout root and EditTexts in both scoreView and yourScoreView.
	 */
	public ScoreOverviewBinding(ConstraintLayout rootView, Button mainLayout, TextView overviewHeading,
			EditText scoreView, ImageView overviewImage, EditText yourScoreView, TextView overviewHeading2,
			TextView reviewView) {
		this.variant = 0;
		this.rootView = rootView;
		this.mainLayout = mainLayout;
		this.overviewHeading = overviewHeading;
		this.scoreView = scoreView;
		this.overviewImage = overviewImage;
		this.yourScoreView = yourScoreView;
		this.overviewHeading2 = overviewHeading2;
		this.reviewView = reviewView;
	}

	/**
	 * Variant 1 holds a ViewPager in overviewImage, a TabLayout in scoreView and a nested
	 * ToolbarBinding in yourScoreView.
	 */
	public ScoreOverviewBinding(RelativeLayout rootView, RecyclerView mainLayout, FrameLayout overviewHeading2,
			TextView overviewHeading, LinearLayout reviewView, TabLayout scoreView, ToolbarBinding yourScoreView,
			ViewPager overviewImage) {
		this.variant = 1;
		this.rootView = rootView;
		this.mainLayout = mainLayout;
		this.overviewHeading2 = overviewHeading2;
		this.overviewHeading = overviewHeading;
		this.reviewView = reviewView;
		this.scoreView = scoreView;
		this.yourScoreView = yourScoreView;
		this.overviewImage = overviewImage;
	}

	/**
	 * Requires rootView to be a FrameLayout containing go_back, main_layout, overView_heading,
	 * overview_image, review, score and your_score, each of the class cast here; otherwise a
	 * ClassCastException, or a NullPointerException naming the first missing id, reaches the
	 * caller.
	 */
	public static ScoreOverviewBinding bind(View rootView) {
		int id;
		// The labeled block only lets control jump past the nested checks to the shared throw; a
		// lookup chain that fully succeeds returns from inside it.
		missingId: {
			// id tracks the lookup in progress; for example, if review is missing, id stays
			// R.id.review and the score lookups never run.
			id = R.id.go_back;
			TextView goBack = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.go_back);
			if (goBack != null) {
				id = R.id.main_layout;
				RelativeLayout mainLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.main_layout);
				if (mainLayout != null) {
					id = R.id.overView_heading;
					TextView overviewHeading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.overView_heading);
					if (overviewHeading != null) {
						id = R.id.overview_image;
						ImageView overviewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.overview_image);
						if (overviewImage != null) {
							id = R.id.review;
							TextView review = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.review);
							if (review != null) {
								id = R.id.score;
								TextView score = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.score);
								if (score != null) {
									id = R.id.your_score;
									TextView yourScore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.your_score);
									if (yourScore != null) {
										// The arguments follow the variant 4 constructor's order,
										// so go_back lands in overviewHeading and overView_heading
										// lands in overviewHeading2, and callers that want the
										// heading view read overviewHeading2.
										return new ScoreOverviewBinding((FrameLayout)rootView, goBack, mainLayout,
												overviewHeading, overviewImage, review, score, yourScore);
									}
								}
							}
						}
					}
				}
			}
			// Reached only when a check failed, since full success has already returned, and it
			// leaves the block for the throw.
			break missingId;
		}
		// getResourceName gives the package-qualified name used in the message, and it throws
		// Resources.NotFoundException itself if the id is unknown.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
