/*
 * Builds the signed-in home around one content container. onCreate first copies the host's
 * session, preferences and view models into the field names this class and its listener classes
 * read, then wires the toolbar, drawer and bottom navigation and starts the startup tasks. Tab
 * screens replace one another in the container, while detail screens are added above with a back
 * stack entry that onBackPressed unwinds. The many public entry points lead into a few paths:
 * openFromDrawer, openCourseById, openCourseDetails, and purchaseCourse into openPaymentSheet,
 * which keeps the current item in fields read later by the sheet's click listeners.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.BottomNavModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.NavDrawerAdapter;
import app.adapter.PricingPlanAdapter;
import app.async.DispatchRunnable;
import app.billing.BottomNavHelper;
import app.listeners.ClickDispatcher6;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityClickListener2;
import app.listeners.MainActivityStartupTask;
import app.listeners.MainMenuClickListener;
import app.listeners.MainSocialClickListener;
import app.listeners.MainStartupTask;
import app.listeners.InstallStateListener;
import app.listeners.NotificationRunnable;
import app.listeners.ContextHost;
import app.listeners.PaymentClickListener7;
import app.listeners.UpdateResultListener;
import app.ui.FeedFragment;
import app.ui.HomeFragment;
import app.ui.HomeFragment3;
import app.ui.MyCourseFragment;
import app.ui.StudyPassFragment;
import app.ui.VideoDownloadFragment;
import app.ui.binding.PaymentDialogBinding;
import app.ui.navigation.BottomNavItemListener;
import app.ui.navigation.HomeNavigationController;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * The home of a signed-in user. Screens are fragments in the content container, picked from the
 * bottom navigation (the server's list, Home first) or the drawer; the toolbar has category,
 * search and notifications. It also takes the purchases started from its fragments (the payment
 * sheet, pricing plans), the popups, the in-app update and the review prompt.
 */
