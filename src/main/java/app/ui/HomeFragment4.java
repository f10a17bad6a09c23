/*
 * Builds a home screen of horizontal sections (banner slider, course rows, course categories, test
 * series, study material, live classes, free videos and ebooks), each shown or hidden by whether
 * its list is empty. onCreateView checks that each required child view exists and packs the
 * children into a binding. onViewCreated gets the view models, attaches section click listeners, a
 * refresh listener and a paging scroll listener, draws the sections from what the view models
 * already hold, and then calls refresh() to start new fetches. The fragment passes itself to those
 * fetches through the callback interfaces it implements, and its show and on methods redraw or
 * hide the matching section. Choosing a test series goes through openTestSeries and then
 * showTestSeriesSubjects, which starts the next activity.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.EbookAdapter;
import app.adapter.FreeCourseAdapter;
import app.adapter.HomeCourseAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.LiveClassAdapter2;
import app.adapter.HomeStudyMaterialAdapter;
import app.adapter.StudyCategoryAdapter;
import app.adapter.TestSeriesAdapter2;
import app.adapter.CourseCategoryAdapter;
import app.ui.binding.HomeFragmentBinding;
import app.ui.callback.CourseCategoryView;
import app.ui.callback.CourseSelectView;
import app.ui.callback.LiveClassView;
import app.ui.callback.MaterialsCallback;
import app.ui.callback.PdfNotesView;
import app.ui.callback.QuizSeriesView;
import app.ui.callback.StudyClassView;
import app.ui.callback.TestSeriesSubjectView;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.listeners.ClickDispatcher3;
import app.callback.AudioResultCallback;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.CardSliderBinding;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Several methods of the implemented callback roles are left empty here (showLiveRefreshing,
 * hideSelectProgress, showMessage, showQuizSeries, showQuizSeriesList, showFreeClasses,
 * showYoutubeStudy), so calls to them change nothing on screen.
 */
public class HomeFragment4 extends BaseFragment implements CourseCategoryView, CourseSelectView, LiveClassView, PdfNotesView, QuizSeriesView, ToggleView, StudyClassView, MaterialsCallback, TestSeriesAdapter2.TestSeriesListener, TestSeriesSubjectView {

    /**
     * Set from getActivity() in onViewCreated. showSelectableCourses and showTestSeriesSubjects
     * read it, so onViewCreated must run before either of them.
     */
    public FragmentActivity activity;
    /**
     * Zero. isNearLastItem uses it both as the starting position and as the item count of an empty
     * adapter.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only by onCreateView, and only when every required child is found. Every show
     * method reads it, so none may run before the view exists.
     */
    public HomeFragmentBinding binding;
    /**
     * Kept so the paging scroll listener can call notifyDataSetChanged. showLiveClasses replaces
     * it with a new adapter each time it gets a non-empty list.
     */
    public LiveClassAdapter2 liveClassAdapter;
    /**
     * Each view model field is obtained in onViewCreated from a ViewModelProvider scoped to this
     * fragment, and stays null until then.
     */
    public DashboardViewModel dashboardViewModel;
    public CourseViewModel courseViewModel;
    public TestSeriesViewModel testSeriesViewModel;
    public PDFNotesDynamicViewModel pdfNotesViewModel;
    public NavigationLiveClassViewModel liveClassViewModel;
    public FreeCoursesViewModel freeCoursesViewModel;
    public StudyMaterialViewModel studyMaterialViewModel;
    /**
     * Holds the last slider list read in onToggle; whether it is empty decides which banner
     * container is visible.
     */
    public List<SliderModel> sliderList;
    /**
     * Set to this in onViewCreated and passed to fetchSliderData in refresh(); it is null before
     * onViewCreated runs.
     */
    public HomeFragment4 self;


