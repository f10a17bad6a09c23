/*
 * Lets the course-with-slider screen and the recorded class adapter share one holder type. Each
 * constructor fixes viewType (0 for the screen, 1 for the row) and fills only its own group,
 * leaving the other group null. Some views are stored under two names, so code using either name
 * reaches the same object. getRoot() returns the top view of whichever layout was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * One class backs two layouts: the course screen with a slider (card slider, banner slider,
 * featured video, testimonials and the course tabs) and a recorded class row. viewType records
 * which constructor built it; fields a layout does not have stay null.
 */
public final class CourseWithSliderBinding {
    public final int viewType;
    public final View root;

    // course screen with a slider
    public Object cardSliderLayout;
    public View courseTabs;
    public View tabLayout;
    public View courseTabsViewPager;
    public View viewPager;
    public View fragmentContainer;
    public View homeVideo;
    public View homeVideoPlay;
    public View simpleExoPlayerView;
    public View slider;
    public Object testimonialsLayout;
    public View volumeControl;
    // the search box of the folder course screens
    public View searchLayout;

    // recorded class row
    public TextView duration;
    public LinearLayout durationLayout;
    public ImageView icon;
    public ImageView lock;
    public LinearLayout play;
    public View sliderLayout;
    public TextView time;
    public LinearLayout timeLayout;
    /**
     * Only the row constructor sets title; the screen constructor leaves it null.
     */
    public TextView title;
    public TextView view;
    public TextView view2;

    public CourseWithSliderBinding(NestedScrollView root, CardSliderBinding cardSliderLayout, TabLayout courseTabs,
                                   ViewPager2 courseTabsViewPager, FrameLayout fragmentContainer, CardView homeVideo,
                                   ImageView homeVideoPlay, PlayerView simpleExoPlayerView, SliderView slider,
                                   LayoutTestimonialsBinding testimonialsLayout, ImageView volumeControl) {
        this.viewType = 0;
        this.root = root;
        this.cardSliderLayout = cardSliderLayout;
        this.courseTabs = courseTabs;
        // courseTabs and tabLayout hold the same TabLayout, and courseTabsViewPager and viewPager
        // hold the same ViewPager2.
        this.tabLayout = courseTabs;
        this.courseTabsViewPager = courseTabsViewPager;
        this.viewPager = courseTabsViewPager;
        this.fragmentContainer = fragmentContainer;
        this.homeVideo = homeVideo;
        this.homeVideoPlay = homeVideoPlay;
        this.simpleExoPlayerView = simpleExoPlayerView;
        this.slider = slider;
        this.testimonialsLayout = testimonialsLayout;
        this.volumeControl = volumeControl;
    }

    /**
     * The row's play layout is also its sliderLayout: a tap on the row clicks it.
     */
    public CourseWithSliderBinding(LinearLayout root, TextView duration, LinearLayout durationLayout, ImageView icon,
                                   ImageView lock, LinearLayout play, TextView time, LinearLayout timeLayout,
                                   TextView title, TextView view, TextView view2) {
        // Fixed at 1 whatever the caller passes, so viewType tells the row apart from the screen
        // (0).
        this.viewType = 1;
        this.root = root;
        this.duration = duration;
        this.durationLayout = durationLayout;
        this.icon = icon;
        this.lock = lock;
        this.play = play;
        this.sliderLayout = play;
        this.time = time;
        this.timeLayout = timeLayout;
        this.title = title;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Returns a NestedScrollView for the screen or a LinearLayout for the row, typed as View, so
     * callers cast it if they need more.
     */
    public View getRoot() {
        return root;
    }
}
