/*
 * Builds a tabbed personal zone screen. onCreateView inflates the layout and binds its pager, tab
 * bar and title by hand, throwing if any of them is missing. onViewCreated links the tabs to the
 * pager and creates page fragments that receive this fragment's arguments. It then adds up to
 * three of them (my course, live class, recent class) depending on configuration flags, and only
 * after that attaches the adapter with an offscreen limit of 2.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.ui.binding.ReportVideoBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;

public class ZoneFragment extends BaseFragment {
    /**
     * Judged by the casts in onViewCreated, submitButton holds the TabLayout and title holds the
     * ViewPager.
     */
    public ReportVideoBinding binding;

    public ZoneFragment() {
    }

    @Override 
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_zone, viewGroup, false);
        // i tracks the id being looked up, so the exception names the first missing view.
        int i = R.id.pager;
        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(inflate, R.id.pager);
        if (viewPager != null) {
            i = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tabs);
            if (tabLayout != null) {
                // The title id comes from another library's R class rather than this app's.
                i = com.razorpay.R.id.title;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, com.razorpay.R.id.title);
                if (textView != null) {
                    this.binding = new ReportVideoBinding((ConstraintLayout) inflate, viewPager, tabLayout, textView, 6);
                                   return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override 
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TabLayout) this.binding.submitButton).setupWithViewPager((ViewPager) this.binding.title);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        Fragment myCourseFragment = new MyCourseFragment();
        new AllCoursesFragment();
        Fragment myTeacherFragment = new PurchasedTeachersFragment();
        Fragment timeTableVideoFragment = new TimeTableVideoFragment();
        Fragment recentClassFragment = new RecordedClassesFragment();
        Fragment ebookFragment = new EbookFragment(true);
        // Each page gets this fragment's arguments, so anything passed to the zone reaches its
        // tabs.
        myCourseFragment.setArguments(getArguments());
        myTeacherFragment.setArguments(getArguments());
        timeTableVideoFragment.setArguments(getArguments());
        recentClassFragment.setArguments(getArguments());
        ebookFragment.setArguments(getArguments());
        // each tab is shown unless the loaded configuration turns it off
        if (!ViewFinder.isConfigAvailable() || Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getMY_COURSE_IN_MY_ZONE()))
        {
            // Reached when no configuration is loaded, or when the flag is exactly the string "1";
            // areEqual accepts null, so a missing flag hides the tab instead of throwing.
            tabPagerAdapter.addFragment(myCourseFragment, getActivity().getResources().getString(R.string.zone_my_course_title));
        }
        if (!ViewFinder.isConfigAvailable() || Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getTIMETABLE_IN_MY_ZONE()))
        {
            // Tabs appear in the order they are added: with the timetable flag off, recent classes
            // becomes the second tab.
            tabPagerAdapter.addFragment(timeTableVideoFragment, getActivity().getResources().getString(R.string.zone_live_class_title));
        }
        if (!ViewFinder.isConfigAvailable() || Intrinsics.areEqual("1", ViewFinder.getConfig().getBasic().getRECENT_CLASSES_IN_MY_ZONE()))
        {
            tabPagerAdapter.addFragment(recentClassFragment, getActivity().getResources().getString(R.string.zone_recent_class_title));
        }

        ((ViewPager) this.binding.title).setOffscreenPageLimit(2);
        ((ViewPager) this.binding.title).setAdapter(tabPagerAdapter);
    }
}
