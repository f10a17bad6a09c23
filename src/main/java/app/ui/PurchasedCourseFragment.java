/*
 * Shows a purchased course as a ViewPager of tabs chosen at runtime. onViewCreated reads the
 * courseid, testid and isPurchased arguments, links the TabLayout and ViewPager, splits the
 * selected course's comma-separated VOD ids, builds tabOrdering and requests live and upcoming
 * classes with this fragment as listener. showLiveAndUpcoming then appends titles to tabTitles in
 * a fixed order according to the tabOrdering flags and attaches PurchasedCoursePagerAdapter. The
 * adapter maps each title back to a child fragment carrying the shared course arguments, so
 * tabTitles alone decides both the tab labels and which fragment each position gets.
 * showEmptyState shows the no-internet layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewFinder;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher5;
import app.logging.Logger2;
import app.ui.binding.MixedViewBinding;
import app.ui.callback.LiveUpcomingListener;
import app.ui2.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PurchasedCourseFragment extends BaseCourseFragment implements LiveUpcomingListener{
    public LiveUpcomingViewModel liveUpcomingViewModel;

    /**
     * Used for string resources both while building tab titles and inside getItem, so it must be
     * set before the adapter is attached.
     */
    public FragmentActivity hostActivity;
    public String courseId, testId, isPurchased;
    /**
     * Raw list of String titles, cast back in getItem and getPageTitle. It is created anew in
     * onViewCreated, and showLiveAndUpcoming only appends to it, never clears it.
     */
    public ArrayList tabTitles;
    public static final int DEFAULT_POSITION = 0;
    public PurchasedCoursePagerAdapter pagerAdapter;
    public MixedViewBinding binding;
    public PurchasedTabOrderingClass tabOrdering;
    /**
     * Stays an empty list unless VOD courses are enabled and the selected course has a non-empty
     * VOD string; Arrays.asList then gives a fixed-size list.
     */
    public List<String> vodCourseIds = new ArrayList<>();
    public CourseModel selectedCourse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used for layout parameters.
        View view =getLayoutInflater().inflate(R.layout.complete_purchased_course_fragment_layout,null,false);
        // missingId follows the current lookup so the exception below names the first missing
        // view.
        int missingId = R.id.chat_room;
        FloatingActionButton chatRoom = (FloatingActionButton) ViewFinder.findChildViewById(view, missingId);
        if (chatRoom != null) {
            missingId = R.id.fragment_tabs;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, missingId);
            if (tabLayout != null) {
                missingId = R.id.fragment_viewpager;
                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, missingId);
                if (viewPager != null) {
                    missingId = R.id.no_internet_layout;
                    RelativeLayout noInternet = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
                    if (noInternet != null) {
                        missingId = R.id.no_live_course_image;
                        ImageView noLiveCourseImage = (ImageView) ViewFinder.findChildViewById(view, missingId);
                        if (noLiveCourseImage != null) {
                            missingId = R.id.requestFormFAB;
                            FloatingActionButton requestFormView = (FloatingActionButton) ViewFinder.findChildViewById(view, missingId);
                            if (requestFormView != null) {
                                // Later code reads the views through the binding's fields:
                                // titleView is cast to TabLayout and subtitleView to ViewPager.
                                // extraView is the button governed by the request-form setting,
                                // and linearLayout the one governed by the chat-room flag.
                                binding= new MixedViewBinding((RelativeLayout) view,chatRoom,tabLayout,viewPager,noInternet,noLiveCourseImage,requestFormView,3);
                                return binding.getRelativeLayout();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();
        // prefs is a field not declared in this class; it is filled from the host activity here.
        prefs = AppUtils.getSharedPreferences(hostActivity);
        tabTitles = new ArrayList<>();
        // Assumes arguments are present; a fragment created without them fails here with a
        // NullPointerException.
        courseId = getArguments().getString("courseid");
        testId = getArguments().getString("testid");
        isPurchased = getArguments().getString("isPurchased");
        CourseViewModel viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // The child fragment manager keeps the tab fragments nested in this fragment's lifecycle.
        pagerAdapter = new PurchasedCoursePagerAdapter(getChildFragmentManager());
        ((ViewPager)binding.subtitleView).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout)binding.titleView));
        ((TabLayout)binding.titleView).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager)binding.subtitleView));

        // Read before tabOrdering is built, because getPurchasedTabOrdering and the VOD split both
        // use it.
        selectedCourse = viewModel.getSelectedCourseModel();
        // The split regex also trims spaces around commas: "12, 15 ,20" becomes ["12", "15",
        // "20"].
        if (ViewFinder.isVodCourseEnabled() && selectedCourse != null && selectedCourse.getVodCourses() != null && !selectedCourse.getVodCourses().isEmpty())
            vodCourseIds = Arrays.asList(viewModel.getSelectedCourseModel().getVodCourses().split("\\s*,\\s*"));
        onRetry();

        Logger2.debug("OrderingTabsFromBuild");

        // tabOrdering must be set before the live/upcoming request, because showLiveAndUpcoming
        // reads and modifies it.
        tabOrdering = AppUtils.getPurchasedTabOrdering(testId,isPurchased,selectedCourse);
        // The request passes this fragment as the listener. Tabs are only populated from
        // showLiveAndUpcoming.
        if (isAdded())
            liveUpcomingViewModel.getLiveUpcomingClass(courseId, this);
        else
            showProgress();

        // The request-form button shows only when the configuration is loaded and the setting
        // equals "1"; areEqual is null-safe, so a missing value counts as false.
        boolean showRequestFormFab = ViewFinder.isConfigurationLoaded() ? Intrinsics.areEqual("1", ViewFinder.getConfiguration().getCourse().getSHOW_REQUEST_FORM_IN_MY_COURSES()) : false;

        if(showRequestFormFab)
            ((FloatingActionButton)binding.extraView).setVisibility(View.VISIBLE);
        else
            ((FloatingActionButton)binding.extraView).setVisibility(View.GONE);

        ((FloatingActionButton)binding.extraView).setOnClickListener(new ActionClickListener3(this,14));

        ((FloatingActionButton)binding.linearLayout).setVisibility(ViewFinder.isChatRoomEnabled() ? View.VISIBLE : View.GONE);
        ((FloatingActionButton)binding.linearLayout).setOnClickListener(new ClickDispatcher5(this,17));
    }

    /**
     * True only when both the live and the upcoming lists are empty; showLiveAndUpcoming uses it
     * to put the recorded tab first.
     */
    public boolean isLiveAndUpcomingEmpty(UpcomingLiveModel upcomingLiveModel){
        return AppUtils.isListEmpty(upcomingLiveModel.getLive()) &&
                AppUtils.isListEmpty(upcomingLiveModel.getUpcoming());
    }

    @Override
    public void showEmptyState(boolean hasNoInternet) {
        // With hasNoInternet false only showProgress runs and no visibility changes.
        showProgress();
        if(hasNoInternet) {
            ((RelativeLayout)binding.contentView).setVisibility(View.VISIBLE);
            ((TabLayout)binding.titleView).setVisibility(View.GONE);
            ((ViewPager)binding.subtitleView).setVisibility(View.GONE);
            ((FloatingActionButton)binding.extraView).setVisibility(View.GONE);
        }
    }

    /**
     * getItem reads the outer fields (tabTitles, courseId, testId, isPurchased, vodCourseIds) each
     * time it is called, so they must be final before the adapter is set.
     */
    public final class PurchasedCoursePagerAdapter extends FragmentPagerAdapter {

        public PurchasedCoursePagerAdapter(FragmentManager fragmentManager) {
            // With this behavior only the visible page is resumed; the other pages stop at the
            // started state.
            super(fragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Every branch gets the same four-key bundle; only VOD tabs replace its courseid.
            String tabTitle = (String)tabTitles.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("courseid", courseId);
            bundle.putString("testid", testId);
            bundle.putString("isPurchased", isPurchased);
            bundle.putBoolean("isFolderCourse", false);
            Fragment fragment;

            // VOD course tabs are matched from the position of the first VOD tab in the tab list
            int vodStart = tabTitles.indexOf(ViewFinder.getVodTabTitle() + " 1");
            // The range check also keeps later non-VOD tabs out of the VOD branch: with vodStart 0
            // and 2 ids, position 2 falls through to the title checks.
            boolean isVodCourse = ViewFinder.isVodCourseEnabled() && !vodCourseIds.isEmpty() && vodStart >= 0 && position >= vodStart && position - vodStart < vodCourseIds.size();

            // VOD tabs fill vodCourseIds.size() consecutive positions. For example, with VOD tabs
            // starting at position 4 and 2 VOD ids, positions 4 and 5 map to ids 0 and 1.
            if (isVodCourse) {
                // This index follows from the VOD tabs being consecutive entries in tabTitles,
                // whether they come first or last.
                bundle.putString("courseid", vodCourseIds.get(position - vodStart));
                // The VOD tab reuses StudyMyCourseFragment, but with the VOD course id in place of
                // the parent course id.
                fragment = new StudyMyCourseFragment();
                fragment.setArguments(bundle);
            }
            else if (tabTitle.equals(ViewFinder.getRecordedTabTitle())) {
                // The recorded tab gets the same fragment type as a VOD tab, but keeps the parent
                // course id.
                fragment = new StudyMyCourseFragment();
                fragment.setArguments(bundle);
            }
            else if (tabTitle.equals("All")) {
                fragment = new RecordedUpcomingFragment();
                fragment.setArguments(bundle);
            }

            else if (tabTitle.equals(ViewFinder.getLiveTabTitle())) {
                fragment = new LiveUpcomingFragment();
                fragment.setArguments(bundle);
            }
            else if (tabTitle.equals(hostActivity.getResources().getString(R.string.course_telegram_title))) {
                fragment = new CourseTelegramFragment();
                fragment.setArguments(bundle);
            }
            else if (tabTitle.equals("Demo")) {
                fragment = new RecordedVideoFragment();
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(ViewFinder.getTestTabTitle())){
                fragment = new TestSeriesFragment();
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(AppUtils.getStringResource(R.string.all_doubts_tab_title))){
                // newInstance sets the two flags as fields, so the shared bundle set next doesn't
                // replace them.
                fragment = new DoubtFragment().newInstance(false, true);
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(AppUtils.getStringResource(R.string.my_doubts))){
                fragment = new DoubtFragment().newInstance(true, true);
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(hostActivity.getResources().getString(R.string.feed_tab_title))){
                fragment = new FeedFragment();
                fragment.setArguments(bundle);
            }else if(tabTitle.equals("Timetable")){
                fragment = new LiveCoursesFragment();
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(AppUtils.getStringResource(R.string.live_doubts))){
                fragment = new InstantDoubtFragment();
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(AppUtils.getStringResource(R.string.video_doubts))){
                fragment = new VideoDoubtsFragment();
                fragment.setArguments(bundle);
            }else if(tabTitle.equals(AppUtils.getStringResource(R.string.quiz))){
                fragment = new CourseQuizFragment();
                fragment.setArguments(bundle);
            }
            else {
                // Any title not matched above, for example an unknown one, falls back to the
                // live/upcoming fragment.
                fragment = new LiveUpcomingFragment();
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero until showLiveAndUpcoming has filled tabTitles, which happens before the
            // adapter is set.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) tabTitles.get(position);
        }

    }

    /**
     * Builds the full tab list once the live/upcoming request returns and then attaches the
     * adapter, so the pager shows nothing before this callback.
     */
    @Override
    public void showLiveAndUpcoming(UpcomingLiveModel data) {
        Logger2.debug("isLiveAndUpcomingDataEmpty: %s", isLiveAndUpcomingEmpty(data));

        // With no live or upcoming classes the recorded tab moves ahead of the live and test tabs.
        tabOrdering.setRecordedAsFirst(isLiveAndUpcomingEmpty(data));

        Logger2.debug("Populating Fragments - %s", tabOrdering.toString());
        // The VOD branch differs from the other only by the VOD tabs, placed right after Demo when
        // getVodAsFirst is true and otherwise at the very end.
        if (ViewFinder.isVodCourseEnabled()) {
            if (tabOrdering.getDemoAsFirst())
                tabTitles.add("Demo");
            if (tabOrdering.getVodAsFirst())
                for (int i = 1; i <= vodCourseIds.size(); i++)
                    tabTitles.add(ViewFinder.getVodTabTitle()+" " + i);
            // Exactly one of this check and the one after the test tab is true, so the recorded
            // title is added once: either before live and test or after them.
            if(tabOrdering.getRecordedAsFirst())
                tabTitles.add(vodCourseIds.isEmpty() ? ViewFinder.getRecordedTabTitle() : ViewFinder.getRecordedTabTitle());
            if(tabOrdering.getLiveAndUpcoming())
                tabTitles.add(ViewFinder.getLiveTabTitle());
            if(tabOrdering.getTest())
                tabTitles.add(ViewFinder.getTestTabTitle());
            // Example: with demo false, live and test true and recordedAsFirst false, the list
            // starts [live, test, recorded]; with recordedAsFirst true it starts [recorded, live,
            // test].
            if(!tabOrdering.getRecordedAsFirst())
                tabTitles.add(vodCourseIds.isEmpty() ? ViewFinder.getRecordedTabTitle() : ViewFinder.getRecordedTabTitle());
            if(tabOrdering.getRecordedUpcoming())
                tabTitles.add("All");
            if (tabOrdering.getOnlyUpcoming())
                tabTitles.add("Timetable");
            if(tabOrdering.getTelegram())
                tabTitles.add(hostActivity.getResources().getString(R.string.course_telegram_title));
            if(tabOrdering.getAllDoubts())
                tabTitles.add(AppUtils.getStringResource(R.string.all_doubts_tab_title));
            if(tabOrdering.getMyDoubts())
                tabTitles.add(AppUtils.getStringResource(R.string.my_doubts));
            if(tabOrdering.getFeed())
                tabTitles.add(hostActivity.getResources().getString(R.string.feed_tab_title));
            if(tabOrdering.getLiveDoubts())
                tabTitles.add(hostActivity.getResources().getString(R.string.live_doubts));
            if (tabOrdering.getVideoDoubts())
                tabTitles.add(hostActivity.getResources().getString(R.string.video_doubts));
            if(tabOrdering.getQuiz())
                tabTitles.add(hostActivity.getResources().getString(R.string.quiz));
            // VOD tabs are appended consecutively, which getItem's position-to-id mapping relies on.
            if(!tabOrdering.getVodAsFirst())
                for(int i=1;i<=vodCourseIds.size();i++)
                    tabTitles.add(ViewFinder.getVodTabTitle()+" "+i);
        } else {
            // Same order as the VOD branch without any VOD tabs, so vodStart in getItem is -1 and
            // no position is treated as VOD.
            if (tabOrdering.getDemoAsFirst())
                tabTitles.add("Demo");
            if (tabOrdering.getRecordedAsFirst())
                tabTitles.add(ViewFinder.getRecordedTabTitle());
            if (tabOrdering.getLiveAndUpcoming())
                tabTitles.add(ViewFinder.getLiveTabTitle());
            if (tabOrdering.getTest())
                tabTitles.add(ViewFinder.getTestTabTitle());
            if (!tabOrdering.getRecordedAsFirst())
                tabTitles.add(ViewFinder.getRecordedTabTitle());
            if (tabOrdering.getRecordedUpcoming())
                tabTitles.add("All");
            if (tabOrdering.getOnlyUpcoming())
                tabTitles.add("Timetable");
            if (tabOrdering.getTelegram())
                tabTitles.add(hostActivity.getResources().getString(R.string.course_telegram_title));
            if (tabOrdering.getAllDoubts())
                tabTitles.add(AppUtils.getStringResource(R.string.all_doubts_tab_title));
            if (tabOrdering.getMyDoubts())
                tabTitles.add(AppUtils.getStringResource(R.string.my_doubts));
            if (tabOrdering.getFeed())
                tabTitles.add(hostActivity.getResources().getString(R.string.feed_tab_title));
            if (tabOrdering.getLiveDoubts())
                tabTitles.add(hostActivity.getResources().getString(R.string.live_doubts));
            if (tabOrdering.getVideoDoubts())
                tabTitles.add(hostActivity.getResources().getString(R.string.video_doubts));
            if (tabOrdering.getQuiz())
                tabTitles.add(hostActivity.getResources().getString(R.string.quiz));
        }


        showProgress();
        Logger2.debug("Setting Adapter");
        ((ViewPager)binding.subtitleView).setAdapter(pagerAdapter);

        // More than 3 tabs makes the strip scrollable at least one screen wide; otherwise tabs
        // share the fixed width. The offscreen limit of count-1 keeps every page loaded, for
        // example 4 for 5 tabs, with a floor of 1; setupWithViewPager then builds the tabs from
        // getPageTitle.
        if (pagerAdapter.getCount() > 3) {
            ((TabLayout)binding.titleView).setMinimumWidth(AppUtils.getScreenWidth(((TabLayout)binding.titleView)));
            ((TabLayout)binding.titleView).setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((TabLayout)binding.titleView).setTabMode(TabLayout.MODE_FIXED);
        }
        ((TabLayout)binding.titleView).setTabGravity(TabLayout.GRAVITY_FILL);
        ((ViewPager)binding.subtitleView).setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        ((TabLayout)binding.titleView).setupWithViewPager((ViewPager)binding.subtitleView);
    }
}
