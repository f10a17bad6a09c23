/*
 * Builds a tabbed current-affairs screen whose tabs are switched on and ordered by settings read
 * from ViewFinder. onCreateView inflates the layout and looks up each required child in turn, then
 * builds a StudyCoursesBinding or throws with the resource name of the first missing view.
 * onViewCreated sets the title, buildTabTitles collects the enabled titles and moves them to their
 * configured positions, and setupViewPager attaches a pager adapter that maps each title back to a
 * fragment. The adapter reads tabTitles by index for items, page titles and count, so the list
 * must be built before the adapter is attached.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.logging.Logger2;
import app.ui.binding.NoDataBinding;
import app.ui.binding.StudyCoursesBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

public class CurrentAffairsFragment extends BaseFragment {

    public StudyCoursesBinding binding;
    public String title;
    /**
     * Ordered tab titles: an entry's index is its page index, and its text is matched by string
     * equality to choose the fragment for that page.
     */
    public ArrayList tabTitles;

    public CurrentAffairsFragment() {
    }

    public CurrentAffairsFragment(String str) {
        this.title = str;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated with no parent, so the root element's layout parameters are not resolved
        // against a container.
        View view = layoutInflater.inflate(R.layout.fragment_current_affairs, null, false);
        // Tracks the view currently looked up, for the error message
        int missingId = R.id.main_layout;
        LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main_layout);
        // The lookups nest so each one runs only after the previous view was found. missingId is
        // advanced just before each lookup, so on failure it still names the view that was not
        // found.
        if (mainLayout != null) {
            missingId = R.id.no_data;
            View noDataView = ViewFinder.findChildViewById(view, R.id.no_data);
            if (noDataView != null) {
                NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = com.razorpay.R.id.title;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (titleText != null) {
                        missingId = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null) {
                            // The root view is cast to LinearLayout, so the layout's root element
                            // must be one.
                            binding = new StudyCoursesBinding((LinearLayout) view, mainLayout, noDataBinding, tabs, titleText, viewPager);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing view fails here, at creation, rather than as a null reference later in
        // onViewCreated.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Falls back to a fixed title when the constructor got no title or an empty one.
        binding.titleText.setText(AppUtils.isStringEmpty(title) ? "Current Affairs" : title);

        // buildTabTitles must run first because the adapter reads tabTitles. Any exception from
        // either step, such as a bad tab position, switches the screen to the no-data view.
        try {
            buildTabTitles();
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noData).noDataText).setText("No Current Affairs");
            ((LinearLayout) binding.mainLayout).setVisibility(View.GONE);
        }
    }

    public void setupViewPager() {
        CurrentAffairsPagerAdapter adapter = new CurrentAffairsPagerAdapter(getChildFragmentManager());
        ((ViewPager) binding.viewPager).setAdapter(adapter);
        // With n tabs the limit is n - 1, so every page stays loaded once created; for example, 5
        // tabs give a limit of 4. With 0 or 1 tab the limit is 1.
        int limit = (adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        // Up to three tabs share the width in fixed mode, and more than three become a scrollable
        // strip.
        if (adapter.getCount() <= 3) {
            ((TabLayout) binding.tabs).setTabMode(TabLayout.MODE_FIXED);
        } else {
            ((TabLayout) binding.tabs).setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        ((ViewPager) binding.viewPager).setOffscreenPageLimit(limit);
        ((TabLayout) binding.tabs).setupWithViewPager(((ViewPager) binding.viewPager));
        ((ViewPager) binding.viewPager).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(((TabLayout) binding.tabs)));
        ((TabLayout) binding.tabs).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(((ViewPager) binding.viewPager)));
    }

    /**
     * Titles are first added in a fixed order, then each enabled tab with a position above -1 is
     * removed and reinserted at that index. For example, with Video, Daily and Quiz enabled and
     * Quiz at position 0, the list goes from [Video, Daily, Quiz] to [Video, Daily] and then to
     * [Quiz, Video, Daily]. Moves run in that same fixed order, so a later move can shift an
     * earlier one. A position larger than the list size after removal throws
     * IndexOutOfBoundsException.
     */
    public void buildTabTitles() {

        // A fresh list on each call, so repeated calls do not stack up titles.
        tabTitles = new ArrayList();

        if (ViewFinder.isVideoTabEnabled())
            tabTitles.add(AppUtils.getStringResource(R.string.video_title_in_current_affairs));

        if(ViewFinder.isDailyTabEnabled())
            tabTitles.add(AppUtils.getStringResource(R.string.daily_title_in_current_affairs));

        if(ViewFinder.isMonthlyTabEnabled())
            tabTitles.add(AppUtils.getStringResource(R.string.monthly_title_in_current_affairs));

        if(ViewFinder.isQuizTabEnabled())
            tabTitles.add(AppUtils.getStringResource(R.string.quiz_title_in_current_affairs));

        if(ViewFinder.isPdfTabEnabled())
            tabTitles.add(AppUtils.getStringResource(R.string.pdf_title_in_current_affairs));

        if(ViewFinder.isBytesTabEnabled())
            tabTitles.add(AppUtils.getStringResource(R.string.bytes_title_in_current_affairs));

        // Move each enabled tab to its configured position, if one is set
        if (ViewFinder.isVideoTabEnabled() && ViewFinder.getVideoTabPosition() > -1) {
            // remove(Object) drops the first entry equal to this title before it is reinserted, so
            // the title is not listed twice.
            tabTitles.remove(AppUtils.getStringResource(R.string.video_title_in_current_affairs));
            tabTitles.add(ViewFinder.getVideoTabPosition(), AppUtils.getStringResource(R.string.video_title_in_current_affairs));
        }

        if (ViewFinder.isDailyTabEnabled() && ViewFinder.getDailyTabPosition() > -1) {
            tabTitles.remove(AppUtils.getStringResource(R.string.daily_title_in_current_affairs));
            tabTitles.add(ViewFinder.getDailyTabPosition(), AppUtils.getStringResource(R.string.daily_title_in_current_affairs));
        }

        if (ViewFinder.isMonthlyTabEnabled() && ViewFinder.getMonthlyTabPosition() > -1) {
            tabTitles.remove(AppUtils.getStringResource(R.string.monthly_title_in_current_affairs));
            tabTitles.add(ViewFinder.getMonthlyTabPosition(), AppUtils.getStringResource(R.string.monthly_title_in_current_affairs));
        }

        if (ViewFinder.isQuizTabEnabled() && ViewFinder.getQuizTabPosition() > -1) {
            tabTitles.remove(AppUtils.getStringResource(R.string.quiz_title_in_current_affairs));
            tabTitles.add(ViewFinder.getQuizTabPosition(), AppUtils.getStringResource(R.string.quiz_title_in_current_affairs));
        }

        if (ViewFinder.isPdfTabEnabled() && ViewFinder.getPdfTabPosition() > -1) {
            tabTitles.remove(AppUtils.getStringResource(R.string.pdf_title_in_current_affairs));
            tabTitles.add(ViewFinder.getPdfTabPosition(), AppUtils.getStringResource(R.string.pdf_title_in_current_affairs));
        }

        if (ViewFinder.isBytesTabEnabled() && ViewFinder.getBytesTabPosition() > -1) {
            tabTitles.remove(AppUtils.getStringResource(R.string.bytes_title_in_current_affairs));
            tabTitles.add(ViewFinder.getBytesTabPosition(), AppUtils.getStringResource(R.string.bytes_title_in_current_affairs));
        }

        // An empty list shows the no-data view. A single tab hides the tab strip and shows the
        // plain title in its place, and two or more tabs show the full tabbed layout.
        if (AppUtils.isListEmpty(tabTitles)) {
            ((NoDataBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
            ((TextView) ((NoDataBinding) binding.noData).noDataText).setText("No Current Affairs");
            ((LinearLayout) binding.mainLayout).setVisibility(View.GONE);
        } else {
            if (tabTitles.size() == 1) {
                ((LinearLayout) binding.mainLayout).setVisibility(View.VISIBLE);
                ((NoDataBinding) binding.noData).getRoot().setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                ((TabLayout) binding.tabs).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.mainLayout).setVisibility(View.VISIBLE);
                ((NoDataBinding) binding.noData).getRoot().setVisibility(View.GONE);
            }
        }

        Logger2.log("Final Fragments - %s", tabTitles.toString());
    }

    public final class CurrentAffairsPagerAdapter extends FragmentPagerAdapter {
        public CurrentAffairsPagerAdapter(FragmentManager fragment_manager) {
            super(fragment_manager, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int index) {
            // The title is compared against each string resource in turn; a title that matches
            // none of them falls back to the daily fragment.
            String tag = (String) tabTitles.get(index);
            if (tag.equals(AppUtils.getStringResource(R.string.video_title_in_current_affairs)))
                return new LiveVideoFragment();
            else if (tag.equals(AppUtils.getStringResource(R.string.daily_title_in_current_affairs)))
                return new DailyFragment2();
            else if (tag.equals(AppUtils.getStringResource(R.string.monthly_title_in_current_affairs)))
                return new MonthlyFragment();
            else if (tag.equals(AppUtils.getStringResource(R.string.quiz_title_in_current_affairs)))
                return new QuizListFragment(R.id.cf_fragment_container);
            else if (tag.equals(AppUtils.getStringResource(R.string.pdf_title_in_current_affairs)))
                return new CurrentAffairsPdfFragment();
            else if (tag.equals(AppUtils.getStringResource(R.string.bytes_title_in_current_affairs)))
                return new CurrentAffairsBytesFragment();
            else
                return new DailyFragment2();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the same list as getItem, so each tab's label matches the fragment chosen for
            // its index.
            return (CharSequence) tabTitles.get(position);
        }

        @Override
        public int getCount() {
            // The count is taken live from tabTitles, so it reflects whatever buildTabTitles last
            // produced.
            return tabTitles.size();
        }
    }
}
