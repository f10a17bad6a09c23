/*
 * Builds the home screen fragment. It binds its layout by hand, then fills a slider, a tile grid,
 * course lists, testimonials, social links and info cards from view models, stored preferences and
 * configuration flags. Taps from both tile adapters end in openSection, which turns a section type
 * string or a numeric id into an activity launch. onCreateView must run before onViewCreated,
 * because every later step reads the binding it creates. onResume then clears two preference keys,
 * sets the greeting and runs onToggle again after a delay, while view-model results arrive through
 * the implemented callback interfaces and switch sections visible or gone.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter6;
import app.adapter.GridAdapter;
import app.adapter.HomeThemeAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialsAdapter2;
import app.logging.Logger2;
import app.ui.binding.CardSliderBinding;
import app.ui.binding.LayoutTestimonialsBinding;
import app.ui.binding.CardTextBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.LayoutSocialsBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.callback.CourseCategoryView;
import app.ui.callback.CourseSelectView;
import app.ui.callback.CounsellingView;
import app.ui.callback.CustomOrderView;
import app.ui.callback.DiscountView;
import app.ui.callback.EmptyActionView;
import app.ui.callback.FeedHandler;
import app.ui.callback.PaymentResultView;
import app.ui.callback.TestimonialView;
import app.ui.callback.ToggleView;
import app.ui2.AppUtils;
import app.ui2.DateFormatter;
import app.ui2.GridSpacingDecoration;
import app.util.ViewFinder;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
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
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import app.adapter.CourseCategoryClickListener;

/**
 * Implements many callback interfaces so view models and adapters can report straight to this
 * instance. Several of the callbacks have empty bodies and do nothing on this screen. The rest
 * mostly switch a section's visibility, refresh an adapter or launch another activity.
 */
