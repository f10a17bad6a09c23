/*
 * Holds the views of a tabbed screen in two arrangements. layoutType 0 pairs a TabLayout and a
 * ViewPager with an ImageView header and a ToolbarBinding. layoutType 1 puts RecyclerViews in tabs
 * and viewPager, a CardSliderBinding in header and a SliderView in sliderView.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

public final class TabbedBinding {
    /**
     * Tells which constructor ran, and so which type header, tabs, viewPager and sliderView must
     * be cast to before use.
     */
    public final int layoutType;
    public final LinearLayout container;
    public final Object header;
    public final FrameLayout frame;
    public final ViewGroup tabs;
    public final RelativeLayout bottomBar;
    public final ViewGroup viewPager;
    public final Object sliderView;
    public final TextView title;


    public TabbedBinding(@NonNull LinearLayout container, @NonNull FrameLayout frame, @NonNull ImageView header, @NonNull RelativeLayout bottomBar, @NonNull TabLayout tabs, @NonNull ViewPager viewPager,TextView title,ToolbarBinding sliderView) {
        this.layoutType = 0;
        this.container = container;
        this.frame = frame;
        this.header = header;
        this.bottomBar = bottomBar;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.title = title;
        this.sliderView = sliderView;
    }

     public TabbedBinding(@NonNull LinearLayout container, @NonNull CardSliderBinding header, @NonNull FrameLayout frame, @NonNull RecyclerView tabs, @NonNull RelativeLayout bottomBar, @NonNull RecyclerView viewPager, SliderView sliderView, @NonNull TextView title) {
          this.layoutType = 1;
          this.container = container;
          this.header = header;
          this.frame = frame;
          this.tabs = tabs;
          this.bottomBar = bottomBar;
          this.viewPager = viewPager;
          this.sliderView = sliderView;
          this.title = title;

    }


}