    /**
     * Redraws the banner area from the slider data held by the dashboard view model. An empty list
     * hides all three banner containers. Otherwise only slidingLayout is shown, and a new
     * ImageSliderAdapter is attached with a ten-second scroll time, white and gray indicator
     * colors and the worm indicator animation. Like most list callbacks here, it also stops the
     * pull-to-refresh spinner.
     */
    @Override
    public void onToggle() {
        binding.refreshLayout.setRefreshing(false);
        sliderList = dashboardViewModel.getSliderData();
        if (AppUtils.isEmpty(sliderList)) {
            binding.sliderLayout.setVisibility(View.GONE);
            binding.slidingLayout.setVisibility(View.GONE);
            binding.bannerState.getRoot().setVisibility(View.GONE);
        } else {
            binding.sliderLayout.setVisibility(View.GONE);
            binding.bannerState.getRoot().setVisibility(View.GONE);
            binding.slidingLayout.setVisibility(View.VISIBLE);
            ImageSliderAdapter sliderAdapter = new ImageSliderAdapter(getActivity(), sliderList, false);
            binding.bannerSlider.setSliderAdapter(sliderAdapter);
            binding.bannerSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.bannerSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.bannerSlider.setAutoCycleDirection(2);
            binding.bannerSlider.setIndicatorSelectedColor(Color.WHITE);
            binding.bannerSlider.setIndicatorUnselectedColor(Color.GRAY);
            binding.bannerSlider.setScrollTimeInSec(10);
            binding.bannerSlider.f();
        }
    }

