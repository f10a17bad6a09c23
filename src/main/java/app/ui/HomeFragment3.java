/*
 * Builds the home screen: a greeting, an image or card slider, and a two-column grid of six
 * shortcut tiles that each open a feature screen. onCreate gets fragment-scoped view models and
 * asks for course categories. onCreateView inflates the layout, sets the greeting and builds the
 * full tile catalogue. It then keeps six restyled tiles, saves them as JSON under HOME_TILES and
 * requests slider data with this fragment as the callback. onToggle shows whichever slider style
 * ViewFinder selects, onGridItemClick turns a tile code into an Intent, and onResume refreshes the
 * greeting; the context field is set in onAttach and cleared in onDetach.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GridAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.util.ViewFinder;
import app.listeners.DispatchingClickListener;
import app.ui.callback.CounsellingView;
import app.ui.callback.CourseCategoryView;
import app.ui.callback.FeedHandler;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.ui2.DateFormatter;
import app.ui2.GridSpacingDecoration;
import app.ui2.LoginSessionPrefs;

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
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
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
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target for the course-category, toggle, counselling and feed interfaces
 * and for grid clicks, so view models and the grid adapter report back by calling methods on this
 * one instance.
 */
public class HomeFragment3 extends BaseCourseFragment implements CourseCategoryView, ToggleView, CounsellingView, FeedHandler, GridAdapter.GridClickListener {

    /**
     * The six tiles actually shown: a trimmed, restyled copy of allGridItems that is also saved as
     * JSON under HOME_TILES.
     */
    public ArrayList<GridModel> gridItems;
    public RecyclerView recyclerView;
    public TextView greetingText;
    public RelativeLayout languageHolder;
    /**
     * Source of the stored user name for both greeting updates, in onCreateView and in onResume.
     */
    public LoginSessionPrefs session;
    public CourseViewModel courseViewModel16;
    public DashboardViewModel dashboardViewModel4;
    /**
     * Holds the same reference as this; it is set in onCreate and handed to fetchSliderData as the
     * ToggleView target.
     */
    public HomeFragment3 self;
    public SliderView sliderView;
    public List<SliderModel> sliderData;
    /**
     * Not null once onCreate has run: it starts empty, and onViewCreated replaces it with the list
     * decoded from preferences or with a new empty list.
     */
    public List<YoutubeApiResponseItem> youtubeApiList;
    public SettingViewModel settingViewModel;
    public FrameLayout featuredVideoContainer;
    /**
     * Full catalogue of 56 tiles, rebuilt on every onCreateView; only its first six positions
     * survive into gridItems.
     */
    public ArrayList<GridModel> allGridItems;
    public CardSliderViewPager cardSlider;
    public View cardSliderLayout;
    /**
     * Host context, non-null only between onAttach and onDetach; onCreateView and onFeedLoaded
     * read it.
     */
    public Context context;
    public Resources resources;
    public View rootView;
    /**
     * Obtained through AppUtils.getPreferences in onCreate and holds YOUTUBE_API_LIST and
     * HOME_TILES; it is separate from the inherited prefs used by onGridItemClick and onResume.
     */
    public SharedPreferences preferences;

