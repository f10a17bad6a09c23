/*
 * Builds a course screen that combines an image slider, an optional testimonials carousel and a
 * set of course tabs. onCreateView binds the required child views. onViewCreated then gets the
 * view models, fills the slider through onToggle, calls getTestimonials and fetchSliderData on the
 * dashboard view model, and seeds the tab titles before calling setupTabs. Later,
 * showCourseCategories extends the shared tabList and showTestimonials fills the testimonials
 * pager. Each setupTabs call reads tabList again and either shows one embedded fragment or a tab
 * bar backed by a ViewPager2, while ViewFinder.isTabletLayout picks between the phone and tablet
 * slider.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestimonialsAdapter2;
import app.ui.binding.LayoutTestimonialsBinding;
import app.ui.binding.CourseWithSliderBinding;
import app.logging.Logger2;
import app.navigation.FragmentNavigator;
import app.pager.CourseTabsPagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.CardSliderBinding;
import app.ui.callback.CourseCategoryView;
import app.ui.callback.TestimonialView;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class CourseWithSliderFragment extends BaseFragment implements ToggleView, CourseCategoryView, TestimonialView {
    public CourseViewModel courseViewModel;
    /**
     * Recreated on every setupTabs call that shows more than one tab; it stays null if only the
     * single-container path has run.
     */
    public CourseTabsPagerAdapter pagerAdapter;
    /**
     * Assigned in onCreateView; every other method reaches its views through it, so they rely on
     * the view having been created.
     */
    public CourseWithSliderBinding binding;
    /**
     * Holds the list last read from dashboardViewModel in onToggle, which is the same list handed
     * to whichever slider adapter gets built.
     */
    public List<? extends SliderModel> sliderList;
    /**
     * Tab titles in display order: onViewCreated creates and seeds it, showCourseCategories
     * appends to it, and setupTabs reads it; it is null before onViewCreated runs.
     */
    public ArrayList tabList;
    public LinkedHashMap viewCache;

    public CourseWithSliderFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onToggle() {
        // onViewCreated calls this before fetchSliderData, so the first pass uses whatever
        // getSliderData returns at that moment; a later call repeats the same steps with newer
        // data.
        List<SliderModel> sliderData = dashboardViewModel.getSliderData();
        sliderList = sliderData;
        View homeVideo = (CardView) binding.homeVideo;
        boolean tabletLayout = ViewFinder.isTabletLayout();
        int gone = 8;
        // Exactly one slider area is visible: on a tablet homeVideo is GONE (8) and the card
        // slider VISIBLE (0), on a phone the reverse; this is set even when the list turns out to
        // be empty.
        homeVideo.setVisibility(tabletLayout ? 8 : 0);
        ((CardSliderBinding) binding.cardSliderLayout).getRoot().setVisibility(ViewFinder.isTabletLayout() ? 0 : gone);
        // Adapters are built only for a non-empty list; otherwise any adapter set earlier is left
        // in place.
        if (!AppUtils.isEmpty(sliderList)) {
            if (ViewFinder.isTabletLayout()) {
                SliderAdapter adapter = new SliderAdapter(sliderList);
                ((CardSliderViewPager) ((CardSliderBinding) binding.cardSliderLayout).viewPager).setAdapter(adapter);
            } else {
                FragmentActivity activity = getActivity();
                // The phone slider cycles on its own, moving every 10 seconds as set by
                // setScrollTimeInSec, with a worm-style indicator.
                ImageSliderAdapter adapter = new ImageSliderAdapter(activity, (List) sliderList, false);
                ((SliderView) binding.slider).setSliderAdapter(adapter);
                ((SliderView) binding.slider).setIndicatorAnimation(IndicatorAnimationType.WORM);
                ((SliderView) binding.slider).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) binding.slider).setAutoCycleDirection(2);
                ((SliderView) binding.slider).setIndicatorSelectedColor(-1);
                ((SliderView) binding.slider).setIndicatorUnselectedColor(-7829368);
                ((SliderView) binding.slider).setScrollTimeInSec(10);
                ((SliderView) binding.slider).startAutoCycle();
            }
        }
    }

    @Override
    public final void showCourseCategories(List<CourseCategoryItem> courseCategories) {
        // A null list adds nothing, but the tabs are still rebuilt below.
        if (courseCategories != null) {
            for (CourseCategoryItem item : courseCategories) {
                // A category equal to "For All" never becomes a tab, and one already in tabList is
                // skipped, so repeated names or repeated calls add each title once. Example: with
                // tabList holding the trending and all-courses titles and categories JEE, For All,
                // JEE, NEET, the list ends as trending, all courses, JEE, NEET.
                if (!Intrinsics.areEqual(item.getExamCategory(), "For All")) {
                    if (!tabList.contains(item.getExamCategory())) {
                        String examCategory = item.getExamCategory();
                        tabList.add(examCategory);
                    }
                }
            }
        }
        // setupTabs needs requireContext and the child fragment manager, so it runs only while
        // attached; otherwise the list grows but the screen is not rebuilt.
        if (isAdded()) {
            setupTabs();
        }
    }

    @Override
    public final void showTestimonials(List<TestimonialsDataModel> testimonialsList) {
        // An empty list hides the whole testimonials container; a non-empty one shows it and
        // installs a new adapter before giving it the data.
        if (!AppUtils.isEmpty(testimonialsList)) {
            ((RelativeLayout) ((LayoutTestimonialsBinding) binding.testimonialsLayout).testimonialsContainer).setVisibility(0);
            TestimonialsAdapter2 adapter = new TestimonialsAdapter2();
            ((CardSliderViewPager) ((LayoutTestimonialsBinding) binding.testimonialsLayout).testimonialsPager).setAdapter(adapter);
            adapter.setTestimonials(testimonialsList);
        } else {
            ((RelativeLayout) ((LayoutTestimonialsBinding) binding.testimonialsLayout).testimonialsContainer).setVisibility(8);
        }
    }

    /**
     * Maps a tab title to its page by comparing it with string resources, so titles must match
     * those strings exactly. A title that matches none, such as an exam category added by
     * showCourseCategories, falls to the last branch and gets an AllCoursesFragment with this
     * fragment's own arguments, just like the all-courses tab.
     */
    public final Fragment createTabFragment(String tabName) {
        Fragment fragment;
        if (Objects.equals(tabName, AppUtils.getString(R.string.combo))) {
            fragment = new ComboFragment();
        } else if (Objects.equals(tabName, AppUtils.getString(R.string.my_courses))) {
            fragment = new MyCourseFragment();
        } else if (Objects.equals(tabName, AppUtils.getString(R.string.doubts))) {
            fragment = new VideoDoubtsFragment();
        } else if (Objects.equals(tabName, AppUtils.getString(R.string.trending))) {
            fragment = new CourseListFragment();
        } else if (Objects.equals(tabName, AppUtils.getString(R.string.all_courses))) {
            fragment = new AllCoursesFragment();
            fragment.setArguments(getArguments());
        } else {
            fragment = new AllCoursesFragment();
            fragment.setArguments(getArguments());
        }
        return fragment;
    }

    public final void setupTabs() {
        // The mode is chosen from the current size on each call, so a screen that starts with one
        // tab switches to the tab bar once showCourseCategories adds titles. onViewCreated always
        // adds the all-courses title, so the list is not empty when called from there.
        if (tabList.size() == 1) {
            // A single tab is shown directly in the container, without the tab bar
            ((FrameLayout) binding.fragmentContainer).setVisibility(0);
            ((TabLayout) binding.courseTabs).setVisibility(8);
            ((ViewPager2) binding.courseTabsViewPager).setVisibility(8);
            Context context = requireContext();
            int containerId = ((FrameLayout) binding.fragmentContainer).getId();
            // Only the first title is used, and its fragment is handed to
            // FragmentNavigator.replaceFragment with the container's id.
            Fragment fragment = createTabFragment((String) tabList.get(0));
            FragmentNavigator.replaceFragment(context, containerId, fragment, createTabFragment((String) tabList.get(0)).getTag());
        } else {
            ((FrameLayout) binding.fragmentContainer).setVisibility(8);
            ((TabLayout) binding.courseTabs).setVisibility(0);
            ((ViewPager2) binding.courseTabsViewPager).setVisibility(0);
            // Pages are hosted by the child fragment manager and this fragment's lifecycle, so
            // they are tied to this fragment rather than to the activity.
            FragmentManager childFragmentManager = getChildFragmentManager();
            Lifecycle lifecycle = getLifecycle();
            CourseTabsPagerAdapter adapter = pagerAdapter = new CourseTabsPagerAdapter(childFragmentManager, lifecycle);
            ((ViewPager2) binding.courseTabsViewPager).setAdapter(adapter);
            ((TabLayout) binding.courseTabs).removeAllTabs();
            for (String title : (ArrayList<String>) tabList) {
                TabLayout courseTabs = (TabLayout) binding.courseTabs;
                TabLayout.Tab tab = courseTabs.newTab();
                tab.setText(title);
                courseTabs.addTab(tab);
            }
            CourseTabsPagerAdapter tabsAdapter = pagerAdapter;
            Bundle arguments = getArguments();
            // The adapter receives the same tabList object and this fragment's arguments after it
            // has been attached to the pager.
            tabsAdapter.tabTitles = tabList;
            tabsAdapter.arguments = arguments;
            ((TabLayout) binding.courseTabs).addOnTabSelectedListener(new TabPagerListener(this));
            ((ViewPager2) binding.courseTabsViewPager).registerOnPageChangeCallback(new TabPageChangeCallback(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is not used.
        View view = inflater.inflate(R.layout.course_with_slider_fragment_layout, null, false);
        // id always holds the resource about to be looked up, so when any lookup returns null the
        // nested checks fall through and the exception names the first missing view. Example: if
        // course_tabs is absent, id is R.id.course_tabs when control reaches the throw.
        int id = R.id.card_slider_layout;
        View cardSliderView = ViewFinder.findChild(view, R.id.card_slider_layout);
        if (cardSliderView != null) {
            // The card slider and testimonials parts get their own sub-bindings, built from the
            // found child views.
            CardSliderBinding cardSliderBinding = CardSliderBinding.bind(cardSliderView);
            id = R.id.course_tabs;
            TabLayout courseTabs = (TabLayout) ViewFinder.findChild(view, R.id.course_tabs);
            if (courseTabs != null) {
                id = R.id.course_tabs_viewPager;
                ViewPager2 courseTabsViewPager = (ViewPager2) ViewFinder.findChild(view, R.id.course_tabs_viewPager);
                if (courseTabsViewPager != null) {
                    id = R.id.fragment_container;
                    FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChild(view, R.id.fragment_container);
                    if (fragmentContainer != null) {
                        id = R.id.home_video;
                        CardView homeVideo = (CardView) ViewFinder.findChild(view, R.id.home_video);
                        if (homeVideo != null) {
                            id = R.id.home_video_play;
                            ImageView homeVideoPlay = (ImageView) ViewFinder.findChild(view, R.id.home_video_play);
                            if (homeVideoPlay != null) {
                                id = R.id.simple_exo_player_view;
                                PlayerView simpleExoPlayerView = (PlayerView) ViewFinder.findChild(view, R.id.simple_exo_player_view);
                                if (simpleExoPlayerView != null) {
                                    id = R.id.slider;
                                    SliderView slider = (SliderView) ViewFinder.findChild(view, R.id.slider);
                                    if (slider != null) {
                                        id = R.id.testimonials_layout;
                                        View testimonialsView = ViewFinder.findChild(view, R.id.testimonials_layout);
                                        if (testimonialsView != null) {
                                            LayoutTestimonialsBinding testimonialsLayout = LayoutTestimonialsBinding.bind(testimonialsView);
                                            id = R.id.volume_control;
                                            ImageView volumeControl = (ImageView) ViewFinder.findChild(view, R.id.volume_control);
                                            if (volumeControl != null) {
                                                NestedScrollView root;
                                                // The inflated root is cast to NestedScrollView, so
                                                // the layout's top view must be of that type.
                                                binding = new CourseWithSliderBinding(root = (NestedScrollView) view, cardSliderBinding, courseTabs, courseTabsViewPager,
                                                        fragmentContainer, homeVideo, homeVideoPlay, simpleExoPlayerView, slider, testimonialsLayout, volumeControl);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        onToggle();
        // When testimonials are disabled, the container is hidden here and no request is made.
        if (ViewFinder.isTestimonialsEnabled()) {
            dashboardViewModel.getTestimonials(this);
        } else {
            ((RelativeLayout) ((LayoutTestimonialsBinding) binding.testimonialsLayout).testimonialsContainer).setVisibility(8);
        }
        dashboardViewModel.fetchSliderData(this, false);
        // tabList is created only after the slider and testimonial calls; it has to exist before
        // showCourseCategories runs, because that method adds to it.
        tabList = new ArrayList<>();
        // Trending is shown when there is no basic config, or when ENABLE_TRENDING is exactly "1";
        // any other value, null included, leaves it out.
        if (ViewFinder.hasBasicConfig() ? Objects.equals("1", ViewFinder.getConfig().getBasic().getENABLE_TRENDING()) : true) {
            tabList.add(AppUtils.getString(R.string.trending));
        }
        // The doubts tab needs both the my-courses switch and a present course.
        if (ViewFinder.isMyCoursesEnabled()) {
            if (courseViewModel.isMyCoursePresent()) {
                String doubts = getResources().getString(R.string.doubts);
                tabList.add(doubts);
            }
        }
        String allCourses = getResources().getString(R.string.all_courses);
        // All courses is always added, so the list has at least one title. Example: with
        // ENABLE_TRENDING "0" and no course, tabList holds only all courses and setupTabs shows
        // AllCoursesFragment directly in the container; with trending on as well, the two titles
        // bring up the tab bar.
        tabList.add(allCourses);
        if (isAdded()) {
            setupTabs();
        }
        Logger2.log("CourseWithSliderFragment");
    }

    /**
     * Does nothing, so the testimonials container keeps whatever visibility it already had.
     */
    @Override
    public final void onTestimonialsEmpty() {
    }

    @Override
    public final void hideSelectProgress() {
        // showProgress() dismisses the wait dialog (BaseFragment), which is what this hides.
        showProgress();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only viewCache is cleared; binding still refers to the old views after this.
        viewCache.clear();
    }
}