public final class HomeFragment2 extends BaseCourseFragment
        implements CourseCategoryView, ToggleView, CourseAdapter2.CourseClickListener,
        CourseAdapter6.CourseListener, DiscountView, PaymentResultView, CustomOrderView,
        CounsellingView, FeedHandler, HomeThemeAdapter.OnTileActionListener,
        GridAdapter.GridClickListener, EmptyActionView, CourseSelectView, TestimonialView {

    /**
     * Created in onCreateView only after every required child view is found. The rest of the class
     * reads views through its fields and casts them to the concrete view or nested binding type
     * they hold, so a wrong type fails with ClassCastException where it is used.
     */
    public ListScreenBinding binding;
    /**
     * Host activity, assigned in onViewCreated and null before that. Several callbacks cast it to
     * MainActivity, so they need that host.
     */
    public FragmentActivity activity;

    /**
     * Social links from the dashboard view model, loaded only when the home socials config flag is
     * "1".
     */
    public List<SocialLinksModel> socialLinks;

    /**
     * The tiles loadTiles actually displays. After loadTiles runs it holds exactly six entries,
     * and these are also serialized under the HOME_TILES preference.
     */
    public ArrayList<GridModel> tileItems;

    /**
     * All three are scoped to this fragment through ViewModelProvider(this) in onViewCreated, so
     * they are null until that runs.
     */
    public CourseViewModel courseViewModel;
    public FolderCourseViewModel folderCourseViewModel;
    public SettingViewModel settingViewModel;

    /**
     * Only one of the two folder course adapters gets attached to the course list, chosen by
     * ViewFinder.isNewFolderCourseEnabled(). showCourses checks the same flag, so it updates the
     * adapter that is actually on screen.
     */
    public CourseAdapter2 folderNewCourseAdapter;
    /**
     * Replaced by a new instance on each showFeaturedCourses call that gets a non-empty list.
     */
    public CourseAdapter3 courseAdapter;
    public CourseAdapter6 folderCourseAdapter;

    /**
     * Static, so it is shared across fragment instances. Each onViewCreated replaces it with a new
     * holder built from the current fragment.
     */
    public static OuterHolder outerHolder;

    /**
     * Emptied in onDestroyView when the fragment's view is torn down.
     */
    public LinkedHashMap pendingExtras = new LinkedHashMap();

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Resolves a section to an Intent by testing every branch in turn. Each if matches either the
     * type string or the numeric id, and the branches are independent rather than else-if, so a
     * later match replaces the intent an earlier one built. Callers supply only one key:
     * onTileAction passes id -1 and onGridItemClick passes an empty type. Example:
     * onGridItemClick(42) fails every string test, matches id 42 and opens
     * CurrentAffairsByteActivity with a formatted title.
     */
    public final void openSection(
            final String sectionType, final String sectionName, final int sectionId) {
        // Any exception from building or starting the intent goes to Logger2, so a tap on a bad
        // section never propagates to the adapter's click handler.
        try {
            // Starts as an Intent with no target. If no branch matches, this empty intent reaches
            // startActivity, and whatever that throws is logged by the handler below.
            Intent intent = new Intent();
            // Type PAID_COURSES or id 1 chooses between two course screens with
            // ViewFinder.isExampurStyleCourse(). Unlike most branches, it adds no title extra.
            if (Objects.equals(sectionType, "PAID_COURSES") || sectionId == 1) {
                if (ViewFinder.isExampurStyleCourse()) {
                    intent = new Intent(context, ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(context, CourseActivity.class);
                }
            }

            // Objects.equals accepts a null sectionType, so a null type just fails every string
            // test and only the id can match.
            if (Objects.equals(sectionType, "CATEGORIZED_COURSES") || sectionId == 16) {
                intent = new Intent(context, CategorizedCourseActivity.class);
            }

            if (Objects.equals(sectionType, "FEATURED_CLASSES") || sectionId == 3) {
                intent = new Intent(context, NavigationLiveClassActivity.class);
                // Most branches pass the section name through AppUtils.formatTitle and put the
                // result in the title extra; the receiving screen gets the formatted form, not the
                // raw name.
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "FREE_COURSES") || sectionId == 2) {
                intent = new Intent(context, FreeClassActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "TEST_SERIES") || sectionId == 4) {
                intent = new Intent(context, TestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "DAILY_QUIZ") || sectionId == 7) {
                intent = new Intent(context, DailyQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            // Plain study material, and id 12 (BOOKS) below, open StudyMaterialActivity with only
            // a title. The E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS branches reach the same
            // screen and are told apart only by boolean extras.
            if (Objects.equals(sectionType, "STUDY_MATERIAL") || sectionId == 5) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "CURRENT_AFFAIRS") || sectionId == 6) {
                intent = new Intent(context, CurrentAffairsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "JOB_ALERTS") || sectionId == 13) {
                intent = new Intent(context, JobAlertActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "PREVIOUS_YEAR") || sectionId == 11) {
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "SHORTS") || sectionId == 60) {
                intent = new Intent(context, ShortsActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "NOTES") || sectionId == 15) {
                intent = new Intent(context, NoteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // BOOKS sends exactly the same extras as STUDY_MATERIAL, so ids 5 and 12 launch
            // identical intents apart from the title text.
            if (Objects.equals(sectionType, "BOOKS") || sectionId == 12) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // The discussion screen gets isMyDoubt set to false and no title extra.
            if (Objects.equals(sectionType, "DISCUSSION") || sectionId == 14) {
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
            }

            if (Objects.equals(sectionType, "BLOG") || sectionId == 10) {
                intent = new Intent(context, BlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // Differs from the plain study material branch only by the isEBook flag set to true.
            if (Objects.equals(sectionType, "E_BOOKS") || sectionId == 17) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "ZOOM_CLASSES") || sectionId == 30) {
                intent = new Intent(context, ZoomRecordActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // ONLY_BOOKS and CATEGORIZED_BOOKS (id 37) both set isBook to true and swap the values
            // of categorizedBook and onlyBook: here false and true, there true and false.
            if (Objects.equals(sectionType, "ONLY_BOOKS") || sectionId == 19) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // PDF_TIMETABLE (28) opens a table screen, while TIMETABLE (31) further down opens a
            // video screen. Both get a title.
            if (Objects.equals(sectionType, "PDF_TIMETABLE") || sectionId == 28) {
                intent = new Intent(context, TableActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "SYLLABUS") || sectionId == 21) {
                intent = new Intent(context, SyllabusActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "TEACHERS") || sectionId == 26) {
                intent = new Intent(context, TeachersActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "TIMETABLE") || sectionId == 31) {
                intent = new Intent(context, TimeTableVideoActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "AUDIO") || sectionId == 33) {
                intent = new Intent(context, AudioActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "PDF_DYNAMIC") || sectionId == 35) {
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "EXTERNAL_BOOK") || sectionId == 39) {
                intent = new Intent(context, ExternalBookActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "QUICK_LINKS") || sectionId == 40) {
                intent = new Intent(context, QuickLinksActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "CURRENT_AFFAIRS_BYTES") || sectionId == 42) {
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "NEW_BLOG") || sectionId == 55) {
                // NewBlogActivity
                intent = new Intent(context, NewBlogActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "FOLDER_LEVEL_COURSES")
                    || sectionId == 58) { // FOLDER_LEVEL_COURSES
                intent = new Intent(context, FolderLevelCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            // FEED, COUNSELLING, INSTANT_DOUBTS, QR_CODE and PREVIOUS_YEAR_WITH_EXAMS start their
            // screens with no extras at all.
            if (Objects.equals(sectionType, "FEED") || sectionId == 43) {
                intent = new Intent(context, FeedActivity.class);
            }
            if (Objects.equals(sectionType, "COUNSELLING") || sectionId == 45) {
                intent = new Intent(context, CounsellingActivity.class);
            }
            // Opens the same CourseActivity as id 1, distinguished only by the is_paid_free_course
            // extra set to true.
            if (Objects.equals(sectionType, "FREE_PAID_COURSE") || sectionId == 32) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
            }
            if (Objects.equals(sectionType, "INSTANT_DOUBTS") || sectionId == 47) {
                intent = new Intent(context, UploadImageActivity.class);
            }
            if (Objects.equals(sectionType, "QUIZ_SERIES") || sectionId == 8) {
                intent = new Intent(context, QuizTestSeriesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "QR_CODE") || sectionId == 18) {
                intent = new Intent(context, QRScannerActivity.class);
            }
            if (Objects.equals(sectionType, "PREVIOUS_YEAR_WITH_EXAMS") || sectionId == 20) {
                intent = new Intent(context, YoutubeClassActivity2.class);
            }
            if (Objects.equals(sectionType, "MOCK_TEST_PDF") || sectionId == 22) {
                intent = new Intent(context, MockTestPDFActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "CATEGORIZED_BOOKS") || sectionId == 37) {
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "OFFLINE_CENTRES") || sectionId == 44) {
                intent = new Intent(context, OfflineCenterActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // The PAID_COURSES_FILTER branches all open CourseActivity with a title and differ
            // only in which ViewFinder filter value goes in the filter extra. For example, id 41
            // passes getPaidCourseFilterTwo().
            if (Objects.equals(sectionType, "PAID_COURSES_FILTER_ONE") || sectionId == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
                intent.putExtra("filter", ViewFinder.getPaidCourseFilterOne());
            }

            if (Objects.equals(sectionType, "PAID_COURSES_FILTER_ONE") || sectionId == 36) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
                intent.putExtra("filter", ViewFinder.getPaidCourseFilterOne());
            }

            if (Objects.equals(sectionType, "PAID_COURSES_FILTER_TWO") || sectionId == 41) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
                intent.putExtra("filter", ViewFinder.getPaidCourseFilterTwo());
            }

            if (Objects.equals(sectionType, "PAID_COURSES_FILTER_THREE") || sectionId == 49) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
                intent.putExtra("filter", ViewFinder.getPaidCourseFilterThree());
            }

            if (Objects.equals(sectionType, "PAID_COURSES_FILTER_FOUR") || sectionId == 50) {
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
                intent.putExtra("filter", ViewFinder.getPaidCourseFilterFour());
            }

            // Folder course filters travel through shared preferences instead of the intent.
            // apply() updates the in-memory NEW_COURSE_FILTER value at once, before the launch,
            // and onResume blanks it again when this fragment returns to the foreground.
            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_ONE") || sectionId == 53) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterOne()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_TWO") || sectionId == 54) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterTwo()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_THREE")
                    || sectionId == 56) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterThree()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_FOUR")
                    || sectionId == 57) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterFour()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_FIVE")
                    || sectionId == 59) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterFive()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_SIX")
                    || sectionId == 64) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterSix()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_SEVEN")
                    || sectionId == 65) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterSeven()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "FOLDER_COURSES_FILTER_EIGHT")
                    || sectionId == 66) {
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderCourseFilterEight()).apply();
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            // Id 52 has no type string and writes no filter. FolderCoursesActivity therefore sees
            // whatever NEW_COURSE_FILTER already holds, which is the empty value onResume stored
            // unless a filter branch has written one since.
            if (sectionId == 52) {
                intent = new Intent(context, FolderCoursesActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            if (Objects.equals(sectionType, "CURRENT_AFFAIRS_QUIZ")
                    || sectionId == 61) {
                intent = new Intent(context, CurrentAffairsQuizActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "FOLDER_FREE_COURSE")
                    || sectionId == 62) { // Folder Free Course
                intent = new Intent(context, FolderFreeCourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            if (Objects.equals(sectionType, "LINKED_COURSES") || sectionId == 63) { // Link Course
                intent = new Intent(context, LinkedCourseActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }
            // Market news opens the generic web view, passing a fixed url extra along with the
            // title.
            if (Objects.equals(sectionType, "MARKET_NEWS") || sectionId == 67) { // Market News
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
                intent.putExtra("url", "https://news.example/");
            }
            if (Objects.equals(sectionType, "STOCK_TRACKER") || sectionId == 68) { // StockTrackerActivity
                intent = new Intent(context, StockTrackerActivity.class);
                intent.putExtra("title", AppUtils.formatTitle(sectionName));
            }

            // Uses the context field inherited from the base fragment. This runs for every call,
            // even one where no branch matched.
            context.startActivity(intent);

        } catch (final Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Full tile catalogue built by loadTiles. tileItems starts as a copy of it before being cut
     * down.
     */
    public ArrayList<GridModel> totalTiles;

    /**
     * Fallback grid used when no active tiles config is stored. It builds the whole catalogue of
     * GridModel entries (title, icon, background, 0, section id) and copies it. It then overwrites
     * slots 0 to 5 with variants on the different_home_bg background and trims everything after
     * them, so the grid shows ids 1, 4, 7, 5, 3 and 42 in that order.
     */
    public final void loadTiles() {
        // Both lists are recreated on each call, so anything from an earlier call is discarded.
        totalTiles = new ArrayList<>();
        tileItems = new ArrayList<>();

        // The last argument is the section id that onGridItemClick later passes to openSection.
        // The value before it is 0 in every entry.
        totalTiles.add(
                new GridModel(
                        "Paid Courses",
                        R.drawable.ic_paid_courses,
                        R.drawable.paid_courses,
                        0,
                        1));
        // Reuses the paid course title and art but carries id 16, which openSection routes to
        // CategorizedCourseActivity rather than CourseActivity.
        totalTiles.add(
                new GridModel(
                        "Paid Courses",
                        R.drawable.ic_paid_courses,
                        R.drawable.paid_courses,
                        0,
                        16));
        totalTiles.add(
                new GridModel(
                        "Must Watch",
                        R.drawable.ic_featured_classes,
                        R.drawable.youtube_class,
                        0,
                        3));
        totalTiles.add(
                new GridModel(
                        "Free Classes",
                        R.drawable.ic_free_courses,
                        R.drawable.youtube_class,
                        0,
                        2));
        totalTiles.add(
                new GridModel(
                        "Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        totalTiles.add(
                new GridModel("Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        totalTiles.add(
                new GridModel("Free", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        totalTiles.add(
                new GridModel(
                        "Current Affairs",
                        R.drawable.ic_current_affairs,
                        R.drawable.current_affair,
                        0,
                        6));
        totalTiles.add(
                new GridModel(
                        "Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        totalTiles.add(
                new GridModel(
                        "Previous Year",
                        R.drawable.ic_previous_year,
                        R.drawable.previous_year,
                        0,
                        11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        totalTiles.add(
                new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, 0, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));

        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        // These entries have empty titles and carry ids 36, 41, 49 and 50, the ids of the
        // PAID_COURSES_FILTER branches in openSection.
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        totalTiles.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        totalTiles.add(new GridModel("Feed", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        totalTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));

        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        totalTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));

        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));

        // These eight Courses entries carry the FOLDER_COURSES_FILTER ids. Tapping one writes its
        // own NEW_COURSE_FILTER value before FolderCoursesActivity opens, e.g. id 56 writes
        // getFolderCourseFilterThree().
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_6, R.drawable.live_batch_6, 0, 64));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_7, 0, 65));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_8, R.drawable.live_batch_8, 0, 66));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs_quiz, R.drawable.current_affairs_quiz_bg, 0, 61));
        totalTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
        totalTiles.add(new GridModel("Folder Free Courses", R.drawable.ic_folder_free_course, R.drawable.folder_free_course_bg, 0, 62));
        totalTiles.add(new GridModel("Linked Courses", R.drawable.ic_linked_courses, R.drawable.linked_courses_bg, 0, 63));
        totalTiles.add(new GridModel("Market News", R.drawable.ic_market_news, R.drawable.market_news_bg, 0, 67));
        totalTiles.add(new GridModel("Stock Tracker", R.drawable.ic_stock_tracker, R.drawable.stock_tracker_bg, 0, 68));

        // Copying lets totalTiles keep the full catalogue while tileItems is edited below.
        tileItems.addAll(totalTiles);

        // The set calls are not in index order, but only the final slot matters. Afterwards slots
        // 0 to 5 hold ids 1, 4, 7, 5, 3 and 42, so every original first-six entry is replaced,
        // including id 16 at index 1 and Free Classes (id 2) at index 3.
        tileItems.set(
                0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, 1));
        tileItems.set(
                4, new GridModel("Must Watch", R.drawable.ic_featured_classes, R.drawable.different_home_bg, 0, 3));
        tileItems.set(
                1, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        tileItems.set(2, new GridModel("Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, 0, 7));
        tileItems.set(3, new GridModel("Free", R.drawable.ic_study_material, R.drawable.different_home_bg, 0, 5));
        tileItems.set(5, new GridModel("Feed", R.drawable.ic_current_affairs_bytes, R.drawable.different_home_bg, 0, 42));
        // Only the first six tiles are shown on the default home grid
        while (tileItems.size() > 6) {
            // Removing index 6 shifts the next element down each time, so a list of n items takes
            // n minus 6 removals and ends with exactly the six slots set above.
            tileItems.remove(6);
        }

        // Puts the grid into the binding field held here as a RecyclerView, with two columns and
        // zero-dp spacing through GridSpacingDecoration.
        RecyclerView tilesRecycler = (RecyclerView) binding.emptyLayout;
        tilesRecycler.setLayoutManager(new GridLayoutManager(this.context, 2));
        ((RecyclerView) binding.emptyLayout).addItemDecoration(
                new GridSpacingDecoration(
                        2, DateFormatter.dpToPx(this.context, 0)));
        ((RecyclerView) binding.emptyLayout).setHasFixedSize(true);

        // Serializes the six visible tiles with Gson under HOME_TILES. The config path in
        // onViewCreated writes the same key, so the key matches whichever tile set this screen
        // shows.
        prefs.edit().putString("HOME_TILES", new Gson().toJson(tileItems)).apply();
        ((RecyclerView) binding.emptyLayout).setAdapter(
                new GridAdapter(this.context, tileItems, this));
    }

    /**
     * Lowercases the type in the default locale to build the message, e.g. "Feed" becomes "No
     * feed". type must be non-null, and the toast uses the activity field, which onViewCreated
     * sets.
     */
    public final void showNoDataToast(final String type) {
        Toast.makeText(activity, "No " + type.toLowerCase(Locale.getDefault()), Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Opens the counselling screen only when the list has entries and shows the toast otherwise.
     * The list itself is not put in the intent.
     */
    @Override
    public void showCounsellingList(final List<CounsellingDataModel> list) {
        if (AppUtils.isListEmpty(list)) {
            this.showNoDataToast("Counselling");
        } else {
            startActivity(new Intent(this.getContext(), CounsellingActivity.class));
        }
    }

    @Override
    public void showCounsellingMessage(final String message) {}

    @Override
    public void hideCounselling() {}

    /**
     * Same pattern as the counselling callback. A non-empty list only triggers the launch and is
     * not passed along.
     */
    @Override
    public void showFeedList(final List<FeedDataModel> data) {
        if (AppUtils.isListEmpty(data)) {
            this.showNoDataToast("Feed");
        } else {
            startActivity(new Intent(this.context, FeedActivity.class));
        }
    }

    @Override
    public void onFeedItemClick(final FeedDataModel feed) {}

    /**
     * Chooses between the card slider and the auto-scrolling SliderView with
     * ViewFinder.isCardSliderEnabled(), then fills the visible one from the dashboard view model's
     * slider data. It runs from onViewCreated and again one second after each onResume, building a
     * fresh adapter each time. With an empty or null slider list, visibility still switches but
     * neither view gets an adapter.
     */
    @Override
    public void onToggle() {
        final List<SliderModel> sliderLiveList = dashboardViewModel.getSliderData();
        // 8 and 0 are View.GONE and View.VISIBLE. The SliderView is hidden exactly when the card
        // slider root below is shown, so only one slider is ever visible.
        binding.backButton.setVisibility(ViewFinder.isCardSliderEnabled() ? 8 : 0);
        final View cardSliderRoot = ((CardSliderBinding) binding.frameContainer).getRoot();
        int cardSliderVisibility;
        if (ViewFinder.isCardSliderEnabled()) {
            cardSliderVisibility = 0;
        } else {
            cardSliderVisibility = 8;
        }
        cardSliderRoot.setVisibility(cardSliderVisibility);
        if (!AppUtils.isListEmpty(sliderLiveList)) {
            if (ViewFinder.isCardSliderEnabled()) {
                final SliderAdapter sliderAdapter = new SliderAdapter(sliderLiveList);
                ((CardSliderBinding) binding.frameContainer).viewPager.setAdapter(sliderAdapter);
            } else {
                // The adapter's false argument and the auto-cycle direction value go to the
                // library unchanged. The selected indicator colour -1 is opaque white as an ARGB
                // int, and the scroll interval comes from ViewFinder in seconds.
                final ImageSliderAdapter adapter = new ImageSliderAdapter(activity, sliderLiveList, false);
                ((SliderView) binding.backButton).setSliderAdapter(adapter);
                ((SliderView) binding.backButton).setIndicatorAnimation(IndicatorAnimationType.WORM);
                ((SliderView) binding.backButton).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                ((SliderView) binding.backButton).setAutoCycleDirection(2);
                ((SliderView) binding.backButton).setIndicatorSelectedColor(-1);
                ((SliderView) binding.backButton).setIndicatorUnselectedColor(Color.GRAY);
                ((SliderView) binding.backButton).setScrollTimeInSec(ViewFinder.getSliderScrollTime());
                ((SliderView) binding.backButton).startAutoCycle();
            }
        }
    }

    /**
     * Inflates without a parent and binds views by hand. Each required child is looked up in
     * order, and if one is absent control breaks out of the findViews block with missingId still
     * naming it, so the throw at the end reports the first view that was missing. On success all
     * found views go positionally into a new ListScreenBinding, and the root LinearLayout is
     * returned.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, the root's XML layout params are not resolved
        // against a container, and attaching the view is left to the fragment framework.
        View view = inflater.inflate(R.layout.fragment_main_home_layout, null, false);
        // Set just before each lookup, so after a break it holds the id of the view that was not
        // found.
        int missingId;
        findViews:
        {
            missingId = R.id.card_slider_layout;
            View cardSliderView = ViewFinder.findChildViewById(view, missingId);
            if (cardSliderView == null) {
                break findViews;
            }
            CardSliderBinding cardSliderLayout = CardSliderBinding.bind(cardSliderView);
            missingId = R.id.folder_featured_layout;
            LinearLayout folderFeaturedLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (folderFeaturedLayout == null) {
                break findViews;
            }
            missingId = R.id.folder_featured_recycler;
            RecyclerView folderFeaturedRecycler = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
            if (folderFeaturedRecycler == null) {
                break findViews;
            }
            missingId = R.id.folder_featured_title;
            TextView folderFeaturedTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (folderFeaturedTitle == null) {
                break findViews;
            }
            missingId = R.id.helpline_layout;
            LinearLayout helplineLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (helplineLayout == null) {
                break findViews;
            }
            missingId = R.id.helpline_number;
            TextView helplineNumber = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (helplineNumber == null) {
                break findViews;
            }
            // This image view is checked only for presence. It is not passed to the binding.
            missingId = com.razorpay.R.id.image;
            if ((ImageView) ViewFinder.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.info_layout;
            View infoView = ViewFinder.findChildViewById(view, missingId);
            if (infoView == null) {
                break findViews;
            }
            // The info text sits inside the info card, so it is looked up under infoView. A miss
            // throws at once, naming that id, instead of breaking out of findViews.
            TextView info = (TextView) ViewFinder.findChildViewById(infoView, com.razorpay.R.id.info);
            if (info == null) {
                String resourceName = infoView.getResources().getResourceName(com.razorpay.R.id.info);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            CardTextBinding infoLayout = new CardTextBinding((CardView) infoView, info);
            missingId = R.id.language_holder;
            RelativeLayout languageHolder = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
            if (languageHolder == null) {
                break findViews;
            }
            missingId = R.id.main_tile_layout;
            CardView mainTileLayout = (CardView) ViewFinder.findChildViewById(view, missingId);
            if (mainTileLayout == null) {
                break findViews;
            }
            missingId = R.id.normal_featured_layout;
            LinearLayout normalFeaturedLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (normalFeaturedLayout == null) {
                break findViews;
            }
            missingId = R.id.normal_featured_recycler;
            RecyclerView normalFeaturedRecycler = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
            if (normalFeaturedRecycler == null) {
                break findViews;
            }
            missingId = R.id.normal_featured_title;
            TextView normalFeaturedTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (normalFeaturedTitle == null) {
                break findViews;
            }
            missingId = R.id.powered_by;
            View poweredByView = ViewFinder.findChildViewById(view, missingId);
            if (poweredByView == null) {
                break findViews;
            }
            DetailBinding poweredBy = new DetailBinding((LinearLayout) poweredByView, 0);
            missingId = R.id.slider;
            SliderView slider = (SliderView) ViewFinder.findChildViewById(view, missingId);
            if (slider == null) {
                break findViews;
            }
            missingId = R.id.socials;
            View socialsView = ViewFinder.findChildViewById(view, missingId);
            if (socialsView == null) {
                break findViews;
            }
            // socials stays null unless every child of the socials layout is found. The nested
            // findSocials block follows the outer pattern with its own socialsMissingId, and any
            // break leaves socials null.
            LayoutSocialsBinding socials = null;
            int socialsMissingId;
            findSocials:
            {
                socialsMissingId = R.id.facebook;
                ImageView facebook = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (facebook == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.follow_us_text;
                if ((TextView) ViewFinder.findChildViewById(socialsView, socialsMissingId) == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.instagram;
                ImageView instagram = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (instagram == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.linkedin;
                ImageView linkedin = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (linkedin == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.socialEmail;
                ImageView socialEmail = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (socialEmail == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.social_layout;
                LinearLayout socialLayout = (LinearLayout) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (socialLayout == null) {
                    break findSocials;
                }
                LinearLayout socialsRoot = (LinearLayout) socialsView;
                socialsMissingId = R.id.socials_recycler;
                RecyclerView socialsRecycler = (RecyclerView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (socialsRecycler == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.telegram;
                ImageView telegram = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (telegram == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.telephone;
                ImageView telephone = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (telephone == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.twitter;
                ImageView twitter = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (twitter == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.web;
                ImageView web = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (web == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.whatsapp;
                ImageView whatsapp = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (whatsapp == null) {
                    break findSocials;
                }
                socialsMissingId = R.id.youtube;
                ImageView youtube = (ImageView) ViewFinder.findChildViewById(socialsView, socialsMissingId);
                if (youtube == null) {
                    break findSocials;
                }
                socials = new LayoutSocialsBinding(socialsRoot, facebook, instagram, linkedin, socialEmail,
                        socialLayout, socialsRecycler, telegram, telephone, twitter, web, whatsapp, youtube);
            }
            // A socials layout with any child missing is fatal, and the message names the first
            // missing child rather than the socials container.
            if (socials == null) {
                String resourceName = socialsView.getResources().getResourceName(socialsMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            missingId = R.id.testimonials_layout;
            View testimonialsView = ViewFinder.findChildViewById(view, missingId);
            if (testimonialsView == null) {
                break findViews;
            }
            LayoutTestimonialsBinding testimonials = LayoutTestimonialsBinding.bind(testimonialsView);
            missingId = R.id.tiles_recycler;
            RecyclerView tilesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
            if (tilesRecycler == null) {
                break findViews;
            }
            missingId = com.razorpay.R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (title == null) {
                break findViews;
            }
            missingId = R.id.welcome_title;
            TextView welcomeTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (welcomeTitle == null) {
                break findViews;
            }
            // The inflated root must be a LinearLayout, and the cast fails otherwise. It becomes
            // both the binding root and the returned view.
            LinearLayout root = (LinearLayout) view;
            binding = new ListScreenBinding(root, cardSliderLayout, folderFeaturedLayout,
                    folderFeaturedRecycler, folderFeaturedTitle, helplineLayout, helplineNumber,
                    infoLayout, languageHolder, mainTileLayout, normalFeaturedLayout,
                    normalFeaturedRecycler, normalFeaturedTitle, poweredBy, slider, socials,
                    testimonials, tilesRecycler, title, welcomeTitle);
            return root;
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * On each return to the foreground this blanks NEW_COURSE_FILTER and SELECTED_STUDYPASS, so a
     * folder filter written by openSection lasts only until the user comes back here. It then sets
     * the greeting and posts onToggle to the main looper 1000 ms later, which picks up whatever
     * slider data the view model holds by then.
     */
    @Override
    public void onResume() {
        super.onResume();
        prefs.edit().putString("NEW_COURSE_FILTER", "").apply();
        prefs.edit().putString("SELECTED_STUDYPASS", "").apply();
        String userName;
        // With a non-empty name the greeting joins the hello_ string, the formatted name and "!",
        // e.g. hello_ text H and name N give "H N!". An empty name uses the separate hello_blank
        // string.
        if (!AppUtils.isTextEmpty(helper.getName())) {
            userName =
                    AppUtils.formatUserName(helper.getName());
            String helloText =
                    this.getResources().getString(R.string.hello_);
            // Html.fromHtml turns markup in the formatted name into styled text, and %s then takes
            // its plain string form. Tags are dropped and entities decoded, so a name returned as
            // "A&amp;B" shows as "A&B".
            this.binding.countText.setText(String.format("%s %s!", helloText, Html.fromHtml(userName)));
        } else {
            binding.countText.setText(getResources().getString(R.string.hello_blank));
        }
        (new Handler(Looper.getMainLooper())).postDelayed(() -> onToggle(), 1000L);
    }

    /**
     * Wires every section once the view exists: view models, socials, slider fetch, course list
     * adapter, tile grid, testimonials, helpline, info card, powered-by row and main tile. Each
     * optional section turns on only when its config flag equals the string "1". When ViewFinder
     * reports no config, every such flag counts as off.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws if the fragment is not attached. Storing the result lets later
        // callbacks use the activity field without repeating that check.
        FragmentActivity hostActivity = this.requireActivity();
        this.activity = hostActivity;

        // ViewModelProvider(this) ties each view model to this fragment's lifecycle, so repeated
        // calls within it return the same instances and its callbacks share them.
        final CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        final FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        // Socials appear only when config is available and SHOW_SOCIALS_IN_HOME is exactly "1".
        // Otherwise the else branch hides the whole socials layout.
        if ((ViewFinder.isConfigAvailable() ? Objects.equals("1", ViewFinder.getConfig().getBasic().getSHOW_SOCIALS_IN_HOME()) : false)) {
            final List<SocialLinksModel> socials = this.dashboardViewModel.getSocialLinks();
            this.socialLinks = socials;
            // A non-empty server list hides the fixed icon row and shows a five-column grid whose
            // adapter receives the list through its differ. An empty or null list falls back to
            // the fixed icons: facebook, instagram, telegram, youtube and telephone are shown and
            // the rest hidden. Every icon, hidden or not, still gets a listener built from one of
            // four listener classes with this fragment and an index from 0 to 2.
            if (!AppUtils.isListEmpty(this.socialLinks)) {
                ((LayoutSocialsBinding) binding.extraText).socialsRecycler.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).socialLayout.setVisibility(View.GONE);
                ((LayoutSocialsBinding) binding.extraText).root.setVisibility(View.VISIBLE);
                final SocialLinksAdapter adapter = new SocialLinksAdapter(true);
                final RecyclerView socialsRecycler = ((LayoutSocialsBinding) binding.extraText).socialsRecycler;
                final Context socialsContext = this.requireContext();
                socialsRecycler.setLayoutManager(new GridLayoutManager(socialsContext, 5));
                ((LayoutSocialsBinding) binding.extraText).socialsRecycler.setAdapter(adapter);
                adapter.differ.submitList(this.socialLinks);
            } else {
                ((LayoutSocialsBinding) binding.extraText).socialsRecycler.setVisibility(View.GONE);
                ((LayoutSocialsBinding) binding.extraText).root.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).facebook.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).instagram.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).telegram.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).youtube.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).twitter.setVisibility(View.GONE);
                ((LayoutSocialsBinding) binding.extraText).socialEmail.setVisibility(View.GONE);
                ((LayoutSocialsBinding) binding.extraText).telephone.setVisibility(View.VISIBLE);
                ((LayoutSocialsBinding) binding.extraText).whatsapp.setVisibility(View.GONE);
                ((LayoutSocialsBinding) binding.extraText).web.setVisibility(View.GONE);
                ((LayoutSocialsBinding) binding.extraText).linkedin.setVisibility(View.GONE);

                ((LayoutSocialsBinding) binding.extraText).facebook.setOnClickListener(new FacebookLinkClickListener(this, 0));
                ((LayoutSocialsBinding) binding.extraText).instagram.setOnClickListener(new ContactClickListener(this, 0));
                ((LayoutSocialsBinding) binding.extraText).youtube.setOnClickListener(new LanguageOrLinkClickListener(this, 1));
                ((LayoutSocialsBinding) binding.extraText).telegram.setOnClickListener(new OptionClickListener(this, 1));
                ((LayoutSocialsBinding) binding.extraText).twitter.setOnClickListener(new FacebookLinkClickListener(this, 1));
                ((LayoutSocialsBinding) binding.extraText).socialEmail.setOnClickListener(new ContactClickListener(this, 1));
                ((LayoutSocialsBinding) binding.extraText).whatsapp.setOnClickListener(new LanguageOrLinkClickListener(this, 2));
                ((LayoutSocialsBinding) binding.extraText).web.setOnClickListener(new OptionClickListener(this, 2));
                ((LayoutSocialsBinding) binding.extraText).linkedin.setOnClickListener(new FacebookLinkClickListener(this, 2));
                ((LayoutSocialsBinding) binding.extraText).telephone.setOnClickListener(new ContactClickListener(this, 2));
            }
        } else {
            ((LayoutSocialsBinding) binding.extraText).root.setVisibility(View.GONE);
        }

        // fetchSliderData gets this fragment as its callback target, with false passed through
        // unchanged. fetchCategories is called with no callback argument.
        dashboardViewModel.fetchSliderData(this, false);
        this.courseViewModel.fetchCategories();
        // Starts hidden, and its click listener is the same class the youtube icon uses, here with
        // index 0.
        binding.rootLayout.setVisibility(View.GONE);
        binding.rootLayout.setOnClickListener(new LanguageOrLinkClickListener(this, 0));

        // Both adapters are created on each view creation, so showCourses always finds the field
        // it updates non-null. Only the one matching isNewFolderCourseEnabled() is attached to the
        // list.
        this.folderNewCourseAdapter = new CourseAdapter2(this.activity, this, true, this);
        this.folderCourseAdapter = new CourseAdapter6(this, true);
        final RecyclerView folderRecycler;
        // Both branches set the same vertical LinearLayoutManager on the same list and differ only
        // in the adapter they attach.
        if (ViewFinder.isNewFolderCourseEnabled()) {
            folderRecycler = (RecyclerView) this.binding.recyclerView;
            final Context folderContext = this.requireContext();
            folderRecycler.setLayoutManager(new LinearLayoutManager(folderContext));
            ((RecyclerView) this.binding.recyclerView).setAdapter(this.folderNewCourseAdapter);
        } else {
            folderRecycler = (RecyclerView) this.binding.recyclerView;
            final Context folderContext = this.requireContext();
            folderRecycler.setLayoutManager(new LinearLayoutManager(folderContext));
            ((RecyclerView) this.binding.recyclerView).setAdapter(this.folderCourseAdapter);
        }

        // Reads the tiles config JSON stored under TILES_CONFIG. When the key is absent, getString
        // returns null and Gson.fromJson returns null for that input.
        final TilesModel tilesModel =
                new Gson()
                        .fromJson(this.dataPrefs.getString("TILES_CONFIG", null), TilesModel.class);
        // Acts as a flag: it stays null only when no tiles config was parsed, which sends control
        // to loadTiles below. Exactly one of three paths fills the grid: an active config, an
        // inactive or empty config (loadTiles inside), or no config (loadTiles below).
        Unit tilesResult = null;
        if (tilesModel != null) {
            // An active config needs isActive() equal to 1 and at least one tile. Tile span and
            // theme are parsed as integers, so a non-numeric value throws NumberFormatException
            // here. Example: span "3" gives a three-column grid with zero-dp spacing.
            if (tilesModel.isActive() == 1 && !AppUtils.isListEmpty(tilesModel.getTiles())) {
                final RecyclerView tilesRecycler = (RecyclerView) this.binding.emptyLayout;
                final Context tilesContext = this.context;
                final int tileSpan = Integer.parseInt(tilesModel.getTileSpan());
                tilesRecycler.setLayoutManager(new GridLayoutManager(tilesContext, tileSpan));
                ((RecyclerView) this.binding.emptyLayout).addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesModel.getTileSpan()), DateFormatter.dpToPx(this.context, 0)));
                ((RecyclerView) this.binding.emptyLayout).setHasFixedSize(true);
                // HOME_TILES stores the raw config tiles, while the adapter gets the result of
                // AppUtils.prepareTiles. Taps on these tiles arrive in onTileAction.
                this.prefs.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();
                final HomeThemeAdapter themeAdapter = new HomeThemeAdapter(Integer.parseInt(tilesModel.getTheme()), this);
                ((RecyclerView) this.binding.emptyLayout).setAdapter(themeAdapter);

                themeAdapter.differ.submitList(AppUtils.prepareTiles(tilesModel.getTiles()));
            } else {
                this.loadTiles();
            }

            tilesResult = Unit.INSTANCE;
        }

        if (tilesResult == null) {
            this.loadTiles();
        }

        // Runs directly here as well as after the delay posted in onResume, so the slider is set
        // up before that delayed refresh.
        this.onToggle();
        // Testimonials load asynchronously and arrive in showTestimonials. When the feature is
        // off, the container is hidden right away.
        if (ViewFinder.isTestimonialsEnabled()) {
            dashboardViewModel.getTestimonials(this);
        } else {
            ((LayoutTestimonialsBinding) binding.refreshLayout).testimonialsContainer.setVisibility(View.GONE);
        }

        // Replaces the static holder with one built from this fragment each time the view is
        // created.
        outerHolder = new OuterHolder(this);
        // The helpline row shows only when HELPLINE_IN_HOME is "1", and then its text is set to
        // the fixed number string below.
        boolean showHelpline = ViewFinder.isConfigAvailable() ? Objects.equals("1", ViewFinder.getConfig().getBasic().getHELPLINE_IN_HOME()) : false;
        if (showHelpline) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setText("0123456789");
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        // The info card is hidden when the home info text is empty and otherwise shows that text.
        // getHomeInfoText is called again to set it.
        if (!AppUtils.isTextEmpty(ViewFinder.getHomeInfoText())) {
            ((CardTextBinding) binding.statusView).cardView.setVisibility(View.VISIBLE);
            ((CardTextBinding) binding.statusView).textView.setText(ViewFinder.getHomeInfoText());
        } else {
            ((CardTextBinding) binding.statusView).cardView.setVisibility(View.GONE);
        }

        // Starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) only when MAIN_TILE_IN_HOME is "1".
        int mainTileVisibility = 8;
        final LinearLayout poweredByLayout = ((DetailBinding) this.binding.labelText).root;
        // A POWERED_BY_APPX value of "1" shows the powered-by row. Any other value, or no config,
        // hides it.
        boolean showPoweredBy = ViewFinder.isConfigAvailable() ? Objects.equals("1", ViewFinder.getConfig().getBasic().getPOWERED_BY_APPX()) : false;
        poweredByLayout.setVisibility(showPoweredBy ? 0 : 8);
        final CardView mainTile = (CardView) this.binding.thumbnailView;
        boolean showMainTile = ViewFinder.isConfigAvailable() ? Objects.equals("1", ViewFinder.getConfig().getBasic().getMAIN_TILE_IN_HOME()) : false;
        if (showMainTile) {
            mainTileVisibility = 0;
        }

        mainTile.setVisibility(mainTileVisibility);
        // The main tile gets its click listener even when it is hidden.
        this.binding.thumbnailView.setOnClickListener(new OptionClickListener(this, 0));
    }

    /**
     * Passes the order to the host's payment flow. The host must be MainActivity, and the price
     * and two selection flags must be numeric strings: price "499.0" parses to 499.0 and flags "1"
     * and "0" to 1 and 0. A non-numeric value throws NumberFormatException before payment starts.
     */
    @Override
    public void showCustomOrder(final CustomOrderModel orderModel) {
        ((MainActivity) this.activity).initiatePayment(
                this.requireActivity(),
                orderModel.getItemId(),
                orderModel.getItemType(),
                orderModel.getItemName(),
                Double.parseDouble(orderModel.getPrice()),
                Integer.parseInt(orderModel.isStudyMaterialSelected()),
                Integer.parseInt(orderModel.isBookSelected()));
    }

    @Override
    public void onCustomOrderEmpty() {}

    /**
     * Only shows progress. The discount model passed in is not read.
     */
    @Override
    public void onDiscountApplied(final DiscountModel discounts) {
        this.showProgress();
        // The payments view is never bound on this screen
    }

    @Override
    public void onPaidCoursesEmpty() {}

    /**
     * Delegates to onRetry inherited from the base fragment.
     */
    @Override
    public void onNavigateHome() {
        this.onRetry();
    }

    /**
     * A non-empty list shows the container and hands the list to a new adapter on the card slider
     * pager. The adapter is attached before setTestimonials fills it. A null or empty list hides
     * the container.
     */
    @Override
    public void showTestimonials(List<TestimonialsDataModel> tests) {
        if (!AppUtils.isListEmpty(tests)) {
            ((LayoutTestimonialsBinding) binding.refreshLayout).testimonialsContainer.setVisibility(View.VISIBLE);
            TestimonialsAdapter2 adapter = new TestimonialsAdapter2();
            CardSliderViewPager cardView = (CardSliderViewPager) ((LayoutTestimonialsBinding) binding.refreshLayout).testimonialsPager;
            cardView.setAdapter(adapter);
            adapter.setTestimonials(tests);
            return;
        }

        ((LayoutTestimonialsBinding) binding.refreshLayout).testimonialsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTestimonialsEmpty() {}

    @Override
    public void onSelectionCleared() {}

    /**
     * Assigns the list reference straight into whichever adapter the same flag check in
     * onViewCreated attached, then redraws everything with notifyDataSetChanged. The raw cast
     * skips generic checks, and an empty or null list hides the section instead.
     */
    @Override
    public void showCourses(List<? extends CourseModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            binding.listLayout.setVisibility(View.VISIBLE);
            if (ViewFinder.isNewFolderCourseEnabled()) {
                folderNewCourseAdapter.courses = (List) list;
                folderNewCourseAdapter.notifyDataSetChanged();
            } else {
                folderCourseAdapter.courses = (List) list;
                folderCourseAdapter.notifyDataSetChanged();
            }
        } else {
            binding.listLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records the course in the fragment-scoped folder view model before launching the tab
     * contents screen. No course data goes in the intent.
     */
    @Override
    public void onCourseOpened(final CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(activity, FolderCourseTabContentsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCourseShared(final CourseModel course) {}

    /**
     * Records the selection, then opens the explore screen or the detail screen using the same
     * new-folder-course flag that chose the list adapter.
     */
    @Override
    public void onCourseEnrolled(final CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        if (ViewFinder.isNewFolderCourseEnabled()) {
            Intent intent = new Intent(activity, FolderCourseExploreActivity.class);
            startActivity(intent);
            return;
        }

        Intent intent2 = new Intent(activity, FolderCourseDetailActivity.class);
        startActivity(intent2);
    }

    /**
     * Same steps as onCourseOpened: store the selection, then open the tab contents screen with an
     * intent that carries no extras.
     */
    @Override
    public void onCourseInfo(final CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        FragmentActivity hostActivity = this.activity;

        final Intent intent = new Intent(hostActivity, FolderCourseTabContentsActivity.class);
        startActivity(intent);
    }

    @Override
    public void showCourseCategories(List<CourseCategoryItem> data) {
    }

    @Override
    public void showSelectableCourses(final List<CourseModel> courses) {
    }

    /**
     * Only records the selection in the course view model and opens nothing.
     */
    @Override
    public void showSelectedCourse(CourseModel course) {
        this.courseViewModel.setSelectedCourse(course);
    }

    /**
     * Needs a MainActivity host, and the cast fails otherwise.
     */
    @Override
    public void hideSelectProgress() {
        ((MainActivity) this.activity).hideProgress();
    }

    /**
     * The isAdded guard skips results that arrive while the fragment is not attached, where
     * requireActivity and requireContext would throw. Each non-empty result builds a new
     * CourseAdapter3 and a new layout manager.
     */
    @Override
    public void showFeaturedCourses(List<? extends CourseModel> featuredCourses) {
        if (this.isAdded()) {
            if (!AppUtils.isListEmpty(featuredCourses)) {
                this.binding.actionLayout.setVisibility(View.VISIBLE);
                this.courseAdapter =
                        new CourseAdapter3(this.requireActivity(), this, (List) featuredCourses, this, false);
                ((RecyclerView) this.binding.scrollView)
                        .setLayoutManager(new LinearLayoutManager(this.requireContext()));
                RecyclerView featuredRecycler = (RecyclerView) this.binding.scrollView;
                featuredRecycler.setAdapter(this.courseAdapter);
            } else {
                this.binding.actionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCourseOptions(List<CourseModel> courses) {}

    /**
     * An empty counselling result only shows progress and hides nothing.
     */
    @Override
    public void onCounsellingEmpty() {
        this.showProgress();
    }

    /**
     * Clears pendingExtras after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.pendingExtras.clear();
    }

    /**
     * Theme adapter taps carry a type string, and -1 matches no id branch, so only the type
     * decides. Example: ("SYLLABUS", "syllabus") opens SyllabusActivity with the formatted title.
     */
    @Override
    public void onTileAction(final String type, final String title) {
        this.openSection(type, title, -1);
    }

    /**
     * Grid adapter taps carry only an id, and the empty type matches no string branch. Example: id
     * 53 writes the first folder filter and opens FolderCoursesActivity with a title formatted
     * from the empty name.
     */
    @Override
    public void onGridItemClick(final int tileId) {
        this.openSection("", "", tileId);
    }
}