    @Override
    public void onToggle() {
        // Re-reads the slider list from the view model on each call rather than taking it as an
        // argument, so it shows whatever the view model holds at that moment.
        sliderData = dashboardViewModel4.getSliderData();

        // Exactly one slider is visible at a time: the card slider when
        // ViewFinder.isCardSliderEnabled() is true, the image slider otherwise.
        sliderView.setVisibility(ViewFinder.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        cardSliderLayout.setVisibility(ViewFinder.isCardSliderEnabled() ? View.VISIBLE : View.GONE);

        // With null data only the visibility changes, and whichever adapter was set earlier, if
        // any, stays in place.
        if (sliderData != null) {
            if (ViewFinder.isCardSliderEnabled()) {
                // Card style gets a fresh adapter over the same list on every toggle.
                SliderAdapter cardAdapter = new SliderAdapter(sliderData);
                cardSlider.setAdapter(cardAdapter);
            } else {
                // Image style builds a new adapter and reapplies the animation, indicator colours
                // and scroll time on every call; the scroll seconds come from ViewFinder.
                ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), sliderData, false);
                sliderView.setSliderAdapter(adapter);
                sliderView.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
                sliderView.setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
                sliderView.setAutoCycleDirection(2);
                sliderView.setIndicatorSelectedColor(Color.WHITE);
                sliderView.setIndicatorUnselectedColor(Color.GRAY);
                sliderView.setScrollTimeInSec(ViewFinder.getSliderScrollTime());
                sliderView.f();
            }
        }
    }

    @Override
    public void onGridItemClick(int position) {
        // Dispatches on a tile code that matches the fifth GridModel argument used in
        // onCreateView; there is no default, so a code without a case, such as 29, does nothing.
        switch (position) {
            // Code 31 has no body and falls through to code 9, so both open
            // TimeTableVideoActivity.
            case 31:

            case 9: {
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;
            }



            case 11: {
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;
            }



            // Codes 12 and 5 both open StudyMaterialActivity with no extras, unlike codes 19, 17
            // and 37 below, which pass the isBook, isEBook, categorizedBook and onlyBook flags.
            case 12:
            case 5: {
                Intent i = new Intent(getContext(), StudyMaterialActivity.class);
                startActivity(i);
                break;
            }


            // Code 19 sets isBook and onlyBook to true with categorizedBook false, and code 37
            // swaps the last two flags.
            case 19:
                Intent i2 = new Intent(getContext(), StudyMaterialActivity.class);
                i2.putExtra("isBook", true);
                i2.putExtra("categorizedBook", false);
                i2.putExtra("onlyBook", true);
                startActivity(i2);
                break;

            case 17:
                Intent i3 = new Intent(getContext(), StudyMaterialActivity.class);
                i3.putExtra("isEBook", true);
                startActivity(i3);
                break;

            case 37:
                Intent i4 = new Intent(getContext(), StudyMaterialActivity.class);
                i4.putExtra("isBook", true);
                i4.putExtra("categorizedBook", true);
                i4.putExtra("onlyBook", false);
                startActivity(i4);
                break;

            case 15:
                Intent i33 = new Intent(getContext(), NoteActivity.class);
                startActivity(i33);
                break;

            case 20:
                Intent i17 = new Intent(getContext(), YoutubeClassActivity2.class);
                startActivity(i17);
                break;

            case 7: {
                Intent i5 = new Intent(getContext(), DailyQuizActivity.class);
                startActivity(i5);
                break;
            }

            case 8: {
                Intent i6 = new Intent(getContext(), QuizTestSeriesActivity.class);
                startActivity(i6);
                break;
            }
            case 6: {
                Intent i7 = new Intent(getContext(), CurrentAffairsActivity.class);
                startActivity(i7);
                break;
            }
            case 42: {
                Intent i7 = new Intent(getContext(), CurrentAffairsByteActivity.class);
                startActivity(i7);
                break;
            }

            case 4: {
                Intent i8 = new Intent(getContext(), TestSeriesActivity.class);
                startActivity(i8);
                break;
            }

            case 30: {

                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                break;
            }

            case 2:
                Intent i9 = new Intent(getContext(), FreeClassActivity.class);
                startActivity(i9);
                break;

            // Code 1 picks one of two course screens from a ViewFinder flag that is read at click
            // time, not when the grid is built.
            case 1: {
                Intent i10;
                if (ViewFinder.isExampurStyleCourse())
                    i10 = new Intent(getContext(), ExampurStyleCourseActivity.class);
                else
                    i10 = new Intent(getContext(), CourseActivity.class);
                startActivity(i10);
                break;
            }

            case 3:
                Intent i11 = new Intent(getContext(), NavigationLiveClassActivity.class);
                startActivity(i11);
                break;

            case 13: {
                Intent i12 = new Intent(getContext(), JobAlertActivity.class);
                startActivity(i12);
                break;
            }

            // isMyDoubt is passed as false explicitly for the grid entry.
            case 14:
                Intent i13 = new Intent(getContext(), DoubtActivity.class);
                i13.putExtra("isMyDoubt", false);
                startActivity(i13);
                break;

            case 60:
                    startActivity(new Intent(getContext(), ShortsActivity.class));
                break;

            case 10:
                Intent i14 = new Intent(getContext(), BlogActivity.class);
                startActivity(i14);
                break;

            case 16: {
                Intent courseIntent = new Intent(getContext(), CategorizedCourseActivity.class);
                startActivity(courseIntent);
                break;
            }

            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;

            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;

            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;

            case 23:
                AppUtils.openLink("", context);
                break;

            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                break;

            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                break;

            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                break;

            case 27:
                // Code 27 reuses TestSeriesActivity with a CTET flag, while code 4 opens it with
                // no extras.
                Intent ii = new Intent(getContext(), TestSeriesActivity.class);
                ii.putExtra("CTET", true);
                startActivity(ii);
                break;

            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;

            // Code 32 opens CourseActivity with is_paid_free_course set, while codes 36, 41, 49
            // and 50 open it with a filter extra instead.
            case 32: {
                Intent i15 = new Intent(getContext(), CourseActivity.class);
                i15.putExtra("is_paid_free_course", true);
                startActivity(i15);
                break;
            }

            case 33: {
                Intent i16 = new Intent(getContext(), AudioActivity.class);
                startActivity(i16);
                break;
            }

            case 34: {
                Intent i16 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                startActivity(i16);
                break;
            }

            case 35: {
                Intent i16 = new Intent(getContext(), PDFNotesDynamicActivity.class);
                startActivity(i16);
                break;
            }

            // Codes 36, 41, 49 and 50 differ only in which ViewFinder filter goes into the filter
            // extra.
            case 36: {
                Intent i16 = new Intent(getContext(), CourseActivity.class);
                i16.putExtra("filter", ViewFinder.getLiveBatchFilter());
                startActivity(i16);
                break;
            }

            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                break;

            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;

            case 41: {
                Intent i16 = new Intent(getContext(), CourseActivity.class);
                i16.putExtra("filter", ViewFinder.getLiveBatch2Filter());
                startActivity(i16);
                break;
            }

            case 43: {
                Intent i16 = new Intent(getContext(), FeedActivity.class);
                startActivity(i16);
                break;
            }

            case 44: {
                Intent i16 = new Intent(getContext(), OfflineCenterActivity.class);
                startActivity(i16);
                break;
            }

            case 45: {
                Intent i16 = new Intent(getContext(), CounsellingActivity.class);
                startActivity(i16);
                break;
            }

            case 46: {
                Intent i16 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                i16.putExtra("url", "");
                startActivity(i16);
                break;
            }

            case 47:
                startActivity(new Intent(getContext(), UploadImageActivity.class));
                break;

            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                break;

            case 49: {
                Intent i16 = new Intent(getContext(), CourseActivity.class);
                i16.putExtra("filter", ViewFinder.getLiveBatch3Filter());
                startActivity(i16);
                break;
            }

            case 50: {
                Intent i16 = new Intent(getContext(), CourseActivity.class);
                i16.putExtra("filter", ViewFinder.getLiveBatch4Filter());
                startActivity(i16);
                break;
            }

            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                break;

            // Code 52 opens the same screen as codes 53 to 59 but writes no NEW_COURSE_FILTER, so
            // any value stored by an earlier click stays in place.
            case 52:
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 53: {
                // Codes 53, 54, 56, 57 and 59 pass their filter through the inherited prefs under
                // NEW_COURSE_FILTER rather than as an Intent extra. apply() updates the in-memory
                // preferences at once, so readers of the same file see the value before it reaches
                // disk.
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderLiveBatchFilter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            }

            case 54: {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderLiveBatch2Filter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            }

            case 55:
                startActivity(new Intent(getContext(), NewBlogActivity.class));
                break;

            case 56: {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderLiveBatch3Filter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            }

            case 57: {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderLiveBatch4Filter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            }

            case 58:
                startActivity(new Intent(getContext(), FolderLevelCoursesActivity.class));
                break;

            case 59: {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderLiveBatch5Filter()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            }
        }
    }

    /**
     * Builds the toast text from the label; for example, Counselling gives "No counselling". It
     * uses getActivity(), so the fragment must be attached when this is called.
     */
    public void showEmptyMessage(String counselling) {
        Toast.makeText(getActivity(), "No " + counselling.toLowerCase(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCounsellingList(List<CounsellingDataModel> list2) {
        // Only checks for emptiness; the list itself is not handed to CounsellingActivity, which
        // is started with a bare Intent.
        if (AppUtils.isListEmpty(list2)) {
            showEmptyMessage("Counselling");
        } else {
            Intent i = new Intent(getContext(),CounsellingActivity.class);
            startActivity(i);
        }
    }

    @Override
    public void onCounsellingEmpty() {

    }

    @Override
    public void showCounsellingMessage(String s) {

    }

    @Override
    public void hideCounselling() {

    }

    @Override
    public void onFeedLoaded(List<FeedDataModel> list2) {
        // Same pattern as showCounsellingList: an empty list shows "No feed", otherwise
        // FeedActivity opens without the list. The Intent is built from the context field set in
        // onAttach.
        if (AppUtils.isListEmpty(list2)) {
            showEmptyMessage("Feed");
        } else {
            Intent intent = new Intent(context, FeedActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onFeedSelected(FeedDataModel item) {

    }

    @Override
    public void showCourseCategories(List<CourseCategoryItem> list2) {

    }

    /**
     * Caches the context for onCreateView and the feed callback; onDetach clears it again.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() throws when the fragment is not attached, but onAttach always runs
        // before onCreate in the fragment lifecycle.
        preferences = AppUtils.getPreferences(requireActivity());
        // Initialize the variable with a non-null value
        this.youtubeApiList = new ArrayList<>();
        self = this;
        // ViewModelProvider(this) scopes each view model to this fragment, so the instances
        // survive configuration changes but are cleared when the fragment is finally destroyed.
        courseViewModel16 = new ViewModelProvider(this).get(CourseViewModel.class);
        dashboardViewModel4 = new ViewModelProvider(this).get(DashboardViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        // Requests course categories once per fragment creation, before any view exists.
        courseViewModel16.fetchCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Depends on the context field from onAttach, which the lifecycle has already set by the
        // time views are created.
        resources = context.getResources();
        session = new LoginSessionPrefs(context);

        greetingText = rootView.findViewById(R.id.usernamemain);

        sliderView = rootView.findViewById(R.id.slider);
        cardSliderLayout = rootView.findViewById(R.id.card_slider_layout);
        // The card slider is looked up inside its own container, and onToggle switches that
        // container's visibility.
        cardSlider = cardSliderLayout.findViewById(R.id.card_slider);

        featuredVideoContainer = rootView.findViewById(R.id.featured_video_container);

        languageHolder = rootView.findViewById(R.id.language_holder);

        String savedUsername = session.getName();
        // Leaves only the first letter upper case, for example xYZ becomes Xyz. The name then
        // passes through Html.fromHtml, so %s receives the Spanned's plain text with any markup
        // removed.
        if (savedUsername != null && !savedUsername.isEmpty()) {
            // Username is stored, apply the format
            // Extract the first character and convert it to uppercase
            String firstCharUpperCase = savedUsername.substring(0, 1).toUpperCase();

            // Extract the rest of the characters and convert them to lowercase
            String restLowerCase = savedUsername.substring(1).toLowerCase();

            // Concatenate the upper and lower case parts
            String formattedName = firstCharUpperCase + restLowerCase;
            if (savedUsername.length() > 0) {
                String hello = resources.getString(R.string.hello_);
                // If hello_ is Hello, this gives "Hello, Xyz!". onResume later replaces it with
                // its own format, which has no comma.
                String welcomeText = String.format((String) "%s, %s!", hello, Html.fromHtml(formattedName));
                greetingText.setText(welcomeText);
            }
        } else {
            // Username is not stored, show the blank greeting
            greetingText.setText(resources.getString(R.string.hello_blank));
        }

        // The language holder is hidden here, yet it still gets a click listener further down.
        languageHolder.setVisibility(View.GONE);
        // Set up grid data
        gridItems = new ArrayList<>();
        allGridItems = new ArrayList<>();
        // The fifth argument is the tile code handled by onGridItemClick. Code 16 appears twice
        // and several labels repeat with different codes, which only affects the full catalogue
        // because the display keeps six tiles.
        allGridItems.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));

        allGridItems.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));

        allGridItems.add(new GridModel("Must Watch", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));

        allGridItems.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        allGridItems.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));

        allGridItems.add(new GridModel("Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));

        allGridItems.add(new GridModel("Free", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        allGridItems.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));

        allGridItems.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        allGridItems.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));

        allGridItems.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        allGridItems.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));

        allGridItems.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, 0, 14));
        allGridItems.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));

        allGridItems.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        allGridItems.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        allGridItems.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        allGridItems.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));

        allGridItems.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        allGridItems.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        allGridItems.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        allGridItems.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        allGridItems.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        allGridItems.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        allGridItems.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        allGridItems.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));

        allGridItems.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        allGridItems.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));

        allGridItems.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        allGridItems.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        allGridItems.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));

        allGridItems.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));

        // The live-batch tiles have empty labels; their codes 36, 41, 49 and 50 open
        // CourseActivity with different ViewFinder filters.
        allGridItems.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        allGridItems.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        allGridItems.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        allGridItems.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));

        allGridItems.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        allGridItems.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        allGridItems.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        allGridItems.add(new GridModel("Feed", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        allGridItems.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));

        allGridItems.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));

        allGridItems.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));

        allGridItems.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));

        allGridItems.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));

        allGridItems.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        allGridItems.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));

        // Codes 53 to 59 in this group route their filter through NEW_COURSE_FILTER in
        // onGridItemClick.
        allGridItems.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        allGridItems.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        allGridItems.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        allGridItems.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        allGridItems.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        allGridItems.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
        allGridItems.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
        allGridItems.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        allGridItems.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));

        // Add the original grid items to the display list
        gridItems.addAll(allGridItems);

        // The featured-video area is hidden unconditionally, whatever the stored video list holds.
        featuredVideoContainer.setVisibility(View.GONE);

        // Replace the first six tiles with the home-style variants
        gridItems.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, 1));
        // Each call replaces a different index, so their order does not matter. The result is
        // codes 1, 4, 7, 5, 3 and 42 at positions 0 to 5, all on the different_home_bg background.
        gridItems.set(4, new GridModel("Must Watch", R.drawable.ic_featured_classes, R.drawable.different_home_bg, 0, 3));
        gridItems.set(1, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        gridItems.set(2, new GridModel("Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, 0, 7));
        gridItems.set(3, new GridModel("Free", R.drawable.ic_study_material, R.drawable.different_home_bg, 0, 5));
        gridItems.set(5, new GridModel("Feed", R.drawable.ic_current_affairs_bytes, R.drawable.different_home_bg, 0, 42));
        // Keep only the first six items
        while (gridItems.size() > 6) {
            // Trims from the tail: with 56 catalogue entries this removes 50. The set calls above
            // need at least six entries, or they would throw IndexOutOfBoundsException.
            gridItems.remove(gridItems.size() - 1);
        }

        recyclerView = rootView.findViewById(R.id.recyclegrid);

        // Six tiles in two columns give three rows.
        int spanCount = 2; // 2 columns

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // A spacing of 0 dp converts to 0 px, so the decoration adds no gaps between tiles.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, DateFormatter.dpToPx(context, 0)));
        // Fixed size lets RecyclerView skip measuring its own bounds when items change; the tile
        // list is not modified after this point.
        recyclerView.setHasFixedSize(true);

        // Saves the six shown tiles, not the full catalogue, before the adapter is attached; each
        // onCreateView overwrites the previous value.
        preferences.edit().putString("HOME_TILES", new com.google.gson.Gson().toJson(gridItems)).apply();
        GridAdapter gridAdapater = new GridAdapter(getContext(), gridItems, this);
        recyclerView.setAdapter(gridAdapater);

        RecyclerView recyclerView2 = rootView.findViewById(R.id.featuredvideorecyle);


        // Passes this fragment as the ToggleView target, and onToggle reads the slider list back
        // from the same view model.
        dashboardViewModel4.fetchSliderData(self, false);

        languageHolder.setOnClickListener(new DispatchingClickListener(this, 29));

        return rootView;
    }

    /**
     * Drops the cached context so it is not held after detachment; any later read of the field
     * gets null.
     */
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        prefs.getString("SELECTED_STUDYPASS", "");

        String savedUsername = session.getName();

        // Runs on every resume, including right after the first onCreateView, so this format is
        // the greeting the user ends up seeing: no comma, with the name passed through
        // AppUtils.capitalize.
        if (savedUsername != null && !savedUsername.isEmpty() && savedUsername.length() > 0) {
            // Username is stored, apply the format
            String hello = resources.getString(R.string.hello_);
            String welcomeText = String.format((String) "%s %s!", hello, AppUtils.capitalize(savedUsername));
            greetingText.setText(welcomeText);

        } else {
            // Username is not stored, show the blank greeting
            greetingText.setText(resources.getString(R.string.hello_blank));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The token keeps the generic element type that erasure would otherwise drop, so Gson
        // builds YoutubeApiResponseItem objects rather than generic maps.
        Type youtubeApiResponseListType = new YoutubeListTypeToken().getType();

        // Initialize youtubeApiList
        this.youtubeApiList = new ArrayList<>();

        // Retrieve the list from SharedPreferences as a String
        String youtubeApiListString = preferences.getString("YOUTUBE_API_LIST", null);

        // Convert the String back to a List<YoutubeApiResponseItem>
        this.youtubeApiList = new com.google.gson.Gson().fromJson(youtubeApiListString, youtubeApiResponseListType);

        // In case the retrieved list is null, initialize an empty one
        if (this.youtubeApiList == null) {
            // Gson returns null for a null string, which is what the preferences give when the key
            // was never written; malformed JSON would throw JsonSyntaxException before reaching
            // this check.
            this.youtubeApiList = new ArrayList<>();
        }

        // Log only the number of keys, never the keys themselves
        cm.a_2.b("API List");
        cm.a_2.b(String.valueOf(youtubeApiList.size()));
    }

    @Override
    public void hideSelectProgress() {
        ((MainActivity) getActivity()).showProgress();
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; the framework clears the fragment-scoped view models
        // when the fragment is destroyed for good.
        super.onDestroy();
    }
}
