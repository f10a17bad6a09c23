/*
 * Collects the third home screen's views, including nested bindings for the card slider, socials
 * and testimonials blocks. Home screen code can reach both top-level views and included ones
 * through this one object. Fields are final and set once from the constructor, and getRoot returns
 * rootView.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/**
 * Holds the views of the third home screen (fragment_third_home_layout): the slider and card
 * slider, the tile grid, the featured courses, the recent classes, the socials and testimonials
 * blocks, the greeting and the help button.
 */
public final class ThirdHomeBinding {
    public final LinearLayout rootView;
    /**
     * cardSlider, socials and testimonials are binding objects rather than views; their roots and
     * children are reached through them.
     */
    public final CardSliderBinding cardSlider;
    public final LinearLayout courseLayout;
    public final RecyclerView courseRecycler;
    public final Button getHelp;
    public final RelativeLayout languageHolder;
    public final LinearLayout recentVideosLayout;
    public final RecyclerView recentVideosRecycler;
    /**
     * The image slider from the autoimageslider library; it is separate from cardSlider.
     */
    public final SliderView slider;
    public final MultiLayoutBinding socials;
    public final LayoutTestimonialsBinding testimonials;
    public final RecyclerView tilesRecycler;
    public final TextView usernameMain;
    public final LinearLayout watermarkLayout;

    /**
     * Fourteen arguments with repeated types (four LinearLayouts, three RecyclerViews), so
     * positions must match the field list; nothing checks them.
     */
    public ThirdHomeBinding(LinearLayout rootView, CardSliderBinding cardSlider, LinearLayout courseLayout, RecyclerView courseRecycler, Button getHelp, RelativeLayout languageHolder, LinearLayout recentVideosLayout, RecyclerView recentVideosRecycler, SliderView slider, MultiLayoutBinding socials, LayoutTestimonialsBinding testimonials, RecyclerView tilesRecycler, TextView usernameMain, LinearLayout watermarkLayout) {
        this.rootView = rootView;
        this.cardSlider = cardSlider;
        this.courseLayout = courseLayout;
        this.courseRecycler = courseRecycler;
        this.getHelp = getHelp;
        this.languageHolder = languageHolder;
        this.recentVideosLayout = recentVideosLayout;
        this.recentVideosRecycler = recentVideosRecycler;
        this.slider = slider;
        this.socials = socials;
        this.testimonials = testimonials;
        this.tilesRecycler = tilesRecycler;
        this.usernameMain = usernameMain;
        this.watermarkLayout = watermarkLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
