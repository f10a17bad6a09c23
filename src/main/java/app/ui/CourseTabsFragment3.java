/*
 * Shows a course screen with three swipeable pages (video courses, pen drive and drive courses),
 * each built for the same course type. The type travels in the arguments bundle, which the
 * one-argument constructor sets and onCreateView reads back, so a fragment made with the
 * no-argument constructor on recreation still finds it. The inner adapter reads the fragment's
 * resources field, so that field must be set before the adapter is built.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

public class CourseTabsFragment3 extends BaseFragment {
    public String courseType;

    public CourseTabsFragment3() {

    }

    public Resources resources;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CoursePagerAdapter pagerAdapter;

    public CourseTabsFragment3(String courseType) {
        this.courseType = courseType;
        Bundle args = new Bundle();
        args.putString("courseType", courseType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_teacher_courses, viewGroup, false);
        // Must come before the adapter is built below, because the adapter's constructor reads
        // resources to fill its title list.
        resources = getActivity().getResources();
        // requireArguments throws IllegalStateException when no bundle was set.
        courseType = requireArguments().getString("courseType");


        tabLayout = inflate.findViewById(R.id.course_tabs);
        viewPager = inflate.findViewById(R.id.course_tabs_viewPager);

        pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
        // Keeps every other page alive: three pages give a limit of 2, and a count of 0 or 1 falls
        // back to 1.
        int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);
        // Tab text is taken from getPageTitle once the adapter is attached at the end.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
        viewPager.setAdapter(pagerAdapter);

        return inflate;
    }

    public final class CoursePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Only its size is used, as the page count; the tab text comes from getPageTitle instead.
         */
        public ArrayList<String> titles = new ArrayList<>();

        public CoursePagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page is moved to resumed; the others stop at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            titles.add(resources.getString(R.string.paid_courses));
            titles.add(resources.getString(R.string.pen_drive));
            titles.add(resources.getString(R.string.google_drive_course));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return resources.getString(R.string.video_courses);
                case 1:
                    return resources.getString(R.string.pen_drive);
                case 2:
                    return resources.getString(R.string.google_drive_course);
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 return this empty plain Fragment.
            Fragment fragment = new Fragment();

            switch (position) {
                case 0:
                    fragment = new TeacherCoursesFragment2(courseType);
                    break;
                case 1:
                    fragment = new StoreFragment(courseType);
                    break;
                case 2:
                    fragment = new TeacherCoursesFragment(courseType);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

    }
}
