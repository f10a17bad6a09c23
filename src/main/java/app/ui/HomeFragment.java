/*
 * Home screen fragment that builds its view binding by hand, greets the user by name, lays out a
 * grid of tiles from a JSON config kept in shared preferences, and turns each tile tap into an
 * activity launch. onCreateView must succeed first, because every later callback reads the binding
 * it creates. onViewCreated sets up the tile grid and asks the view models for categories and
 * slider data. onToggle reads the saved slider list and fills either a card slider or an
 * auto-scrolling image slider. currentTileTitle is set on each tile tap and shared with the feed
 * and counselling callbacks, which either open a screen or toast an empty message.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeThemeAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.listeners.ClickDispatcher5;
import app.ui.binding.TabbedBinding;
import app.ui.callback.CounsellingView;
import app.ui.callback.CourseCategoryView;
import app.ui.callback.FeedHandler;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.ui2.DateFormatter;
import app.ui2.GridSpacingDecoration;

import app.ui.binding.CardSliderBinding;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;
import app.util.ViewFinder;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * One fragment instance receives tile taps as well as course category, counselling, feed and
 * toggle callbacks; several of these callbacks are left empty here.
 */
public final class HomeFragment extends BaseCourseFragment implements CourseCategoryView, ToggleView, HomeThemeAdapter.OnTileActionListener, CounsellingView, FeedHandler {

    public static final int INITIAL_INDEX = 0;
    /**
     * Insertion-ordered map that is emptied whenever the view is destroyed, so its entries never
     * outlive one view.
     */
    public LinkedHashMap<String, String> titleCache = new LinkedHashMap<>();
    public CourseViewModel courseViewModel;

