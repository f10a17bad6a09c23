/*
 * Builds a home screen fragment that binds its layout by hand and then fills it from several view
 * models: a social-links strip, a banner slider, recent recorded classes, featured courses, a
 * six-tile shortcut grid and optional testimonials. onCreateView must run first, because every
 * other method reads the binding it creates. onViewCreated then wires the adapters and asks the
 * view models for data, passing this fragment as the callback. Results come back through the
 * interface methods this class implements, which show or hide each section and, for a non-empty
 * list, either fill an adapter or open a screen. Taps on tiles, courses and records become
 * activity launches, sometimes after a filter is written to shared preferences or the chosen item
 * is stored in a view model.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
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
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter6;
import app.adapter.GridAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialsAdapter2;
import app.adapter.VideoRecordAdapter;
import app.ui.binding.CardSliderBinding;
import app.ui.binding.ThirdHomeBinding;
import app.ui.binding.MultiLayoutBinding;
import app.ui.callback.Alert;
import app.ui.callback.CounsellingView;
import app.ui.callback.CourseManager5;
import app.ui.callback.CustomOrderView;
import app.ui.callback.DashboardView;
import app.ui.callback.FeedHandler;
import app.ui.callback.HlsQualityView;
import app.ui.callback.RecordCallback;
import app.ui.callback.Result;
import app.ui.callback.TestimonialView;
import app.ui.callback.ToggleView;
import app.ui.callback.QualitySelectionListener;
import app.ui2.AppUtils;
import app.ui2.DateFormatter;
import app.ui2.GridSpacingDecoration;
import app.util.ViewFinder;
import app.ui.binding.LayoutTestimonialsBinding;
import kotlin.UninitializedPropertyAccessException;
import app.adapter.TileClickListener;

/**
 * The fragment is the callback target for every request it makes. Passing this to a view model or
 * adapter routes results back through the interface methods below, and several of those methods
 * have empty bodies, so their events are ignored on this screen.
 */
public final class ThirdHomeFragment extends Hilt_NewHomeFragment implements CourseManager5, ToggleView, CounsellingView, FeedHandler, CourseAdapter2.CourseClickListener, CourseAdapter6.CourseListener, DashboardView, Result, CustomOrderView, Alert, VideoRecordAdapter.RecordActionListener, RecordCallback, GridAdapter.GridClickListener, TestimonialView {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Built only when ViewFinder.isNewCourseUiEnabled() is false at view creation, and null
     * otherwise. showCourses reads the same flag to choose between the two course adapters, so the
     * flag must keep its value between onViewCreated and that callback, or a null adapter is
     * dereferenced.
     */
    public CourseAdapter6 courseAdapter;

    /**
     * Counterpart of courseAdapter, created only when the new course UI flag is on at view
     * creation; showCourses replaces its course list on each non-empty result.
     */
    public CourseAdapter2 newUICourseAdapter;

    /**
     * Created and assigned in onCreateView. Every callback that touches a view reads it, so no
     * callback may run before onCreateView has returned.
     */
    public ThirdHomeBinding binding;

    /**
     * The tiles actually displayed: a copy of totalTiles, cut to six entries whose slots are all
     * replaced, then saved to preferences as JSON and handed to the grid adapter.
     */
    public ArrayList<GridModel> items;

    public FragmentActivity activity;

    /**
     * Full tile catalogue built in onViewCreated. It is copied into items and not changed
     * afterwards.
     */
    public ArrayList<GridModel> totalTiles;

    /**
     * Keyed view map that onDestroyView empties; LinkedHashMap keeps insertion order.
     */
    public LinkedHashMap<Integer, View> cache = new LinkedHashMap<>();

    public VideoRecordViewModel videoRecordViewModel;

    public RecordedViewModel recordedViewModel;

    /**
     * Replaced by a new adapter on every showRecentClasses call that gets a non-empty list.
     */
    public VideoRecordAdapter recentVideosAdapter;

    /**
     * Snapshot of the dashboard view model's slider data, taken at each onToggle and shared by
     * whichever slider adapter is built there.
     */
    public List<? extends SliderModel> sliderList;

    /**
     * Fragment-scoped store for the selected course. Each course callback writes the tapped course
     * here before it starts a course screen.
     */
    public FolderCourseViewModel folderCourseViewModel;

