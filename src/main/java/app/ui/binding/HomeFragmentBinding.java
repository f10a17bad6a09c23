/*
 * Holds the views of the home screen: a pull-to-refresh layout, a banner slider with its own
 * nested binding, and several content sections. Each section pairs a container layout, a
 * RecyclerView and a title TextView. The constructor receives the views by position and stores
 * them under differently named fields. The parameter order, not the parameter names, therefore
 * decides which view each field gets.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;

public final class HomeFragmentBinding {
    /**
     * Nested binding object for the banner area, stored as passed.
     */
    public final CardSliderBinding bannerState;

    /**
     * Each section below is a layout, its RecyclerView and its title TextView, taken from one
     * numbered group of constructor parameters; for example, sectionOneLayout, sectionOneRecycler
     * and sectionOneTitle become the three course-category fields.
     */
    public final LinearLayout courseCategoryLayout;

    public final RecyclerView courseCategoryRecycler;

    public final TextView courseCategoryView;

    public final LinearLayout ebookLayout;

    public final RecyclerView ebookRecycler;

    public final TextView ebookView;

    public final LinearLayout featuredVideoLayout;

    public final RecyclerView featuredVideoRecycler;

    public final TextView featuredVideoTitle;

    /**
     * Unlike featuredVideoTitle, which is the third section's title, this field is filled from the
     * headerText parameter.
     */
    public final TextView featuredVideoView;

    public final LinearLayout freeVideoLayout;

    public final RecyclerView freeVideoRecycler;

    public final TextView freeVideoView;

    /**
     * Receives the parameter named sliderLayout, while the field named sliderLayout receives
     * topLayout; when changing either, follow the assignments rather than the names.
     */
    public final LinearLayout liveCourseLayout;

    public final LinearLayout recordedCourseLayout;

    public final RecyclerView recordedCourseRecycler;

    public final TextView recordedCourseView;

    /**
     * Comes from the sliderTitle parameter; the fifth section's own title goes to
     * recordedCourseView instead.
     */
    public final TextView recordedTitle;

    /**
     * Filled from the navigationSlider parameter.
     */
    public final SliderView bannerSlider;

    public final LinearLayout sliderLayout;

    /**
     * Filled from the contentLayout parameter, whereas sliderLayout above comes from topLayout.
     */
    public final LinearLayout slidingLayout;

    public final LinearLayout studyMaterialLayout;

    public final RecyclerView studyMaterialRecycler;

    public final TextView studyMaterialView;

    public final LinearLayout subCourseLayout;

    public final RecyclerView subCourseRecycler;

    public final TextView subCourseView;

    /**
     * Stored as passed from the refreshLayout parameter.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Eighth and last section group assigned by the constructor.
     */
    public final LinearLayout testSeriesLayout;

    public final RecyclerView testSeriesRecycler;

    public final TextView testSeriesView;

    /**
     * Callers must supply the views in exactly this order: eight numbered section groups
     * interleaved with the header, slider and container views. Each one is assigned to a single
     * field, following the mapping in the body.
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
        this.courseCategoryLayout = sectionOneLayout;
        this.courseCategoryRecycler = sectionOneRecycler;
        this.courseCategoryView = sectionOneTitle;
        this.ebookLayout = sectionTwoLayout;
        this.ebookRecycler = sectionTwoRecycler;
        this.ebookView = sectionTwoTitle;
        this.featuredVideoLayout = sectionThreeLayout;
        this.featuredVideoRecycler = sectionThreeRecycler;
        this.featuredVideoTitle = sectionThreeTitle;
        this.featuredVideoView = headerText;
        this.freeVideoLayout = sectionFourLayout;
        this.freeVideoRecycler = sectionFourRecycler;
        this.freeVideoView = sectionFourTitle;
        this.liveCourseLayout = sliderLayout;
        this.recordedCourseLayout = sectionFiveLayout;
        this.recordedCourseRecycler = sectionFiveRecycler;
        this.recordedCourseView = sectionFiveTitle;
        this.recordedTitle = sliderTitle;
        this.bannerSlider = navigationSlider;
        this.sliderLayout = topLayout;
        this.slidingLayout = contentLayout;
        this.studyMaterialLayout = sectionSixLayout;
        this.studyMaterialRecycler = sectionSixRecycler;
        this.studyMaterialView = sectionSixTitle;
        this.subCourseLayout = sectionSevenLayout;
        this.subCourseRecycler = sectionSevenRecycler;
        this.subCourseView = sectionSevenTitle;
        this.refreshLayout = refreshLayout;
        this.testSeriesLayout = sectionEightLayout;
        this.testSeriesRecycler = sectionEightRecycler;
        this.testSeriesView = sectionEightTitle;

    }
}