    /**
     * Created only when a tiles config is stored; it stays null otherwise.
     */
    public HomeThemeAdapter adapter;
    public SettingViewModel settingViewModel;
    /**
     * Title of the most recently tapped tile; showEmptyMessage builds its toast from it, so it
     * must be set before an empty counselling or feed result arrives.
     */
    public String currentTileTitle;
    /**
     * Built in onCreateView; every other method reaches its views through it.
     */
    public TabbedBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the returned root is what the fragment
        // hosts.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported below
        int id = R.id.card_slider_layout;
        View cardSliderView = ViewFinder.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderView != null) {
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            id = R.id.featured_video_container;
            FrameLayout featuredVideoContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.featured_video_container);
            if (featuredVideoContainer != null) {
                id = R.id.featuredvideorecyle;
                RecyclerView featuredVideoRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.featuredvideorecyle);
                if (featuredVideoRecycler != null) {
                    id = R.id.language_holder;
                    RelativeLayout languageHolder = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.language_holder);
                    if (languageHolder != null) {
                        id = R.id.recyclegrid;
                        RecyclerView recycleGrid = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclegrid);
                        if (recycleGrid != null) {
                            id = R.id.slider;
                            SliderView slider = (SliderView) ViewFinder.findChildViewById(view, R.id.slider);
                            if (slider != null) {
                                id = com.razorpay.R.id.title;
                                // The title view only has to exist here and is not passed to the
                                // binding; its id comes from the payment library's R class.
                                if ((TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title) != null) {
                                    id = R.id.usernamemain;
                                    TextView userNameText = (TextView) ViewFinder.findChildViewById(view, R.id.usernamemain);
                                    if (userNameText != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new TabbedBinding(root, cardSlider, featuredVideoContainer,
                                                featuredVideoRecycler, languageHolder, recycleGrid, slider, userNameText);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names the view that was missing;
        // for example, if the slider is absent, id is R.id.slider and the message ends with its
        // full resource name, such as "pkg:id/slider".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing the saved study pass on every resume means an earlier selection never carries
        // over when the user comes back to home.
        prefs.edit().remove("SELECTED_STUDYPASS").apply();
        // The empty check also guards the substring(0, 1) below, which would throw on an empty
        // name.
        if (!AppUtils.isEmptyString(helper.getName())) {
            // Only the first letter is capitalised and the rest lowercased, so a stored "sTUDENT"
            // shows as "<hello> Student !". This replaces the comma-separated greeting set in
            // onViewCreated each time the fragment resumes.
            binding.title.setText(String.format("%s %s%s !",
                    getResources().getString(R.string.hello_),
                    helper.getName().substring(0, 1).toUpperCase(Locale.ROOT),
                    helper.getName().substring(1).toLowerCase(Locale.ROOT)));

        } else {
            binding.title.setText(getResources().getString(R.string.hello_blank));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view models are scoped to this fragment rather than to the host activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        if (!AppUtils.isEmptyString(helper.getName())) {
            String userName = helper.getName();
            userName = userName.substring(0, 1).toUpperCase(Locale.ROOT)
                    + userName.substring(1).toLowerCase(Locale.ROOT);
            String hello = getResources().getString(R.string.hello_);
            // Html.fromHtml renders entities or tags in the name instead of showing them
            // literally; %s then flattens the Spanned result back to plain text.
            binding.title.setText(String.format("%s, %s!", hello, Html.fromHtml(userName)));
        } else {
            binding.title.setText(getResources().getString(R.string.hello_blank));
        }
        // Both views start hidden; the click listener below is attached anyway, so it works once
        // the bar becomes visible.
        binding.bottomBar.setVisibility(View.GONE);
        binding.frame.setVisibility(View.GONE);

        binding.bottomBar.setOnClickListener(new ClickDispatcher5(this, 27));
        SharedPreferences tilesSharedPreferences = this.dataPrefs;
        // getString returns null when TILES_CONFIG was never saved, and Gson turns a null string
        // into a null model, so the whole grid setup is skipped.
        TilesModel model = new Gson().fromJson(tilesSharedPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        if (model != null) {
            // The tile span is stored as text and must parse as an integer. It sets the grid's
            // column count and the column count given to the spacing decoration; for example, "3"
            // gives three tiles per row. dpToPx(context, 0) yields zero spacing.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), Integer.parseInt(model.getTileSpan()));
            ((RecyclerView) binding.viewPager).setLayoutManager(layoutManager);
            ((RecyclerView) binding.viewPager).addItemDecoration(new GridSpacingDecoration(Integer.parseInt(model.getTileSpan()), DateFormatter.dpToPx(context, 0)));
            ((RecyclerView) binding.viewPager).setHasFixedSize(true);
            // The tile list from the config is serialised back to JSON and stored on its own under
            // HOME_TILES.
            prefs.edit().putString("HOME_TILES", new Gson().toJson(model.getTiles())).apply();
            // The theme string must parse as an integer too; passing this makes onTileAction the
            // handler for taps.
            adapter = new HomeThemeAdapter(Integer.parseInt(model.getTheme()), this);
            ((RecyclerView) binding.viewPager).setAdapter(adapter);
            // The tiles are converted to adapter items and handed to the adapter's differ, which
            // holds the displayed list.
            adapter.differ.submitList(AppUtils.toTileItems(model.getTiles()));
        }
        // Both requests start only after the binding and grid exist; the slider request receives
        // this fragment as its second party.
        courseViewModel.fetchCategories();
        dashboardViewModel.fetchSliderData(this, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied when the view goes away, because the fragment instance can outlive its view and
        // later get a new one.
        titleCache.clear();
    }

    @Override
    public void onTileAction(@NonNull String type, @NonNull String title) {
        try {
            // Stored before the switch, so showEmptyMessage can name this tile even if the launch
            // fails.
            currentTileTitle = title;
            // For an unknown type this stays an empty intent with no target, and starting it fails
            // into the catch below.
            Intent intent = new Intent();

            switch (type) {
                case "TIMETABLE":
                    intent = new Intent(getContext(), TimeTableVideoActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "FOLDER_COURSES_FILTER_ONE":
                    // The folder-course filters are written to prefs under NEW_COURSE_FILTER
                    // before the launch, whereas the paid-course filters below travel as a
                    // "filter" extra.
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterOne()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;

                case "FOLDER_COURSES_FILTER_TWO":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterTwo()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;

                case "FOLDER_COURSES_FILTER_THREE":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterThree()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;

                case "FOLDER_COURSES_FILTER_FOUR":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterFour()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;

                case "FOLDER_COURSES_FILTER_FIVE":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterFive()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    break;

                case "PAID_COURSES_FILTER_ONE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.paidFilterOne());
                    break;

                case "PAID_COURSES_FILTER_TWO":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.paidFilterTwo());
                    break;

                case "PAID_COURSES_FILTER_THREE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.paidFilterThree());
                    break;

                case "PAID_COURSES_FILTER_FOUR":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.paidFilterFour());
                    break;

                case "PAID_COURSES":
                    // A layout-style flag chooses between two course screens; no title is passed
                    // to either.
                    intent = ViewFinder.isExampurStyle()
                            ? new Intent(context, ExampurStyleCourseActivity.class)
                            : new Intent(context, CourseActivity.class);
                    break;

                case "FREE_PAID_COURSE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    // Same course screen as the paid filters, but flagged to list paid and free
                    // courses.
                    intent.putExtra("is_paid_free_course", true);
                    break;

                case "FEED":
                    intent = new Intent(context, FeedActivity.class);
                    break;

                case "STUDY_MATERIAL":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "FOLDER_LEVEL_COURSES":
                    intent = new Intent(getContext(), FolderLevelCoursesActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "TEST_SERIES":
                    intent = new Intent(context, TestSeriesActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "QUIZ_SERIES":
                    intent = new Intent(getContext(), QuizTestSeriesActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "BLOG":
                    intent = new Intent(getContext(), BlogActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "NEW_BLOG":
                    intent = new Intent(getContext(), NewBlogActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "FREE_COURSES":
                    intent = new Intent(context, FreeClassActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "E_BOOKS":
                    intent = new Intent(context, StudyMaterialActivity.class);
                    // E_BOOKS, ONLY_BOOKS, CATEGORIZED_BOOKS, BOOKS and STUDY_MATERIAL all open
                    // StudyMaterialActivity; only these boolean extras tell them apart, and BOOKS
                    // and STUDY_MATERIAL send none.
                    intent.putExtra("isEBook", true);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "ONLY_BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", false);
                    intent.putExtra("onlyBook", true);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "CATEGORIZED_BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", true);
                    intent.putExtra("onlyBook", false);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "ZOOM_CLASSES":
                    intent = new Intent(getContext(), ZoomRecordActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "FEATURED_CLASSES":
                    intent = new Intent(getContext(), NavigationLiveClassActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "AUDIO":
                    intent = new Intent(getContext(), AudioActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "OFFLINE_CENTRES":
                    intent = new Intent(getContext(), OfflineCenterActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "TEACHERS":
                    intent = new Intent(getContext(), TeachersActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "NOTES":
                    intent = new Intent(getContext(), NoteActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "CURRENT_AFFAIRS":
                    intent = new Intent(context, CurrentAffairsActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "CURRENT_AFFAIRS_BYTES":
                    intent = new Intent(getContext(), CurrentAffairsByteActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "PREVIOUS_YEAR":
                    intent = new Intent(context, PreviousYearsPaperActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "SHORTS":
                    intent = new Intent(context, ShortsActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "QR_CODE":
                    intent = new Intent(getContext(), QRScannerActivity.class);
                    break;

                case "PREVIOUS_YEAR_WITH_EXAMS":
                    intent = new Intent(getContext(), YoutubeClassActivity2.class);
                    break;

                case "DAILY_QUIZ":
                    intent = new Intent(getContext(), DailyQuizActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "PDF_DYNAMIC":
                    intent = new Intent(context, PDFNotesDynamicActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "MOCK_TEST_PDF":
                    intent = new Intent(getContext(), MockTestPDFActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "DISCUSSION":
                    intent = new Intent(getContext(), DoubtActivity.class);
                    // False selects the shared doubt list rather than the user's own.
                    intent.putExtra("isMyDoubt", false);
                    break;

                case "SYLLABUS":
                    intent = new Intent(context, SyllabusActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "PDF_TIMETABLE":
                    intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "QUICK_LINKS":
                    intent = new Intent(getContext(), QuickLinksActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "COUNSELLING":
                    intent = new Intent(getContext(), CounsellingActivity.class);
                    break;

                case "JOB_ALERTS":
                    intent = new Intent(getContext(), JobAlertActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "CATEGORIZED_COURSES":
                    intent = new Intent(context, CategorizedCourseActivity.class);
                    break;

                case "INSTANT_DOUBTS":
                    intent = new Intent(getContext(), UploadImageActivity.class);
                    break;

                case "EXTERNAL_BOOK":
                    intent = new Intent(getContext(), ExternalBookActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "STOCK_TRACKER":
                    intent = new Intent(getContext(), StockTrackerActivity.class);
                    intent.putExtra("title", title.replaceAll("\\s+", " "));
                    break;

                case "GOOGLE_DRIVE_COURSES":
                    intent = new Intent(getContext(), GoogleDriveCourseActivity.class);
                    break;

                default:
                    break;
            }

            // Runs for every case, including default, using the fragment's context field.
            context.startActivity(intent);

        } catch (Exception e) {
            // Catches anything thrown by the switch or by startActivity.
            Logger2.logError(e);
        }
    }

    /**
     * Left empty, so selecting a feed item does nothing on this screen.
     */
    @Override
    public void onFeedItemSelected(FeedDataModel item) {

    }

    /**
     * Categories requested in onViewCreated are ignored by this callback.
     */
    @Override
    public void showCourseCategories(List<CourseCategoryItem> list) {
    }

    /**
     * Closes the wait dialog: showProgress() dismisses it (BaseCourseFragment).
     */
    @Override
    public void hideSelectProgress() {
        showProgress();
    }

    @Override
    public void onCounsellingEmpty() {
    }

    @Override
    public void showCounsellingList(List<CounsellingDataModel> list) {
        // A null or empty list toasts "No <title>" instead of opening the counselling screen.
        if (AppUtils.isEmptyList(list)) {
            showEmptyMessage();
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    @Override
    public void showCounsellingMessage(String message) {

    }

    @Override
    public void hideCounselling() {

    }

    @Override
    public void onFeedLoaded(List<FeedDataModel> list) {
        // As with counselling, an empty result toasts, while any item opens the full feed screen.
        if (AppUtils.isEmptyList(list)) {
            showEmptyMessage();
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    /**
     * Lowercases the last tapped title, so "Job Alerts" gives the toast "No job alerts";
     * currentTileTitle must be non-null by then.
     */
    public void showEmptyMessage() {
        Toast.makeText(getActivity(), "No " + currentTileTitle.toLowerCase(Locale.ROOT), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onToggle() {
        Gson gson = new Gson();
        String json = prefs.getString("SLIDER_LIST", null);
        // The TypeToken subclass keeps the generic element type, so Gson builds SliderModel items
        // instead of plain maps.
        Type type = new SliderListType().getType();
        // Null when nothing was saved; the visibility switch below still happens, but no adapter
        // is set.
        List<SliderModel> sliderItems = (List<SliderModel>) gson.fromJson(json, type);
        View sliderView = (SliderView) binding.sliderView;
        // Visibility is set before the null check, so the chosen layout shows even when there is
        // no data.
        sliderView.setVisibility(ViewFinder.isCardSliderLayout()
                ? View.GONE
                : View.VISIBLE);
        ((CardSliderBinding) binding.header).getRoot()
                .setVisibility(ViewFinder.isCardSliderLayout()
                        ? View.VISIBLE
                        : View.GONE);
        if (sliderItems != null) {
            if (ViewFinder.isCardSliderLayout()) {
                SliderAdapter cardSliderAdapter = new SliderAdapter(sliderItems);
                ((CardSliderViewPager) ((CardSliderBinding) binding.header).cardSliderPager).setAdapter(cardSliderAdapter);
            } else {
                // This local adapter shadows the tile adapter field, which stays unchanged.
                ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), sliderItems, false);
                ((SliderView) binding.sliderView).setSliderAdapter(adapter);
                ((SliderView) binding.sliderView).setIndicatorAnimation(IndicatorAnimationType.WORM);
                ((SliderView) binding.sliderView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) binding.sliderView).setAutoCycleDirection(2);
                ((SliderView) binding.sliderView).setIndicatorSelectedColor(Color.WHITE);
                ((SliderView) binding.sliderView).setIndicatorUnselectedColor(Color.GRAY);
                ((SliderView) binding.sliderView).setScrollTimeInSec(10);
                ((SliderView) binding.sliderView).f();
            }
        }
    }
}