    /**
     * hideLoader and showLoader map the loader callback onto the inherited progress-dialog
     * helpers, so view models can drive the dialog through this fragment.
     */
    @Override
    public void hideLoader() {
        dismissProgressDialog();
    }

    @Override
    public void showLoader() {
        showProgressDialog();
    }

    /**
     * Info taps and open taps behave the same: the course is stored in folderCourseViewModel
     * first, and only then does FolderCourseTabContentsActivity start, so the value is set before
     * the launch.
     */
    @Override
    public void onCourseInfo(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    @Override
    public void onCourseOpened(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }

    /**
     * Enrolling stores the course, then picks the target screen from
     * ViewFinder.isNewCourseUiEnabled(): the explore screen when the flag is true, the detail
     * screen when it is false.
     */
    @Override
    public void onCourseEnrolled(CourseModel course) {
        folderCourseViewModel.setSelectedCourse(course);

        if (ViewFinder.isNewCourseUiEnabled()) {
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        } else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }

    /**
     * Playback is allowed only when both screenshot checks are off. Example: ACTIVATE_SCREENSHOT
     * absent (read as false) and window flags without FLAG_SECURE gives true; a true preference or
     * FLAG_SECURE on the window gives false. requireActivity() throws IllegalStateException if the
     * fragment is not attached.
     */
    @Override
    public boolean isPlayAllowed() {
        // The window attributes are read at call time, so the result reflects whatever flags the
        // host window carries when playback is checked.
        WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
        // The bitwise AND keeps only FLAG_SECURE, so other window flags have no effect on the
        // result.
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) &&
                (params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void onCourseShared(CourseModel course) {
    }

    /**
     * A non-empty list makes the testimonials block visible and binds it; an empty list hides the
     * block.
     */
    @Override
    public void showTestimonials(List<TestimonialsDataModel> testimonials) {
        if (!AppUtils.isListEmpty(testimonials)) {
            ((RelativeLayout) ((LayoutTestimonialsBinding) binding.testimonials).testimonialsLayout).setVisibility(View.VISIBLE);
            // A new adapter is built and attached on each call, so repeated calls replace the
            // shown testimonials rather than add to them.
            TestimonialsAdapter2 adapter = new TestimonialsAdapter2();

            ((CardSliderViewPager) ((LayoutTestimonialsBinding) binding.testimonials).testimonialsPager).setAdapter(adapter);
            adapter.setTestimonials(testimonials);

        } else {
            ((RelativeLayout) ((LayoutTestimonialsBinding) binding.testimonials).testimonialsLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTestimonialsEmpty() {
    }

    /**
     * Hands the order to the host's payment flow, so the host must be a MainActivity or the cast
     * throws ClassCastException. The price is parsed as a double and the two selection flags as
     * ints: "1" and "0" become 1 and 0, while non-numeric text such as "yes" throws
     * NumberFormatException before the payment starts.
     */
    @Override
    public void showCustomOrder(CustomOrderModel customOrder) {
        ((MainActivity) activity).startCustomOrderPayment(
                requireActivity(),
                customOrder.getItemId(),
                customOrder.getItemType(),
                customOrder.getItemName(),
                Double.parseDouble(customOrder.getPrice()),
                Integer.parseInt(customOrder.isStudyMaterialSelected()),
                Integer.parseInt(customOrder.isBookSelected())
        );
    }

    @Override
    public void onCustomOrderEmpty() {
    }

    @Override
    public void hideCounselling() {
    }

    @Override
    public void onCounsellingEmpty() {
    }

    @Override
    public void showCounsellingMessage(String message) {
    }

    @Override
    public void showSelectProgress() {
    }

    /**
     * showSelectProgress does nothing, but hiding delegates to the host MainActivity, so this
     * callback also depends on that host type.
     */
    @Override
    public void hideSelectProgress() {
        ((MainActivity) activity).dismissSelectProgress();
    }

    /**
     * Only decides whether to open the counselling screen. The list itself is not put in the
     * intent, and an empty list shows the toast "No counselling" instead.
     */
    @Override
    public void showCounsellingList(List<CounsellingDataModel> counselling) {
        if (AppUtils.isListEmpty(counselling)) {
            showEmptyToast("Counselling");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * Builds the toast text by lowercasing the label with the default locale, so "Feed" becomes
     * "No feed". It uses the activity field, so it needs onViewCreated to have run.
     */
    public void showEmptyToast(String item) {
        String msg = "No " + item.toLowerCase(Locale.getDefault());
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Follows the counselling pattern: a non-empty feed opens FeedActivity with no extras, and an
     * empty one shows the toast "No feed".
     */
    @Override
    public void showFeed(List<FeedDataModel> feeds) {
        if (AppUtils.isListEmpty(feeds)) {
            showEmptyToast("Feed");
        } else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    @Override
    public void onFeedSelected(FeedDataModel feed) {
    }

    /**
     * A non-empty list shows the recent-videos block and rebuilds its adapter; an empty one hides
     * the block, and any earlier adapter stays attached but unseen.
     */
    @Override
    public void showRecentClasses(List<? extends AllRecordModel> list) {
        if (!AppUtils.isListEmpty(list)) {
            binding.recentVideosLayout.setVisibility(View.VISIBLE);
            Dialog dialog = new Dialog(context);
            // The adapter gets a fresh Dialog plus this fragment as both record listener and
            // callback. The grid set just below has three spans with orientation 0, which is
            // RecyclerView.HORIZONTAL, so the three spans are rows that scroll sideways.
            recentVideosAdapter = new VideoRecordAdapter(this, dialog, context, this, requireActivity());
            ((RecyclerView) binding.recentVideosRecycler).setLayoutManager(new GridLayoutManager(context, 3, 0, false));
            ((RecyclerView) binding.recentVideosRecycler).setAdapter(recentVideosAdapter);
            // Kotlin's toMutableList builds a new ArrayList from the incoming list, so later
            // changes to the caller's list do not reach the adapter. The raw cast is what lets
            // that list go into the adapter's ArrayList field.
            recentVideosAdapter.items = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(list);
            // The whole list is redrawn because the adapter's items were replaced in one step.
            recentVideosAdapter.notifyDataSetChanged();
        } else {
            binding.recentVideosLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after onCreateView, so binding is ready. It wires every section and starts the data
     * requests, and the results arrive later through the callbacks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached here once; later callbacks and showEmptyToast read this field, so they rely on
        // onViewCreated having run.
        activity = requireActivity();

        // ViewModelProvider(this) scopes each view model to this fragment, so the instances last
        // as long as the fragment and are not the host activity's instances.
        SettingViewModel settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);

        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);

        // Chooses between a dynamic social list and a fixed icon row. Non-empty links from
        // dashboardViewModel go into the recycler and the badge view is hidden. Otherwise the
        // recycler is hidden, five icons are made visible and five are hidden, and all ten icons
        // get click listeners, the hidden ones included. Each listener is built from this fragment
        // and an index of 0, 1 or 2.
        if (!AppUtils.isListEmpty(dashboardViewModel.getSocialLinks())) {
            ((LinearLayout) ((MultiLayoutBinding) binding.socials).badgeView).setVisibility(View.GONE);
            ((RecyclerView) ((MultiLayoutBinding) binding.socials).listView).setVisibility(View.VISIBLE);
            ((LinearLayout) ((MultiLayoutBinding) binding.socials).rootView).setVisibility(View.VISIBLE);

            SocialLinksAdapter adapter = new SocialLinksAdapter(false);

            androidx.appcompat.widget.b_2.i(0, false, (RecyclerView) ((MultiLayoutBinding) binding.socials).listView);

            ((RecyclerView) ((MultiLayoutBinding) binding.socials).listView).setAdapter(adapter);
            // The links are handed to the adapter's differ only after the adapter is attached to
            // the recycler.
            adapter.differ.submitList(dashboardViewModel.getSocialLinks());
        } else {
            ((RecyclerView) ((MultiLayoutBinding) binding.socials).listView).setVisibility(View.GONE);
            ((LinearLayout) ((MultiLayoutBinding) binding.socials).rootView).setVisibility(View.VISIBLE);

            ((ImageView) ((MultiLayoutBinding) binding.socials).avatarView).setVisibility(View.VISIBLE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).primaryIcon).setVisibility(View.VISIBLE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconOne).setVisibility(View.VISIBLE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).holderTag).setVisibility(View.VISIBLE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconThree).setVisibility(View.GONE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).thumbnailView).setVisibility(View.GONE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconTwo).setVisibility(View.VISIBLE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconFive).setVisibility(View.GONE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconFour).setVisibility(View.GONE);
            ((ImageView) ((MultiLayoutBinding) binding.socials).secondaryIcon).setVisibility(View.GONE);

            ((ImageView) ((MultiLayoutBinding) binding.socials).avatarView).setOnClickListener(new SocialClickListener(this, 0));
            ((ImageView) ((MultiLayoutBinding) binding.socials).primaryIcon).setOnClickListener(new ContactClickListener2(this, 0));
            ((ImageView) ((MultiLayoutBinding) binding.socials).holderTag).setOnClickListener(new LinkClickListener(this, 0));
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconOne).setOnClickListener(new ActionClickListener5(this, 1));
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconThree).setOnClickListener(new SocialClickListener(this, 1));
            ((ImageView) ((MultiLayoutBinding) binding.socials).thumbnailView).setOnClickListener(new ContactClickListener2(this, 1));
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconFive).setOnClickListener(new LinkClickListener(this, 1));
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconFour).setOnClickListener(new ActionClickListener5(this, 2));
            ((ImageView) ((MultiLayoutBinding) binding.socials).secondaryIcon).setOnClickListener(new SocialClickListener(this, 2));
            ((ImageView) ((MultiLayoutBinding) binding.socials).actionIconTwo).setOnClickListener(new ContactClickListener2(this, 2));
        }

        // Requests slider data with this fragment as the callback. onToggle, called further down,
        // renders whatever the view model already holds, so the slider does not wait for this
        // request.
        dashboardViewModel.fetchSliderData(this, false);

        // Recent classes come back through showRecentClasses, with the -1 argument passed through
        // unchanged. The language holder below is always hidden on this screen.
        recordedViewModel.getRecentClasses(this, -1);
        ((RelativeLayout) binding.languageHolder).setVisibility(View.GONE);

        // The adapter built here must match the branch showCourses takes later, because both read
        // the same flag. Both variants use a vertical LinearLayoutManager.
        if (ViewFinder.isNewCourseUiEnabled()) {
            newUICourseAdapter = new CourseAdapter2(activity, this, true, this);
            ((RecyclerView) binding.courseRecycler).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.courseRecycler).setAdapter(newUICourseAdapter);

        } else {
            courseAdapter = new CourseAdapter6(this, true);
            ((RecyclerView) binding.courseRecycler).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) binding.courseRecycler).setAdapter(courseAdapter);
        }

        // Featured courses already cached in the view model are shown at once. Only when that
        // cache is empty is a fetch started, and its result returns through showCourses.
        if (!AppUtils.isListEmpty(folderCourseViewModel.getFeaturedFolderCourses())) {
            showCourses(folderCourseViewModel.getFeaturedFolderCourses());
        } else {
            folderCourseViewModel.getFeaturedFolderCourses(this);
        }

        // Initialize Grid models blocks
        totalTiles = new ArrayList<>();
        // totalTiles is the whole catalogue; items, filled from it below, is the list that is
        // actually displayed.
        items = new ArrayList<>();
        // The last constructor argument of each tile matches a case label in onGridItemClick; for
        // example, the first two entries carry 1 and 16.
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        totalTiles.add(new GridModel("Must Watch", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        totalTiles.add(new GridModel("Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Free", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.discussion_bg, 0, 14));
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
        // These four tiles have empty labels. Their ids 36, 41, 49 and 50 open CourseActivity with
        // different live-batch filters.
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));

        // Id 16 appears a second time here under another label, so both entries map to the same
        // case in onGridItemClick.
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
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));

        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));

        // Copies the catalogue into items, so the replacements and trimming below leave totalTiles
        // unchanged.
        items.addAll(totalTiles);

        // All six leading slots are overwritten with the same background drawable. By position the
        // ids become 1, 4, 7, 5, 3, 42. The set calls target distinct indices, so their order does
        // not matter.
        items.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, 1));
        items.set(4, new GridModel("Must Watch", R.drawable.ic_featured_classes, R.drawable.different_home_bg, 0, 3));
        items.set(1, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        items.set(2, new GridModel("Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, 0, 7));
        items.set(3, new GridModel("Free", R.drawable.ic_study_material, R.drawable.different_home_bg, 0, 5));
        items.set(5, new GridModel("Feed", R.drawable.ic_current_affairs_bytes, R.drawable.different_home_bg, 0, 42));

        // Each removal shifts the tail left, so index 6 always holds the next surplus tile. The
        // loop ends with exactly the six tiles replaced above.
        while (items.size() > 6) {
            items.remove(6);
        }

        ((RecyclerView) binding.tilesRecycler).setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((RecyclerView) binding.tilesRecycler).addItemDecoration(new GridSpacingDecoration(
                2, DateFormatter.dpToPx(context, 0)
        ));
        ((RecyclerView) binding.tilesRecycler).setHasFixedSize(true);

        // Saves the six displayed tiles as Gson JSON under HOME_TILES. apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString("HOME_TILES", new com.google.gson.Gson().toJson(items)).apply();

        // The adapter gets the trimmed items and this fragment as its GridClickListener, so taps
        // reach onGridItemClick. The two-column grid configured above lays the six tiles out as
        // three rows, with a spacing of 0 dp converted to pixels.
        GridAdapter adapter = new GridAdapter(getContext(), items, this);
        ((RecyclerView) binding.tilesRecycler).setAdapter(adapter);

        // Called directly so the slider is built now from the view model's current data instead of
        // waiting for a toggle event.
        onToggle();

        // Testimonials are requested only when the flag is on, and results arrive in
        // showTestimonials. When the flag is off the block is hidden here. The help button set up
        // after this branch reuses the listener class from the social icons with index 0.
        if (ViewFinder.isTestimonialsEnabled()) {
            dashboardViewModel.getTestimonials(this);
        } else {
            ((RelativeLayout) ((LayoutTestimonialsBinding) binding.testimonials).testimonialsLayout).setVisibility(View.GONE);
        }

        ((Button) binding.getHelp).setOnClickListener(new ActionClickListener5(this, 0));
    }

    @Override
    public void showCourseCategories(List<? extends CourseCategoryItem> categories) {
    }

    /**
     * A non-empty list shows the course block and fills whichever adapter onViewCreated built; an
     * empty one hides the block. The new-UI adapter has its list replaced and redrawn, while the
     * other adapter receives the courses through addCourses.
     */
    @Override
    public void showCourses(List<? extends CourseModel> courses) {
        if (!AppUtils.isListEmpty(courses)) {
            binding.courseLayout.setVisibility(View.VISIBLE);

            if (ViewFinder.isNewCourseUiEnabled()) {
                // The raw cast lets a list of a CourseModel subtype be stored in the adapter's
                // courses field.
                newUICourseAdapter.courses = (List) courses;
                newUICourseAdapter.notifyDataSetChanged();
            } else {
                courseAdapter.addCourses(courses);
            }

        } else {
            binding.courseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the slider data and shows exactly one of the two sliders, chosen by
     * ViewFinder.isCardSliderEnabled(). A new adapter is built on every call over the fresh
     * snapshot.
     */
    @Override
    public void onToggle() {
        sliderList = dashboardViewModel.getSliderData();

        ((SliderView) binding.slider).setVisibility(ViewFinder.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        ((CardSliderBinding) binding.cardSlider).getRoot().setVisibility(ViewFinder.isCardSliderEnabled() ? View.VISIBLE : View.GONE);

        if (ViewFinder.isCardSliderEnabled()) {
            // Card-slider path: the pager gets a SliderAdapter over the current snapshot.
            SliderAdapter adapter = new SliderAdapter(sliderList);
            ((CardSliderViewPager) ((CardSliderBinding) binding.cardSlider).cardSliderPager).setAdapter(adapter);
        } else {
            // Image-slider path: configured with a worm indicator, a simple transform, white
            // selected and gray unselected dots, and a 10-second scroll time; the cycle direction
            // value 2 is passed through as it stands.
            ImageSliderAdapter adapter = new ImageSliderAdapter(activity, (List) sliderList, false);
            ((SliderView) binding.slider).setSliderAdapter(adapter);
            ((SliderView) binding.slider).setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
            ((SliderView) binding.slider).setSliderTransformAnimation(com.smarteist.autoimageslider.SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.slider).setAutoCycleDirection(2);
            ((SliderView) binding.slider).setIndicatorSelectedColor(Color.WHITE);
            ((SliderView) binding.slider).setIndicatorUnselectedColor(Color.GRAY);
            ((SliderView) binding.slider).setScrollTimeInSec(10);
            ((SliderView) binding.slider).f();
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        // The progress dialog is dismissed before the throw, so it does not stay on screen after
        // the UninitializedPropertyAccessException.
        dismissProgressDialog();
        // the payments binding is never initialised on this screen
        throw new UninitializedPropertyAccessException("paymentsBinding");
    }

    /**
     * Rebuilds the greeting each time the fragment resumes. With a non-empty name, the "%s %s!"
     * format joins the hello_ string, a space, the capitalized name and "!"; with an empty name
     * the hello_blank string is shown instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        android.support.v4.media.c_2.o(prefs, "SELECTED_STUDYPASS");
        if (!AppUtils.isTextEmpty(loginManager.getName())) {
            binding.usernameMain.setText(String.format("%s %s!", getResources().getString(R.string.hello_), AppUtils.capitalizeName(loginManager.getName())));
        } else {
            binding.usernameMain.setText(getResources().getString(R.string.hello_blank));
        }
    }

    /**
     * Maps a tile id to a screen. Some ids share a target: 5 and 12 open StudyMaterialActivity
     * with no extras, and 9 and 31 open TimeTableVideoActivity. Ids with no case, such as 0, 29,
     * 38 or 55, fall through to default and do nothing.
     */
    @Override
    public void onGridItemClick(int id) {
        Intent intent;
        switch (id) {
            case 1:
                // Id 1 picks between two course screens using ViewFinder.isExampurStyleEnabled().
                startActivity(ViewFinder.isExampurStyleEnabled() ? new Intent(getContext(), ExampurStyleCourseActivity.class) : new Intent(getContext(), CourseActivity.class));
                break;
            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                break;
            case 4:
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                break;
            case 5:
            // Id 12 shares the plain study-material launch with id 5. Ids 17, 19 and 37 reach the
            // same activity, but with extras.
            case 12:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                break;
            case 6:
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                break;
            case 7:
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                break;
            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                break;
            case 9:
            case 31:
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;
            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;
            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;
            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                break;
            case 14:
                // The doubt screen is opened with isMyDoubt set to false.
                intent = new Intent(getContext(), DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                startActivity(intent);
                break;
            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                break;
            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                break;
            case 17:
                // The isEBook extra set to true tells this launch apart from the plain
                // study-material launch.
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                startActivity(intent);
                break;
            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;
            case 19:
                // Ids 19 and 37 both set isBook but swap the other two extras: 19 sends
                // categorizedBook false and onlyBook true, while 37 sends true and false.
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                startActivity(intent);
                break;
            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                break;
            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;
            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;
            case 23:
                AppUtils.openTelegram("", context);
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
                // Id 27 reuses TestSeriesActivity with the CTET extra set to true.
                intent = new Intent(getContext(), TestSeriesActivity.class);
                intent.putExtra("CTET", true);
                startActivity(intent);
                break;
            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;
            case 30:
                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                break;
            case 32:
                // Id 32 reuses CourseActivity with is_paid_free_course set to true.
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
                startActivity(intent);
                break;
            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                break;
            case 34:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                break;
            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                break;
            case 36:
                // Ids 36, 41, 49 and 50 each pass a different ViewFinder live-batch filter as the
                // filter extra to CourseActivity.
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", ViewFinder.getLiveBatchFilter());
                startActivity(intent);
                break;
            case 37:
                intent = new Intent(getContext(), StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                startActivity(intent);
                break;
            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                break;
            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;
            case 41:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", ViewFinder.getLiveBatch2Filter());
                startActivity(intent);
                break;
            case 42:
                startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                break;
            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                break;
            case 44:
                startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                break;
            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                break;
            case 46:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                intent.putExtra("url", "");
                startActivity(intent);
                break;
            case 47:
                startActivity(new Intent(getContext(), UploadImageActivity.class));
                break;
            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                break;
            case 49:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", ViewFinder.getLiveBatch3Filter());
                startActivity(intent);
                break;
            case 50:
                intent = new Intent(getContext(), CourseActivity.class);
                intent.putExtra("filter", ViewFinder.getLiveBatch4Filter());
                startActivity(intent);
                break;
            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                break;
            case 52:
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;
            case 53:
                // Folder-course ids 53, 54, 56, 57 and 59 pass their filter through preferences
                // under NEW_COURSE_FILTER rather than as an extra. apply() updates the in-memory
                // value at once, and the write comes before startActivity. Id 52 opens the same
                // screen without writing, so any value stored earlier stays in place.
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getLiveBatchFolderFilter()).apply();
                intent = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent);
                break;
            case 54:
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getLiveBatch2FolderFilter()).apply();
                intent = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent);
                break;
            case 56:
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getLiveBatch3FolderFilter()).apply();
                intent = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent);
                break;
            case 57:
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getLiveBatch4FolderFilter()).apply();
                intent = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent);
                break;
            case 58:
                intent = new Intent(getContext(), FolderLevelCoursesActivity.class);
                startActivity(intent);
                break;
            case 59:
                prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getLiveBatch5FolderFilter()).apply();
                intent = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent);
                break;
            case 60:
                startActivity(new Intent(getContext(), ShortsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and without attaching; the fragment framework attaches the
        // returned root itself. With a null parent, the inflater does not apply the layout_
        // attributes on the XML root.
        View view = inflater.inflate(R.layout.fragment_third_home_layout, null, false);
        // Holds the id of the first missing top-level view; break lookup jumps to the final throw
        // with this id set.
        int missingId;
        // Each required view is looked up in turn, and the first null stops the search, so only
        // one missing id is reported even when several are absent.
        lookup: {
            View cardSliderView = ViewFinder.findChildViewById(view, R.id.card_slider_layout);
            if (cardSliderView == null) {
                missingId = R.id.card_slider_layout;
                break lookup;
            }
            // The card-slider include is handed to CardSliderBinding.bind once it has been found.
            CardSliderBinding cardSlider = CardSliderBinding.bind(cardSliderView);
            LinearLayout courseLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.course_layout);
            if (courseLayout == null) {
                missingId = R.id.course_layout;
                break lookup;
            }
            RecyclerView courseRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.course_recycler);
            if (courseRecycler == null) {
                missingId = R.id.course_recycler;
                break lookup;
            }
            Button getHelp = (Button) ViewFinder.findChildViewById(view, R.id.get_help);
            if (getHelp == null) {
                missingId = R.id.get_help;
                break lookup;
            }
            RelativeLayout languageHolder = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.language_holder);
            if (languageHolder == null) {
                missingId = R.id.language_holder;
                break lookup;
            }
            LinearLayout recentVideosLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.recent_videos_layout);
            if (recentVideosLayout == null) {
                missingId = R.id.recent_videos_layout;
                break lookup;
            }
            // The id recent_videos_reycler is used as it stands in the layout.
            RecyclerView recentVideosRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recent_videos_reycler);
            if (recentVideosRecycler == null) {
                missingId = R.id.recent_videos_reycler;
                break lookup;
            }
            SliderView slider = (SliderView) ViewFinder.findChildViewById(view, R.id.slider);
            if (slider == null) {
                missingId = R.id.slider;
                break lookup;
            }
            View socialsView = ViewFinder.findChildViewById(view, R.id.socials);
            if (socialsView == null) {
                missingId = R.id.socials;
                break lookup;
            }
            // Nested lookup inside the socials include. A missing child there is reported through
            // socialsMissingId and the socials view's resources.
            int socialsMissingId;
            socialsLookup: {
                ImageView facebook = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.facebook);
                if (facebook == null) {
                    socialsMissingId = R.id.facebook;
                    break socialsLookup;
                }
                TextView followUsText = (TextView) ViewFinder.findChildViewById(socialsView, R.id.follow_us_text);
                if (followUsText == null) {
                    socialsMissingId = R.id.follow_us_text;
                    break socialsLookup;
                }
                ImageView instagram = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.instagram);
                if (instagram == null) {
                    socialsMissingId = R.id.instagram;
                    break socialsLookup;
                }
                ImageView linkedin = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.linkedin);
                if (linkedin == null) {
                    socialsMissingId = R.id.linkedin;
                    break socialsLookup;
                }
                ImageView socialEmail = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.socialEmail);
                if (socialEmail == null) {
                    socialsMissingId = R.id.socialEmail;
                    break socialsLookup;
                }
                LinearLayout socialLayout = (LinearLayout) ViewFinder.findChildViewById(socialsView, R.id.social_layout);
                if (socialLayout == null) {
                    socialsMissingId = R.id.social_layout;
                    break socialsLookup;
                }
                // The socials include's root is cast to LinearLayout, so that include must have a
                // LinearLayout root; otherwise a ClassCastException is thrown instead of the
                // missing-view error.
                LinearLayout socialsRoot = (LinearLayout) socialsView;
                RecyclerView socialsRecycler = (RecyclerView) ViewFinder.findChildViewById(socialsView, R.id.socials_recycler);
                if (socialsRecycler == null) {
                    socialsMissingId = R.id.socials_recycler;
                    break socialsLookup;
                }
                ImageView telegram = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.telegram);
                if (telegram == null) {
                    socialsMissingId = R.id.telegram;
                    break socialsLookup;
                }
                ImageView telephone = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.telephone);
                if (telephone == null) {
                    socialsMissingId = R.id.telephone;
                    break socialsLookup;
                }
                ImageView twitter = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.twitter);
                if (twitter == null) {
                    socialsMissingId = R.id.twitter;
                    break socialsLookup;
                }
                ImageView web = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.web);
                if (web == null) {
                    socialsMissingId = R.id.web;
                    break socialsLookup;
                }
                ImageView whatsapp = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.whatsapp);
                if (whatsapp == null) {
                    socialsMissingId = R.id.whatsapp;
                    break socialsLookup;
                }
                ImageView youtube = (ImageView) ViewFinder.findChildViewById(socialsView, R.id.youtube);
                if (youtube == null) {
                    socialsMissingId = R.id.youtube;
                    break socialsLookup;
                }
                // socialsRoot is passed twice, once as the binding root and once in a child slot,
                // matching the constructor's argument order.
                MultiLayoutBinding socials = new MultiLayoutBinding(socialsRoot, facebook, followUsText,
                        instagram, linkedin, socialEmail, socialLayout, socialsRoot,
                        socialsRecycler, telegram, telephone, twitter, web,
                        whatsapp, youtube);
                // Although this lookup sits inside the socials block, a missing testimonials view
                // or any later top-level view breaks the outer lookup, so it is reported through
                // missingId rather than socialsMissingId.
                View testimonialsView = ViewFinder.findChildViewById(view, R.id.testimonials_layout);
                if (testimonialsView == null) {
                    missingId = R.id.testimonials_layout;
                    break lookup;
                }
                LayoutTestimonialsBinding testimonials = LayoutTestimonialsBinding.bind(testimonialsView);
                RecyclerView tilesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tiles_recycler);
                if (tilesRecycler == null) {
                    missingId = R.id.tiles_recycler;
                    break lookup;
                }
                TextView usernameMain = (TextView) ViewFinder.findChildViewById(view, R.id.usernamemain);
                if (usernameMain == null) {
                    missingId = R.id.usernamemain;
                    break lookup;
                }
                LinearLayout watermarkLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.watermark_layout);
                if (watermarkLayout == null) {
                    missingId = R.id.watermark_layout;
                    break lookup;
                }
                // The inflated root is cast to LinearLayout, so the layout's root must be one. The
                // binding is stored in the field before its root is returned as the fragment's
                // view.
                binding = new ThirdHomeBinding((LinearLayout) view, cardSlider, courseLayout, courseRecycler, getHelp,
                        languageHolder, recentVideosLayout, recentVideosRecycler, slider, socials, testimonials,
                        tilesRecycler, usernameMain, watermarkLayout);
                return binding.getRoot();
            }
            // Reached only when a socials child is missing. The message ends with the full
            // resource name in package:id/entry form, for example ending in id/facebook.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(socialsView.getResources().getResourceName(socialsMissingId)));
        }
        // Reached when a top-level view is missing; the resource name of the first missing id is
        // appended to the NullPointerException message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Delegates the lookup to videoRecordViewModel and adds the playback flag that AppUtils
     * derives from appActivity. The result goes to the given callback, not to this fragment.
     */
    @Override
    public void fetchVideoDetails(QualitySelectionListener callback, String videoId, String videoType, String videoKey) {
        videoRecordViewModel.getVideoDetailsById(callback, videoId, videoType, videoKey, AppUtils.getPlaybackFlag(appActivity));
    }

    /**
     * Only records the chosen video in the view model; no screen is started here.
     */
    @Override
    public void onRecordPlay(AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    /**
     * The view model resolves the HLS link, reporting quality options to the given callback and
     * using this fragment as the record callback.
     */
    @Override
    public void showQualityPicker(String link, HlsQualityView callback) {
        videoRecordViewModel.getHlsLinks(link, callback, this);
    }

    /**
     * The keyed view map is emptied after the super call, so none of its entries outlive the
     * destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    /**
     * Forwards the view count for videoId to the view model, with this fragment as the callback
     * for the update.
     */
    @Override
    public void updateVideoViews(String videoId, int views) {
        videoRecordViewModel.updateVideoViews(this, videoId, views);
    }
}
