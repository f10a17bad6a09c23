/*
 * Shows one class's courses as swipeable tabs: an optional doubts tab, all courses, one tab per
 * exam category read from preferences, and my courses. The class number is kept in the arguments
 * so a recreated fragment gets it back. onViewCreated reads it, sets the title, builds the pager
 * adapter and links tabs to pages. The adapter's title list decides both the tab labels and which
 * fragment each position builds, so the two stay aligned by construction.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewFinder;
import app.ui2.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CourseContainerFragment extends BaseCourseFragment {

    /**
     * Shadows the base class's context field; this one is set and cleared here, while
     * super.onAttach sets the base one.
     */
    public Context context;

    public Resources resources;

    public ArrayList<CourseCategoryItem> categories;

    public int classNumber;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public TextView titleView;

    /**
     * Shadows the base view model field; it is assigned in onViewCreated before the adapter is
     * built, because the adapter's constructor reads it.
     */
    public CourseViewModel courseViewModel;
    /**
     * Static, so it refers to the adapter built by the most recent onViewCreated of any instance.
     */
    public static CourseContainerFragment.CoursePagerAdapter pagerAdapter;

    /**
     * No-argument constructor, which the framework uses when it recreates the fragment; the class
     * number then comes back from the arguments.
     */
    public CourseContainerFragment() {
    }

    public CourseContainerFragment(final int classNumber) {
        this.classNumber = classNumber;
        Bundle args = new Bundle();
        args.putInt("classNumber", classNumber);
        setArguments(args);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        return inflater.inflate(R.layout.fragment_class_course, viewGroup, false);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onDetach() {
        // This class's own context field is cleared before super.onDetach, which clears the base
        // one.
        this.context = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.resources = this.context.getResources();
        this.categories = new ArrayList<>();
        // Read back from the arguments rather than the field, so an instance recreated through the
        // no-argument constructor still gets its class number.
        this.classNumber = requireArguments().getInt("classNumber");

        this.titleView = view.findViewById(com.razorpay.R.id.title);
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(String.format("Class %s", this.classNumber));

        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        this.tabLayout = view.findViewById(R.id.course_tabs);
        this.viewPager = view.findViewById(R.id.course_tabs_viewPager);
        if (this.getActivity() != null) {
            pagerAdapter = new CoursePagerAdapter(this.getChildFragmentManager());
            // Keeps every page but the current one alive: 5 tabs give a limit of 4, and a single
            // tab gets 1.
            this.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? (pagerAdapter.getCount() - 1) : 1);
            this.tabLayout.setupWithViewPager(this.viewPager);
            this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
            this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
            this.viewPager.setAdapter(pagerAdapter);
        }
    }

    public final class CoursePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public ArrayList<String> titles;

        // Tabs: optional doubts, all courses, dynamic categories, my courses
        public CoursePagerAdapter(FragmentManager fm) {
            // Behaviour value 1 lets only the current page reach the RESUMED state.
            super(fm, 1);
            this.titles = new ArrayList<>();
            // Doubts comes first only when it is enabled and the view model reports an owned
            // course.
            if (ViewFinder.isDoubtsEnabled() && CourseContainerFragment.this.courseViewModel.isMyCoursePresent()) {
                this.titles.add(resources.getString(R.string.doubts));
            }
            this.titles.add(resources.getString(R.string.all_courses));


            Type type = new CategoryTypeToken().getType();
            // A null result from Gson is replaced by an empty list so the loop below can run.
            categories = new Gson().fromJson(AppUtils.getPrefs(getContext()).getString("ALL_CATEGORIES_LIST", ""), type);
            if (categories == null) {
                categories = new ArrayList<>();
            }

            boolean categoriesEnabled = false;
            if (ViewFinder.hasConfiguration()) {
                // Category tabs appear only when the configuration's dynamic-courses flag is
                // exactly "1"; without a configuration they stay off.
                categoriesEnabled = "1".equals(ViewFinder.getConfiguration().getCourse().getDYNAMIC_COURSES());
            }

            if (categoriesEnabled) {

                for (final CourseCategoryItem category : categories) {
                    // The "For All" category, matched ignoring case, gets no tab of its own.
                    if (!category.getExamCategory().equalsIgnoreCase("For All")) {
                        this.titles.add(category.getExamCategory());
                    }
                }
            }

            // My Courses is always added last, which getPageTitle and getItem rely on.
            this.titles.add(resources.getString(R.string.my_courses));
        }

        @Override
        public final CharSequence getPageTitle(int position) {

            // The first and last titles come from fixed positions: the first is Doubts when that
            // tab was added, else All Courses.
            CharSequence title = null;
            if (position == 0) {
                title = titles.get(0);
            } else if (position == (titles.size() - 1)) {
                title = resources.getString(R.string.my_courses);

            } else {
                // The loop matches only i == position, so any middle position returns
                // titles.get(position).
                for (int i = 1; i < titles.size() - 1; i++) {
                    if (position == i) {
                        title = titles.get(i);
                    }
                }
            }

            return title;
        }

        @Override
        public final Fragment getItem(int position) {
            // The plain Fragment is returned only for a position outside 0 to count - 1.
            Fragment fragment = new Fragment();

            if (position == 0) {
                // Position 0 holds Doubts when that tab was added, and All Courses otherwise.
                fragment = titles.get(0).equals(resources.getString(R.string.doubts)) ? new VideoDoubtsFragment() : new AllCoursesFragment(classNumber);

            } else if (position == (titles.size() - 1)) {
                fragment = new MyCourseFragment(classNumber);

            } else {
                for (int i = 1; i < titles.size() - 1; i++) {
                    if (position == i) {
                        // Each category page is built from its title string; All Courses stands
                        // here when Doubts came first.
                        fragment = titles.get(i).equals(resources.getString(R.string.all_courses)) ? new AllCoursesFragment(classNumber) : new CourseListFragment(titles.get(i));
                    }
                }
            }

            return fragment;
        }

        @Override
        public final int getCount() {
            // One page per title, so the count includes the optional tab and the category tabs.
            return this.titles.size();
        }
    }
}