    /**
     * Keeps only series with at least one test title or test PDF, counted by parsing the two
     * string counts. A null count adds zero, but a non-numeric count makes Integer.parseInt throw
     * NumberFormatException. For example, "3" and null sum to 3 and the series stays; "0" and "0"
     * sum to 0 and it is dropped. If nothing survives the filter the section is hidden; otherwise
     * a new adapter gets the filtered list with this fragment as its TestSeriesListener.
     */
    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeriesList) {
        binding.refreshLayout.setRefreshing(false);
        List<TestSeriesModel> filteredList = new ArrayList<>();
        for (TestSeriesModel testSeries : testSeriesList) {
            int totalSum = 0;
            if (testSeries.getTotalTestTitle() != null) {
                totalSum += Integer.parseInt(testSeries.getTotalTestTitle());
            }
            if (testSeries.getTotaltestpdf() != null) {
                totalSum += Integer.parseInt(testSeries.getTotaltestpdf());
            }
            if (totalSum > 0)
                filteredList.add(testSeries);
        }
        if (AppUtils.isEmpty(filteredList)) {
            binding.testSeriesLayout.setVisibility(View.GONE);
        } else {
            binding.testSeriesLayout.setVisibility(View.VISIBLE);
            binding.testSeriesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.testSeriesRecycler.setHasFixedSize(true);
            // The cast to MainActivity throws ClassCastException if the fragment sits in another
            // activity; every adapter built with this cast shares that requirement.
            TestSeriesAdapter2 testSeriesAdapter = new TestSeriesAdapter2(filteredList, (MainActivity) getActivity(), this);
            binding.testSeriesRecycler.setAdapter(testSeriesAdapter);
        }
    }

    /**
     * Shows or hides the course category row and, unlike most list callbacks here, leaves the
     * refresh spinner alone. refresh() hides this row before fetching, so it reappears only when
     * this method gets a non-empty list.
     */
    @Override
    public void showCourseCategories(List<CourseCategoryItem> courseCategoryItemList) {
        if (AppUtils.isEmpty(courseCategoryItemList)) {
            binding.courseCategoryLayout.setVisibility(View.GONE);
        } else {
            binding.courseCategoryLayout.setVisibility(View.VISIBLE);
            binding.courseCategoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.courseCategoryRecycler.setHasFixedSize(true);
            CourseCategoryAdapter courseCategoryAdapter = new CourseCategoryAdapter(courseCategoryItemList, getActivity());
            binding.courseCategoryRecycler.setAdapter(courseCategoryAdapter);
        }
    }

    /**
     * Entry point for a chosen test series. onQuizSeriesError is called first only to clear the
     * my-test-series flag. Then the hide-solution flag is reset and the series is stored as
     * selected. Last, the subject fetch starts with this fragment as the TestSeriesSubjectView and
     * the series id.
     */
    public void openTestSeries(TestSeriesModel testSeriesModel) {
        onQuizSeriesError();
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeriesModel);
        testSeriesViewModel.fetchTestSeriesSubject(this, testSeriesModel.getId());
    }

    /**
     * Builds a new adapter over the given list each time the list is non-empty. An empty list
     * hides the featured video section but leaves the previous adapter in the field.
     */
    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClassArrayList) {
        binding.refreshLayout.setRefreshing(false);
        if (AppUtils.isEmpty(liveClassArrayList)) {
            binding.featuredVideoLayout.setVisibility(View.GONE);
        } else {
            binding.featuredVideoLayout.setVisibility(View.VISIBLE);
            binding.featuredVideoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.featuredVideoRecycler.setHasFixedSize(true);
            liveClassAdapter = new LiveClassAdapter2(liveClassArrayList, (MainActivity) getActivity());
            binding.featuredVideoRecycler.setAdapter(liveClassAdapter);
        }
    }

    /**
     * Only records the selection in the view model. Unlike openTestSeries, it neither clears the
     * my-test-series flag nor fetches subjects.
     */
    @Override
    public void showTestSeries(TestSeriesModel testSeriesModel) {
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void showLiveRefreshing(boolean status) {

    }

    /**
     * Fills the same studyMaterialLayout and studyMaterialRecycler that
     * showStudyMaterialCategories uses. Whichever of the two runs last decides what that section
     * shows, and an empty list in either hides it.
     */
    @Override
    public void showPdfNotes(List<PDFNotesDynamicDataModel> pdfNotesDataModels) {
        if (AppUtils.isEmpty(pdfNotesDataModels)) {
            binding.studyMaterialLayout.setVisibility(View.GONE);
        } else {
            binding.studyMaterialLayout.setVisibility(View.VISIBLE);
            binding.studyMaterialRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.studyMaterialRecycler.setHasFixedSize(true);
            HomeStudyMaterialAdapter pdfNotesAdapter = new HomeStudyMaterialAdapter(pdfNotesDataModels, (MainActivity) getActivity());
            binding.studyMaterialRecycler.setAdapter(pdfNotesAdapter);
        }
    }

    @Override
    public void hideSelectProgress() {

    }


    /**
     * Always hides the live course section, then shows or hides the recorded course section. With
     * a non-empty list the title comes from the all_courses string resource. onViewCreated calls
     * this method after setting "Recorded Courses", so that text is replaced whenever courses
     * exist. The link listener is attached whether or not the list is empty.
     */
    @Override
    public void showSelectableCourses(List<CourseModel> allCourseList) {
        binding.refreshLayout.setRefreshing(false);
        binding.liveCourseLayout.setVisibility(View.GONE);
        if (AppUtils.isEmpty(allCourseList)) {
            binding.recordedCourseLayout.setVisibility(View.GONE);
        } else {
            binding.recordedCourseLayout.setVisibility(View.VISIBLE);
            // Reads resources through the activity field, which is set only in onViewCreated.
            binding.recordedTitle.setText(activity.getResources().getString(R.string.all_courses));
            binding.recordedCourseRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recordedCourseRecycler.setHasFixedSize(true);
            // The true flag here is false in showCourseOptions; that flag is the only difference
            // in how the two course rows build their adapter.
            HomeCourseAdapter adapter = new HomeCourseAdapter(allCourseList, (MainActivity) getActivity(),true, this);
            binding.recordedCourseRecycler.setAdapter(adapter);
        }
        binding.recordedCourseView.setOnClickListener(new HomeNavClickListener(this, 2));
    }

    /**
     * Only stores the chosen course in the course view model; no navigation happens here.
     */
    @Override
    public void showSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void showMessage(String strResourceName) {

    }


    /**
     * Inflates the layout without attaching it to the container, then looks up each required child
     * in a fixed order. Each lookup first writes its resource id into id, so a break out of the
     * labeled block leaves id naming the first child that was not found. When all children are
     * present, the binding is built and the root is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.horizontal_home_fragment_layout, container, false);
        int id;
        // Each required child is looked up in turn; the first missing one is reported below.
        missingId:
        {
            id = R.id.card_slider_layout;
            View cardSliderLayout = ViewFinder.findChildViewById(view, id);
            if (cardSliderLayout == null) {
                break missingId;
            }
            // This child is a nested layout, so it is wrapped in its own CardSliderBinding rather
            // than passed as a plain view.
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderLayout);
            id = R.id.course_category_layout;
            LinearLayout courseCategoryLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (courseCategoryLayout == null) {
                break missingId;
            }
            id = R.id.course_category_recycler;
            RecyclerView courseCategoryRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (courseCategoryRecycler == null) {
                break missingId;
            }
            id = R.id.course_category_title;
            // Like live_course_recycler, live_course_view, slider_recycler and slider_view, this
            // child is only checked for presence and not kept. The layout must still contain it
            // even though the binding never receives it.
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.course_category_view;
            TextView courseCategoryView = (TextView) ViewFinder.findChildViewById(view, id);
            if (courseCategoryView == null) {
                break missingId;
            }
            id = R.id.ebook_layout;
            LinearLayout ebookLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (ebookLayout == null) {
                break missingId;
            }
            id = R.id.ebook_recycler;
            RecyclerView ebookRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (ebookRecycler == null) {
                break missingId;
            }
            id = R.id.ebook_view;
            TextView ebookView = (TextView) ViewFinder.findChildViewById(view, id);
            if (ebookView == null) {
                break missingId;
            }
            id = R.id.featured_video_layout;
            LinearLayout featuredVideoLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (featuredVideoLayout == null) {
                break missingId;
            }
            id = R.id.featured_video_recycler;
            RecyclerView featuredVideoRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (featuredVideoRecycler == null) {
                break missingId;
            }
            id = R.id.featured_video_title;
            TextView featuredVideoTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (featuredVideoTitle == null) {
                break missingId;
            }
            id = R.id.featured_video_view;
            TextView featuredVideoView = (TextView) ViewFinder.findChildViewById(view, id);
            if (featuredVideoView == null) {
                break missingId;
            }
            id = R.id.free_video_layout;
            LinearLayout freeVideoLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (freeVideoLayout == null) {
                break missingId;
            }
            id = R.id.free_video_recycler;
            RecyclerView freeVideoRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (freeVideoRecycler == null) {
                break missingId;
            }
            id = R.id.free_video_view;
            TextView freeVideoView = (TextView) ViewFinder.findChildViewById(view, id);
            if (freeVideoView == null) {
                break missingId;
            }
            id = R.id.live_course_layout;
            LinearLayout liveCourseLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (liveCourseLayout == null) {
                break missingId;
            }
            id = R.id.live_course_recycler;
            if ((RecyclerView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.live_course_view;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.recorded_course_layout;
            LinearLayout recordedCourseLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (recordedCourseLayout == null) {
                break missingId;
            }
            id = R.id.recorded_course_recycler;
            RecyclerView recordedCourseRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recordedCourseRecycler == null) {
                break missingId;
            }
            id = R.id.recorded_course_view;
            TextView recordedCourseView = (TextView) ViewFinder.findChildViewById(view, id);
            if (recordedCourseView == null) {
                break missingId;
            }
            id = R.id.recorded_title;
            TextView recordedTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (recordedTitle == null) {
                break missingId;
            }
            id = R.id.slider;
            SliderView slider = (SliderView) ViewFinder.findChildViewById(view, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.slider_layout;
            LinearLayout sliderLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (sliderLayout == null) {
                break missingId;
            }
            id = R.id.slider_recycler;
            if ((RecyclerView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.slider_view;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.sliding_layout;
            LinearLayout slidingLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (slidingLayout == null) {
                break missingId;
            }
            id = R.id.study_material_layout;
            LinearLayout studyMaterialLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (studyMaterialLayout == null) {
                break missingId;
            }
            id = R.id.study_material_recycler;
            RecyclerView studyMaterialRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (studyMaterialRecycler == null) {
                break missingId;
            }
            id = R.id.study_material_view;
            TextView studyMaterialView = (TextView) ViewFinder.findChildViewById(view, id);
            if (studyMaterialView == null) {
                break missingId;
            }
            id = R.id.sub_course_layout;
            LinearLayout subCourseLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (subCourseLayout == null) {
                break missingId;
            }
            id = R.id.sub_course_recycler;
            RecyclerView subCourseRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (subCourseRecycler == null) {
                break missingId;
            }
            id = R.id.sub_course_view;
            TextView subCourseView = (TextView) ViewFinder.findChildViewById(view, id);
            if (subCourseView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.test_series_layout;
            LinearLayout testSeriesLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (testSeriesLayout == null) {
                break missingId;
            }
            id = R.id.test_series_recycler;
            RecyclerView testSeriesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (testSeriesRecycler == null) {
                break missingId;
            }
            id = R.id.test_series_view;
            TextView testSeriesView = (TextView) ViewFinder.findChildViewById(view, id);
            if (testSeriesView == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout. The binding constructor takes its arguments by position, so their
            // order must match its parameter list.
            LinearLayout root = (LinearLayout) view;
            binding = new HomeFragmentBinding(root, cardSlider, courseCategoryLayout, courseCategoryRecycler,
                    courseCategoryView, ebookLayout, ebookRecycler, ebookView, featuredVideoLayout,
                    featuredVideoRecycler, featuredVideoTitle, featuredVideoView, freeVideoLayout, freeVideoRecycler,
                    freeVideoView, liveCourseLayout, recordedCourseLayout, recordedCourseRecycler,
                    recordedCourseView, recordedTitle, slider, sliderLayout,
                    slidingLayout, studyMaterialLayout, studyMaterialRecycler, studyMaterialView,
                    subCourseLayout, subCourseRecycler, subCourseView, swipeRefresh,
                    testSeriesLayout, testSeriesRecycler, testSeriesView);
            return root;
        }
        // Reached only through a break. getResourceName turns the missing child's id into its full
        // resource name for the message, and the NullPointerException ends view creation.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Order matters here. The binding already exists from onCreateView, the view models are
     * created before any listener or first draw, and refresh() comes last so the fetches start
     * after each section has been drawn once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // self and activity must be set before refresh() and showSelectableCourses run below,
        // since both read them.
        self = this;
        activity = getActivity();
        // ViewModelProvider(this) returns the same instance for a given class within this
        // fragment's ViewModelStore, so recreating the view does not make new view models.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        pdfNotesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        // Each section's link text gets a listener built from this fragment and a small integer.
        // The same listener class is reused with different integers, for example
        // HomeNavClickListener with 0 here, 1 for the subscription course row and 2 in
        // showSelectableCourses.
        binding.testSeriesView.setOnClickListener(new HomeNavClickListener(this, 0));
        binding.studyMaterialView.setOnClickListener(new CourseNavClickListener(this, 0));
        binding.featuredVideoView.setOnClickListener(new NavigationClickListener(this, 0));
        binding.freeVideoView.setOnClickListener(new ClickDispatcher3(this, 27));
        binding.subCourseView.setOnClickListener(new HomeNavClickListener(this, 1));
        binding.courseCategoryView.setOnClickListener(new CourseNavClickListener(this, 1));
        binding.ebookView.setOnClickListener(new NavigationClickListener(this, 1));

        // Loads the next page of live classes once the list is scrolled near its end.
        binding.featuredVideoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs after every scroll; a page request goes out only when isNearLastItem returns
            // true.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean onLastItem = isNearLastItem(recyclerView);
                if (onLastItem) {
                    NavigationLiveClassViewModel liveClassViewModel = HomeFragment4.this.liveClassViewModel;
                    // The current list size is the offset of the next page. With 20 classes loaded
                    // the request asks from offset 20, while refresh() asks from offset 0.
                    liveClassViewModel.fetchNavigationLiveClasses(HomeFragment4.this, liveClassViewModel.getLiveClassesList().size());
                    liveClassAdapter.notifyDataSetChanged();
                }
            }

            // Returns true only when the last visible position equals the item count minus three
            // exactly, not at or past it. With 10 items it fires when position 7 becomes the last
            // visible one, not at 8 or 9, and scrolling back over position 7 fires it again. With
            // two items the target is -1, which the NO_POSITION check excludes, and an empty
            // adapter returns false at once. The recycler must have an adapter and a
            // LinearLayoutManager for these calls to work.
            private boolean isNearLastItem(RecyclerView recyclerView) {

                int pos = DEFAULT_INDEX;
                boolean result = false;
                if (recyclerView.getAdapter().getItemCount() != DEFAULT_INDEX) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    pos = llm.findLastVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if (pos == recyclerView.getAdapter().getItemCount() - 3) {
                            result = true;
                        }
                    }
                }
                return result;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // The swipe refresh listener is built the same way as the click listeners above, from this
        // fragment and an integer.
        binding.refreshLayout.setOnRefreshListener(new AudioResultCallback(this, 21));
        // These are default titles; showSelectableCourses replaces the recorded title whenever it
        // gets a non-empty list.
        binding.recordedTitle.setText("Recorded Courses");
        binding.featuredVideoTitle.setText("Featured Videos");

        // Draws the sections once from what the view models already hold, before any fetch, so an
        // empty getter result hides its section until a callback brings data. Free videos and
        // ebooks are not drawn here; they appear only when their callbacks arrive.
        onToggle();
        showSelectableCourses(courseViewModel.getAllCourse());
        showCourseCategories(courseViewModel.getCourseCategoriesFromCache());
        showTestSeriesList(testSeriesViewModel.getAllTestSeries());
        showCourseOptions(courseViewModel.getSubscriptionCourses());
        showPdfNotes(pdfNotesViewModel.getAllPDFNotesDynamicList());
        showLiveClasses(liveClassViewModel.getLiveClassesList());

        // Starts the view model fetches only after the first draw.
        refresh();
    }


    /**
     * Asks each section's view model for fresh data, passing this fragment as the callback. It
     * needs binding and self to be set, so it is only valid after onViewCreated. The course
     * category row is hidden before its data is requested again, live classes restart at offset 0,
     * and the study material request passes its type as the string "1".
     */
    public void refresh() {
        dashboardViewModel.fetchSliderData(self, false);
        courseViewModel.fetchAllCourses(this);
        binding.courseCategoryLayout.setVisibility(View.GONE);
        pdfNotesViewModel.getPDFNotesDynamic(this, false);
        testSeriesViewModel.fetchAllTestSeries(this);
        liveClassViewModel.fetchNavigationLiveClasses(this, 0);
        freeCoursesViewModel.getFreeCourses(this);
        courseViewModel.fetchSubscriptionCourses(this);
        studyMaterialViewModel.getStudyMaterialsByType(String.valueOf(1), this);
    }

    /**
     * Whatever its name suggests, it only clears the my-test-series flag; openTestSeries calls it
     * for that effect.
     */
    @Override
    public void onQuizSeriesError() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void showQuizSeries(QuizTestSeriesDataModel quizTestSeriesModel) {

    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> quizTestSeriesList) {

    }

    /**
     * Hides only the free video section; other sections keep their state.
     */
    @Override
    public void onStudyClassEmpty() {
        binding.freeVideoLayout.setVisibility(View.GONE);
    }

    /**
     * Only stops the refresh spinner; no section changes visibility.
     */
    @Override
    public void onPaidCoursesEmpty() {
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Builds the free video row from exams whose video count is not the string "0", compared
     * ignoring case. Repeats are dropped with contains, which compares by the model's equals. For
     * example, counts "5", "0", "5" on three unequal exams keep the first and third. A null count
     * throws NullPointerException at equalsIgnoreCase. Visibility is set before filtering, so if
     * every exam has "0" videos the section still shows, with an empty adapter.
     */
    @Override
    public void showYoutubeExams(List<? extends YoutubeClassExamListModel> youtubeClassExamList) {
        binding.refreshLayout.setRefreshing(false);
        if (AppUtils.isEmpty(youtubeClassExamList)) {
            binding.freeVideoLayout.setVisibility(View.GONE);
        } else {
            binding.freeVideoLayout.setVisibility(View.VISIBLE);
            binding.freeVideoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.freeVideoRecycler.setHasFixedSize(true);
            ArrayList<YoutubeClassExamListModel> singleList = new ArrayList<>();
            for (YoutubeClassExamListModel youtubeClass : youtubeClassExamList) {
                if (!youtubeClass.getTotalvideos().equalsIgnoreCase("0")) {
                    if (!singleList.contains(youtubeClass)) {
                        singleList.add(youtubeClass);
                    }
                }
            }
            FreeCourseAdapter freeCourseAdapter = new FreeCourseAdapter(singleList);
            binding.freeVideoRecycler.setAdapter(freeCourseAdapter);
        }
    }

    /**
     * Shows or hides the subscription course row and leaves the refresh spinner alone. The adapter
     * gets false where showSelectableCourses passes true.
     */
    @Override
    public void showCourseOptions(List<CourseModel> courseList) {
        if (AppUtils.isEmpty(courseList)) {
            binding.subCourseLayout.setVisibility(View.GONE);
        } else {
            binding.subCourseLayout.setVisibility(View.VISIBLE);
            binding.subCourseRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.subCourseRecycler.setHasFixedSize(true);
            HomeCourseAdapter adapter = new HomeCourseAdapter(courseList, (MainActivity) getActivity(),false, this);
            binding.subCourseRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> freeClassesList) {

    }

    /**
     * Fills the ebook row from the study material list and hides it when the list is empty.
     * onViewCreated does not call it, so the row updates only through this callback.
     */
    @Override
    public void showStudyMaterials(List<StudyModel> studyMaterialList) {
        if (AppUtils.isEmpty(studyMaterialList)) {
            binding.ebookLayout.setVisibility(View.GONE);
        } else {
            binding.ebookLayout.setVisibility(View.VISIBLE);
            binding.ebookRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.ebookRecycler.setHasFixedSize(true);
            EbookAdapter adapter = new EbookAdapter(studyMaterialList, (MainActivity) getActivity());
            binding.ebookRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void showYoutubeStudy(List<? extends YoutubeClassStudyModel> youtubeClassStudyArrayList) {

    }

    /**
     * Uses requireActivity where the other rows use getActivity, so it throws
     * IllegalStateException when the fragment is not attached instead of passing null. It shares
     * the study material section with showPdfNotes.
     */
    @Override
    public void showStudyMaterialCategories(List<StudyMaterialUniqueCategoryData> StudyMaterialLatestCategoryList) {
        if (AppUtils.isEmpty(StudyMaterialLatestCategoryList)){
            binding.studyMaterialLayout.setVisibility(View.GONE);
        }else{
            binding.studyMaterialLayout.setVisibility(View.VISIBLE);
            binding.studyMaterialRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.studyMaterialRecycler.setHasFixedSize(true);
            StudyCategoryAdapter studyCategoryAdapter = new StudyCategoryAdapter(StudyMaterialLatestCategoryList,(MainActivity)requireActivity());
            binding.studyMaterialRecycler.setAdapter(studyCategoryAdapter);
        }
    }

    /**
     * Picks the next screen from how many subjects the series has. Two or more open the subject
     * list with type "test". Exactly one opens the test title screen with testid -1 and that
     * subject's id. An empty list opens the same screen with testid -1 and no subject id. It uses
     * the activity field, so onViewCreated must have run.
     */
    @Override
    public void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> testSeriesSubjectList) {
        if (!AppUtils.isEmpty(testSeriesSubjectList)) {
            if (testSeriesSubjectList.size() >= 2) {
                Intent intent = new Intent(activity, TestSeriesSubjectActivity.class);
                intent.putExtra("type", "test");
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, NewTestTitleActivity.class);
                intent.putExtra("testid", -1);
                // This branch runs only with a single subject, so index 0 is that subject.
                intent.putExtra("subjectId", testSeriesSubjectList.get(0).getSubjectid());
                activity.startActivity(intent);
            }
        }else{
            // No subjectId extra is put here, unlike the single-subject branch.
            Intent intent = new Intent(activity, NewTestTitleActivity.class);
            intent.putExtra("testid", -1);
            activity.startActivity(intent);
        }
    }

}
