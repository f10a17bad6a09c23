package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;

/**
 * Holds the views of the home screen: a banner, a slider, a header and eight sections.
 */
public final class HomeFragmentBinding {
    /**
     * Nested binding for the card slider, kept apart from the flat views.
     */
    public final CardSliderBinding bannerState;

    /**
     * Each section has a layout, a RecyclerView and a title; the three fields should be shown or
     * hidden together.
     */
    public final LinearLayout sectionOneLayout;

    public final RecyclerView sectionOneRecycler;

    public final TextView sectionOneTitle;

    public final LinearLayout sectionTwoLayout;

    public final RecyclerView sectionTwoRecycler;

    public final TextView sectionTwoTitle;

    public final LinearLayout sectionThreeLayout;

    public final RecyclerView sectionThreeRecycler;

    public final TextView sectionThreeTitle;

    public final TextView headerText;

    public final LinearLayout sectionFourLayout;

    public final RecyclerView sectionFourRecycler;

    public final TextView sectionFourTitle;

    public final LinearLayout sliderLayout;

    public final LinearLayout sectionFiveLayout;

    public final RecyclerView sectionFiveRecycler;

    public final TextView sectionFiveTitle;

    public final TextView sliderTitle;

    public final SliderView navigationSlider;

    public final LinearLayout topLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout sectionSixLayout;

    public final RecyclerView sectionSixRecycler;

    public final TextView sectionSixTitle;

    public final LinearLayout sectionSevenLayout;

    public final RecyclerView sectionSevenRecycler;

    public final TextView sectionSevenTitle;

    /**
     * Pull-to-refresh container around the home content.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout sectionEightLayout;

    public final RecyclerView sectionEightRecycler;

    public final TextView sectionEightTitle;

    /**
     * rootLayout is accepted but not stored, so the root view is not reachable through this
     * binding.
     */
    public HomeFragmentBinding(LinearLayout rootLayout, CardSliderBinding bannerState,
            LinearLayout sectionOneLayout, RecyclerView sectionOneRecycler, TextView sectionOneTitle,
            LinearLayout sectionTwoLayout, RecyclerView sectionTwoRecycler, TextView sectionTwoTitle,
            LinearLayout sectionThreeLayout, RecyclerView sectionThreeRecycler, TextView sectionThreeTitle,
            TextView headerText, LinearLayout sectionFourLayout, RecyclerView sectionFourRecycler,
            TextView sectionFourTitle, LinearLayout sliderLayout, LinearLayout sectionFiveLayout,
            RecyclerView sectionFiveRecycler, TextView sectionFiveTitle, TextView sliderTitle,
            SliderView navigationSlider, LinearLayout topLayout, LinearLayout contentLayout,
            LinearLayout sectionSixLayout, RecyclerView sectionSixRecycler, TextView sectionSixTitle,
            LinearLayout sectionSevenLayout, RecyclerView sectionSevenRecycler, TextView sectionSevenTitle,
            SwipeRefreshLayout refreshLayout, LinearLayout sectionEightLayout, RecyclerView sectionEightRecycler,
            TextView sectionEightTitle) {
        this.bannerState = bannerState;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionOneRecycler = sectionOneRecycler;
        this.sectionOneTitle = sectionOneTitle;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionTwoRecycler = sectionTwoRecycler;
        this.sectionTwoTitle = sectionTwoTitle;
        this.sectionThreeLayout = sectionThreeLayout;
        this.sectionThreeRecycler = sectionThreeRecycler;
        this.sectionThreeTitle = sectionThreeTitle;
        this.headerText = headerText;
        this.sectionFourLayout = sectionFourLayout;
        this.sectionFourRecycler = sectionFourRecycler;
        this.sectionFourTitle = sectionFourTitle;
        this.sliderLayout = sliderLayout;
        this.sectionFiveLayout = sectionFiveLayout;
        this.sectionFiveRecycler = sectionFiveRecycler;
        this.sectionFiveTitle = sectionFiveTitle;
        this.sliderTitle = sliderTitle;
        this.navigationSlider = navigationSlider;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.sectionSixLayout = sectionSixLayout;
        this.sectionSixRecycler = sectionSixRecycler;
        this.sectionSixTitle = sectionSixTitle;
        this.sectionSevenLayout = sectionSevenLayout;
        this.sectionSevenRecycler = sectionSevenRecycler;
        this.sectionSevenTitle = sectionSevenTitle;
        this.refreshLayout = refreshLayout;
        this.sectionEightLayout = sectionEightLayout;
        this.sectionEightRecycler = sectionEightRecycler;
        this.sectionEightTitle = sectionEightTitle;

    }
}