public class MainActivity extends ContextHost implements NavDrawerAdapter.NavDrawerListener,
        PricingPlanAdapter.PricingPlanListener {
    public static final int NO_FLAG = 0;
    public static final int SCREEN_ID = 0;
    public static final int STATIC_INIT = 0;
    public static final int statusFlag = 0;

    /** A dialog button's pending action. */
    public interface DialogAction {
        void execute();
    }

    /** A click's pending action. */
    public interface ClickAction {
        void perform();
    }

    /** The navigation drawer. */
    public static final class Drawer {
        /**
         * Every helper below acts only on the START edge, which is the left edge in left-to-right
         * layouts.
         */
        public final DrawerLayout layout;

        public Drawer(DrawerLayout layout) {
            this.layout = layout;
        }

        public void open() {
            layout.openDrawer(GravityCompat.START);
        }

        public void close() {
            layout.closeDrawer(GravityCompat.START);
        }

        public boolean isOpen() {
            return layout.isDrawerOpen(GravityCompat.START);
        }

        /** Locked, the drawer stays shut and can't be swiped open. */
        public void setLocked(boolean locked) {
            // LOCK_MODE_LOCKED_CLOSED keeps it closed against swipes; passing false restores
            // normal swiping.
            layout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /** A coupon row: its layout and its code field. */
    public static final class CouponBinding {
        public final View couponLayout;
        public final EditText couponInput;

        public CouponBinding(View couponLayout, EditText couponInput) {
            this.couponLayout = couponLayout;
            this.couponInput = couponInput;
        }
    }

    /**
     * Set in onCreate before anything uses it; the toolbar's navigation lambda reads this field at
     * click time.
     */
    public Drawer drawer;
    public Toolbar toolbar;
    public BottomNavigationView bottomNavigationView;
    public HomeNavigationController navigationController;
    public NavDrawerAdapter navDrawerAdapter;
    /**
     * Only showInContent sets this, so it names the current tab screen, not a screen added on top
     * by showFragment or openCourseDetails.
     */
    public Fragment currentFragment;
    /**
     * Overwritten by every transaction this class begins, so it holds the last one, already
     * committed; committing it again would throw IllegalStateException.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Its text and visibility come from the stored unread count in onCreate.
     */
    public TextView notificationBadge;

    public LoginSessionPrefs preferenceHelper;
    public SharedPreferences sharedPreferences;
    /** The social links (WhatsApp help) come from here. */
    public DashboardViewModel config;
    /**
     * Same object as config; both point at the host's dashboardViewModel.
     */
    public DashboardViewModel popUpViewModel;
    /** The configuration and the user's details. */
    public DynamicLinksViewModel viewModel;
    /** The payment view model under the names its callers use. */
    public PaymentViewModel discountViewModel;
    /**
     * This field, discountViewModel, pricingHelper and transactionHelper all hold the one
     * paymentViewModel instance, so state set through one name is seen through the others.
     */
    public PaymentViewModel paymentHelper;
    public PaymentViewModel pricingHelper;
    public PaymentViewModel transactionHelper;
    /** The in-app update manager (MainStartupTask), also read as appUpdateManager. */
    public com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    /**
     * Receives updateManager's value only at the end of onCreate; a later assignment to
     * updateManager does not change it.
     */
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public InstallStateListener updateListener;
    /** "1" when the random course notification takes folder courses. */
    public String folderCourseFlag;

    public Dialog popUpDialog;
    /**
     * Assigned together with popUpDialog in showPopUp, so both name the same dialog.
     */
    public Dialog popupDialog;
    public Dialog upSellDialog;
    public Map<String, String> upSellSelectedItems = new HashMap<>();
    public Dialog pricingPlansDialog;
    /** The payment sheet, also read as paymentDialog. */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Assigned together with bottomSheetDialog in openPaymentSheet; both refer to the latest
     * sheet.
     */
    public Dialog paymentDialog;
    /** The payment sheet's views, also read as paymentsBinding. */
    public PaymentDialogBinding paymentBinding;
    /**
     * Same binding as paymentBinding, replaced on every openPaymentSheet call.
     */
    public PaymentDialogBinding paymentsBinding;
    public Dialog emiDialog;
    public Dialog passwordDialog;
    public Dialog actionDialog;
    public Dialog infoDialog;
    public DialogAction dialogAction;
    public ClickAction clickAction;
    public CouponBinding couponBinding;
    public CouponBinding binding;

    /**
     * Taken from the last openPaymentSheet call; purchases through purchaseCourse always pass 0
     * for this and studyMaterialSelected.
     */
    public int isBookSelected;
    public int studyMaterialSelected;
    public int paymentType;
    /**
     * Always equal to discountItemType, as both are set from itemType in openPaymentSheet.
     */
    public int purchaseTypeKey;
    /** The item the coupon of the payment sheet is checked for. */
    public int discountItemId;
    /**
     * The item's PurchaseType key, e.g. PurchaseType.Course.getKey() for a course bought through
     * purchaseCourse.
     */
    public int discountItemType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The aliases below copy the host's session, preferences and view models as they stand
        // after super.onCreate; viewModel must be non-null by then, since getConfigurationModel is
        // called on it right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferenceHelper = session;
        sharedPreferences = preferences;
        config = dashboardViewModel;
        popUpViewModel = dashboardViewModel;
        viewModel = dynamicLinksViewModel;
        discountViewModel = paymentViewModel;
        paymentHelper = paymentViewModel;
        pricingHelper = paymentViewModel;
        transactionHelper = paymentViewModel;
        // The configuration itself must not be null; only its basic section is checked.
        ConfigurationModel configuration = viewModel.getConfigurationModel();
        // Without a basic section the flag is "0", so folder courses are not taken; otherwise the
        // server's value is used as it comes.
        folderCourseFlag = configuration.getBasic() != null ? configuration.getBasic().getFEATURED_FOLDER_COURSES_IN_HOME() : "0";

        drawer = new Drawer(findViewById(R.id.drawer_layout));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(view -> drawer.open());
        notificationBadge = findViewById(R.id.notification_badge);
        int unread = preferenceHelper.getUnreadNotificationCount();
        notificationBadge.setText(String.valueOf(unread));
        // A count of 3 shows "3"; zero or a negative count hides the badge, though its text is
        // still set.
        notificationBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Each listener class takes the activity and an index, and one class serves several
        // buttons by index: MainActivityClickListener2 is 0 here, 1 for the Facebook button and 4
        // for the payment sheet's coupon submit.
        findViewById(R.id.category_button).setOnClickListener(new MainActivityClickListener2(this, 0));
        findViewById(R.id.search_button).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.notification_button).setOnClickListener(new MainSocialClickListener(this, 0));

        // setUpBottomNavigation must run before the home is opened, since openBottomNavHome reads
        // bottomNavigationView's menu.
        setUpDrawer();
        setUpBottomNavigation();
        // On recreation the fragment manager restores the last screen itself; replacing it here
        // would throw that state away.
        if (savedInstanceState == null) {
            openBottomNavHome(bottomNavigationView.getMenu().findItem(R.id.navigation_home));
        }

        viewModel.postUserSession();
        // Posted tasks run on the main thread only after onCreate returns; the first
        // MainStartupTask waits a further 1500 ms, while MainStartupTask with index 1 runs right
        // now, before any posted one.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MainActivityStartupTask(this, 0));
        handler.post(new NotificationRunnable(this, 0));
        handler.postDelayed(new MainStartupTask(this, 0), 1500L);
        new MainStartupTask(this, 1).run();
        // Copied after the direct MainStartupTask run, so it picks up any value that run stored in
        // updateManager.
        appUpdateManager = updateManager;
    }

    private void setUpDrawer() {
        ((TextView) findViewById(R.id.nav_user_name)).setText(preferenceHelper.getName());
        RecyclerView recycler = findViewById(R.id.nav_drawer_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        navDrawerAdapter = new NavDrawerAdapter(this);
        recycler.setAdapter(navDrawerAdapter);
        navDrawerAdapter.differ.submitList(navDrawerItems());
        // MainSocialClickListener serves Instagram, email and call as indexes 1, 2 and 3, and the
        // toolbar's notification button as 0.
        findViewById(R.id.telegram_button).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.youtube_button).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.instagram_button).setOnClickListener(new MainSocialClickListener(this, 1));
        findViewById(R.id.facebook_button).setOnClickListener(new MainActivityClickListener2(this, 1));
        findViewById(R.id.email_button).setOnClickListener(new MainSocialClickListener(this, 2));
        findViewById(R.id.call_button).setOnClickListener(new MainSocialClickListener(this, 3));
    }

    /** The drawer's entries, in this order; testimonials after help when the configuration shows them. */
    private List<NavDrawerModel> navDrawerItems() {
        // Copied into a new ArrayList because Arrays.asList is fixed-size and the add below would
        // throw UnsupportedOperationException.
        List<NavDrawerType> types = new ArrayList<>(java.util.Arrays.asList(NavDrawerType.HOME,
                NavDrawerType.MY_PURCHASES, NavDrawerType.DOWNLOADS, NavDrawerType.SETTINGS, NavDrawerType.HELP,
                NavDrawerType.RATE, NavDrawerType.SHARE, NavDrawerType.ELIGIBILITY_CALCULATOR, NavDrawerType.LOGOUT));
        if (app.util.ViewFinder.INSTANCE.isTestimonialsShown()) {
            // Index 5 is right after HELP at 4, so RATE moves from 5 to 6 and LOGOUT from 8 to 9,
            // ten entries in all.
            types.add(5, NavDrawerType.TESTIMONIAL);
        }
        // The entries are built as JSON and turned into models by Gson, so NavDrawerModel is
        // filled through the names type, title and position; the title is the type string itself.
        JsonArray items = new JsonArray();
        for (int i = 0; i < types.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("type", types.get(i).getType());
            item.addProperty("title", types.get(i).getType());
            item.addProperty("position", i);
            items.add(item);
        }
        // The anonymous TypeToken subclass keeps the generic List<NavDrawerModel> type, which a
        // plain List.class would lose, so Gson builds NavDrawerModel elements and not maps.
        return new Gson().fromJson(items, new TypeToken<List<NavDrawerModel>>() {
        }.getType());
    }

    /** The server's bottom navigation list (from the configuration); BottomNavHelper adds Home. */
    private void setUpBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        List<BottomNavModel> items = new ArrayList<>();
        // A null list from the server leaves the list empty instead of failing; the configuration
        // itself must exist.
        List<BottomNavModel> fromServer = viewModel.getConfigurationModel().getBottomNavigation();
        if (fromServer != null) {
            items.addAll(fromServer);
        }
        new BottomNavHelper(this).setupMenu(bottomNavigationView, items);
        // The controller is made after setupMenu has filled the menu, and its navSelectionListener
        // is set before the item listener is attached.
        navigationController = new HomeNavigationController(bottomNavigationView);
        navigationController.navSelectionListener = new UpdateResultListener(this, 1);
        BottomNavItemListener navListener = new BottomNavItemListener(navigationController);
        // The listener answers false for an item it handled, which is the one to select.
        bottomNavigationView.setOnItemSelectedListener(item -> !navListener.onMenuItemSelected(null, item));
    }

    private void checkItem(MenuItem item) {
        if (item != null) {
            // The item is looked up by id in the bar's own menu, so an item from another menu with
            // the same id still checks the bar's entry; a null item or an id the bar lacks changes
            // nothing.
            MenuItem menuItem = bottomNavigationView.getMenu().findItem(item.getItemId());
            if (menuItem != null) {
                menuItem.setChecked(true);
            }
        }
    }

    private void showInContent(Fragment fragment, String tag) {
        // replace removes every fragment now in the container, including screens added on top by
        // showFragment, and is not put on the back stack, so back never returns to an earlier tab.
        currentFragment = fragment;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(com.razorpay.R.id.content, currentFragment, tag);
        // commit runs asynchronously, and called after the state has been saved it throws
        // IllegalStateException.
        fragmentTransaction.commit();
    }

    /** The server's tiles (HomeFragment) when an active tile setting is stored, else the fixed grid (HomeFragment3). */
    public void openBottomNavHome(MenuItem item) {
        checkItem(item);
        // A missing setting gives a null string, which Gson turns into a null model, so the fixed
        // grid shows; only isActive() equal to 1 picks the server's tiles, while 0 or 2 still
        // shows HomeFragment3.
        TilesModel tiles = new Gson().fromJson(AppUtils.getDataPrefs(this).getString("TILES_CONFIG", null), TilesModel.class);
        if (tiles != null && tiles.isActive() == 1) {
            showInContent(new HomeFragment(), "HomeFragment");
        } else {
            // Tagged with the class's simple name, while the tile screen uses a literal tag.
            showInContent(new HomeFragment3(), HomeFragment3.class.getSimpleName());
        }
    }

    public void openBottomNavFeed(MenuItem item) {
        checkItem(item);
        showInContent(new FeedFragment(), "FeedFragment");
    }

    public void openBottomNavMyCourses(MenuItem item) {
        checkItem(item);
        showInContent(new MyCourseFragment(), "MyCourseFragment");
    }

    public void openBottomNavDownloads(MenuItem item) {
        checkItem(item);
        showInContent(new VideoDownloadFragment(), "VideoDownloadFragment");
    }

    /** The Study Pass subscriptions (their list needs this host); a pass opens StudyPassActivity. */
    public void openBottomNavSubscriptions(MenuItem item) {
        checkItem(item);
        showInContent(new StudyPassFragment(), "StudyPassFragment");
    }

    /** Shows fragment over the current screen; back returns to it. */
    public void showFragment(Fragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag and back stack name are the fragment's simple class name; add keeps the screen
        // below alive, and the entry lets onBackPressed pop back to it.
        fragmentTransaction.add(com.razorpay.R.id.content, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    // ---------------------------------------------------------------- progress

    public void I4() {
        showProgress();
    }

    public void hideProgressBar() {
        showProgress();
    }

    public void dismissProgress() {
        showProgress();
    }

    public void dismissSelectProgress() {
        showProgress();
    }

    public void hideSelectProgress() {
        showProgress();
    }

    public void hideProgressDialog() {
        showProgress();
    }

    // ---------------------------------------------------------------- drawer

    private void openFromDrawer(Class<? extends Activity> screen) {
        // Closing first means the drawer is already shut when the user comes back from the started
        // screen.
        drawer.close();
        startActivity(new Intent(this, screen));
    }

    public void openHome(LinearLayout root) {
        drawer.close();
        // Selecting by id goes through the listener set in setUpBottomNavigation, the same path as
        // tapping Home.
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
    }

    public void openAppTutorial(LinearLayout root) {
        openFromDrawer(AppTutorialActivity.class);
    }

    public void openPreference(LinearLayout root) {
        openFromDrawer(PreferenceCategoryActivity.class);
    }

    public void openDownloads(LinearLayout root) {
        openFromDrawer(DownloadsActivity.class);
    }

    public void openMyPurchase(LinearLayout root) {
        openFromDrawer(MyPurchaseActivity.class);
    }

    public void openMyDoubts(LinearLayout root) {
        openFromDrawer(DoubtActivity.class);
    }

    public void openMytimetable(LinearLayout root) {
        openFromDrawer(TimeTableVideoActivity.class);
    }

    public void openTestimonials(LinearLayout root) {
        openFromDrawer(ApprovedTestimonialsActivity.class);
    }

    public void openEligibilityCalculator(LinearLayout root) {
        openFromDrawer(EligibilityCalculatorActivity.class);
    }

    public void openHelp(LinearLayout root) {
        openFromDrawer(HelpActivity.class);
    }

    public void openSettings(LinearLayout root) {
        openFromDrawer(SettingActivity.class);
    }

    public void openMyBooks(LinearLayout root) {
        openFromDrawer(BookOrderDetailActivity.class);
    }

    public void openReferAndEarn(LinearLayout root) {
        openFromDrawer(ReferralActivity.class);
    }

    public void openFeed(LinearLayout root) {
        openFromDrawer(FeedActivity.class);
    }

    public void openSyllabus(LinearLayout root) {
        openFromDrawer(SyllabusActivity.class);
    }

    public void openHelpChat(LinearLayout root) {
        openFromDrawer(AdminUserChatActivity.class);
    }

    public void shareApp(LinearLayout root) {
        drawer.close();
        AppUtils.shareApp(this);
    }

    /** Asks, then signs out (PaymentActivity.hideProgress). */
    public void LogOut(LinearLayout root) {
        drawer.close();
        new AlertDialog.Builder(this)
                .setMessage("Do you want to log out?")
                .setPositiveButton(R.string.ok, (dialog, which) -> hideProgress())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** The in-app review; where it can't be shown, the store page. */
    public void rateApp(LinearLayout root) {
        drawer.close();
        ReviewManager manager = ReviewManagerFactory.create(this);
        // requestReviewFlow is asynchronous; its failure and a failing launch both end in
        // onReviewUnavailable.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(this, task.getResult()).addOnFailureListener(e -> handleFailure());
            } else {
                onReviewUnavailable();
            }
        });
    }

    public void onReviewUnavailable() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            AppUtils.openUrl(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
        }
    }

    public void handleFailure() {
        onReviewUnavailable();
    }

    // ---------------------------------------------------------------- links and search

    public void openLink(String url) {
        AppUtils.openUrl(this, url);
    }

    public void openUrl(String url) {
        AppUtils.openUrl(this, url);
    }

    public void performSearch(String query) {
        Intent intent = new Intent(this, SearchActivity.class);
        // SearchActivity receives the screen name "Dashboard" and the query under these two keys.
        intent.putExtra("ScreenName", "Dashboard");
        intent.putExtra("query", query);
        startActivity(intent);
    }

    // ---------------------------------------------------------------- courses

    /** A course by its ids: its own screen, which shows the content of a bought one. */
    private void openCourseById(String id, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        // The ids go on as they are given, including isPaid, which travels under the key
        // "isPurchased".
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /**
     * These four public names open the same screen with identical extras.
     */
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    public void openPurchasedCourse(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    public void openCourse(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    public void openCourseDetail(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    /** A bought course ("1") opens its content; any other shows its detail over the home. */
    public void openCourseDetails(CourseModel course) {
        // The constant comes first, so a null isPaid takes the detail branch instead of throwing;
        // "0", "" and null all show the detail.
        if ("1".equals(course.getIsPaid())) {
            openCourseById(course.getId(), course.getTest_series_id(), course.getIsPaid());
            return;
        }
        // The detail fragment is made without arguments, so the course reaches it only through
        // courseViewModel, set here before the transaction.
        courseViewModel.setSelectedCourse(course);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(com.razorpay.R.id.content, new app.ui.CourseDetailFragment2(), "COURSE_DETAIL");
        // Same back stack handling as showFragment, but with the fixed tag and name COURSE_DETAIL.
        fragmentTransaction.addToBackStack("COURSE_DETAIL");
        fragmentTransaction.commit();
    }

    public void showCourseDetail(CourseModel course, String id, String testSeriesId, String isPaid) {
        // The id arguments are ignored; every id comes from the course itself.
        openCourseDetails(course);
    }

    public void handleCourseClick(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    public void launchCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        openCourseDetails(course);
    }

    // ---------------------------------------------------------------- purchases

    /** Buys the course with the plan (planId "-1": none). */
    public void purchaseCourse(CourseModel course, String planId) {
        // The plan id is saved before the course id is checked, so it stays stored even when the
        // purchase stops below.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        int id;
        try {
            // A non-numeric or null id, e.g. "C12", ends the purchase silently with no sheet and
            // no message; "42" goes on as 42.
            id = Integer.parseInt(course.getId());
        } catch (NumberFormatException e) {
            return;
        }
        // Courses always pass 0 for study material and book, and this activity as the one the pay
        // button receives.
        openPaymentSheet(id, PurchaseType.Course.getKey(), course.getCourseName(), AppUtils.getCourseAmount(course),
                this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                        course.getCourseThumbnail()));
    }

    public void buyCourse(CourseModel course, String planId) {
        purchaseCourse(course, planId);
    }

    public void showPaymentDialog(CourseModel course, String planId) {
        purchaseCourse(course, planId);
    }

    /** The course's plans to choose from, or the purchase at once when it has none. */
    public void openPricingPlans(CourseModel course, String planId) {
        // A null or empty plan list skips the chooser and buys with the planId given.
        if (AppUtils.isNullOrEmpty(course.getPricingPlans())) {
            purchaseCourse(course, planId);
        } else {
            showPricingPlans(course);
        }
    }

    public void showPricingPlans(CourseModel course) {
        // The sheet's whole content is a list built in code; the adapter reports the picked plan
        // back through onPlanSelected, since this activity is its listener.
        RecyclerView plans = new RecyclerView(this);
        plans.setLayoutManager(new LinearLayoutManager(this));
        plans.setAdapter(new PricingPlanAdapter(course, this));
        // Kept in a field so onPlanSelected can dismiss it.
        pricingPlansDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        pricingPlansDialog.setContentView(plans);
        pricingPlansDialog.show();
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        if (pricingPlansDialog != null) {
            // Dismissed before the payment sheet opens, so the two sheets never stack.
            pricingPlansDialog.dismiss();
        }
        // The whole plan is saved as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL, and
        // purchaseCourse then saves its id under COURSE_SELECTED_PRICE_PLAN_ID.
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
        purchaseCourse(course, plan.getId());
    }

    /**
     * The payment sheet of an item: its details, the coupon (checked for discountItemType and
     * discountItemId) and the pay button, which creates the order (PaymentClickListener7).
     */
    private void openPaymentSheet(int itemId, int itemType, String name, String price, Activity activity,
                                  int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        double amount;
        try {
            // " 499.00 " trims and parses to 499.0; an empty or null price throws, which the
            // RuntimeException catch turns into a toast, with no sheet opened.
            amount = Double.parseDouble(price.trim());
        } catch (RuntimeException e) {
            Toast.makeText(this, getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            return;
        }
        paymentViewModel.resetDiscountModel();
        // The fields are only overwritten after the price parses, so a failed call leaves the
        // previous item's values in place.
        discountItemId = itemId;
        discountItemType = itemType;
        purchaseTypeKey = itemType;
        studyMaterialSelected = isStudyMaterialSelected;
        isBookSelected = bookSelected;
        // Every call inflates a new binding and a new sheet, and both alias pairs move to them.
        paymentBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentsBinding = paymentBinding;
        bottomSheetDialog = new BottomSheetDialog(this);
        paymentDialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(paymentBinding.rootLayout);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // details is null on the custom order path.
        AppUtils.bindPaymentDetails(paymentBinding, details, name, amount);
        // The coupon entry starts hidden even when the apply button shows; tapping apply reveals
        // it, and with discounts off neither appears.
        paymentBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentBinding.couponLayout.setVisibility(View.GONE);
        paymentBinding.applyCoupon.setOnClickListener(view -> paymentBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentBinding.submitCoupon.setOnClickListener(new MainActivityClickListener2(this, 4));
        // The pay listener gets the original price string, not the parsed amount, together with
        // itemId and the caller's activity.
        paymentBinding.razorpayLayout.setOnClickListener(new PaymentClickListener7(this, itemId, price, activity));
        bottomSheetDialog.show();
    }

    /**
     * This and the overloads below differ only in the declared type of the activity passed in; all
     * open the same sheet.
     */
    public void startPayment(int itemId, int itemType, String name, String price, Activity activity,
                             int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, activity, isStudyMaterialSelected, bookSelected, details);
    }

    public void initiatePayment(int itemId, int itemType, String name, String price, MainActivity activity,
                                int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, activity, isStudyMaterialSelected, bookSelected, details);
    }

    public void purchaseItem(int itemId, int itemType, String name, String price, MainActivity activity,
                             int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, activity, isStudyMaterialSelected, bookSelected, details);
    }

    public void showPaymentDialog(int itemId, int itemType, String name, String price, FragmentActivity activity,
                                  int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        openPaymentSheet(itemId, itemType, name, price, activity, isStudyMaterialSelected, bookSelected, details);
    }

    /** A custom order from a home screen. */
    public void initiatePayment(FragmentActivity activity, int itemId, int itemType, String name, double price,
                                int isStudyMaterialSelected, int bookSelected) {
        // String.valueOf(double) gives text such as "250.0", which the sheet parses back to 250.0;
        // a custom order carries no details.
        openPaymentSheet(itemId, itemType, name, String.valueOf(price), activity, isStudyMaterialSelected,
                bookSelected, null);
    }

    public void startCustomOrderPayment(FragmentActivity activity, int itemId, int itemType, String name,
                                        double price, int isStudyMaterialSelected, int bookSelected) {
        // Goes through the custom order overload of initiatePayment.
        initiatePayment(activity, itemId, itemType, name, price, isStudyMaterialSelected, bookSelected);
    }

    // ---------------------------------------------------------------- popups and updates

    /** The stored popups, one of them shown (DispatchRunnable picks it). */
    public void showPopUps(List<PopUpModel> popUps) {
        // A null list is ignored; an empty one is still passed to DispatchRunnable.
        if (popUps != null) {
            new DispatchRunnable(this, popUps, 1).run();
        }
    }

    public void showPopUp(PopUpModel popUp) {
        View view = getLayoutInflater().inflate(R.layout.dialog_pop_up, null, false);
        popUpDialog = new Dialog(this);
        popupDialog = popUpDialog;
        popUpDialog.setContentView(view);
        ImageView image = view.findViewById(R.id.image);
        // Glide loads the image asynchronously into the view; a tap goes to ClickDispatcher6 along
        // with the popup.
        Glide.with(this).load(popUp.getImageLink()).into(image);
        image.setOnClickListener(new ClickDispatcher6(this, popUp, 1));
        // The lambda reads popUpDialog at click time, so it dismisses whichever dialog the field
        // holds then.
        view.findViewById(R.id.close).setOnClickListener(v -> popUpDialog.dismiss());
        // Posted, so the runnable runs on the main thread after this method returns.
        new Handler(Looper.getMainLooper()).post(new NotificationRunnable(this, 1));
    }

    public void onUpdateDownloaded() {
        // Anchored to the content container, the same view the screens live in.
        Snackbar.make(findViewById(com.razorpay.R.id.content), "An update has been downloaded. Restart the app to install it.",
                Snackbar.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    public void onStop() {
        super.onStop();
        // Written on every stop as milliseconds since the epoch in text form; apply writes it in
        // the background.
        sharedPreferences.edit().putString("USER_END_SESSION", String.valueOf(System.currentTimeMillis())).apply();
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer closes first, then the top added screen pops, and only
        // when neither applies does the default handling run.
        if (drawer.isOpen()) {
            drawer.close();
            return;
        }
        // A screen added over the home (course detail, instructor, checkout) goes back to it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // With the drawer closed and an empty back stack, the default handling finishes the
        // activity.
        super.onBackPressed();
    }
}
