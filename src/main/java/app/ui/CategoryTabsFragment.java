/*
 * Builds a tabbed pager of course pages: a fixed "Home" page first, then an all-courses page and
 * one page per category that has courses. onViewCreated wires the ViewPager and TabLayout to
 * follow each other, seeds pages and titles with Home, and asks the course view model to fetch
 * courses with this fragment as the callback. When the courses arrive in showSelectableCourses,
 * more pages are added and only then is the adapter attached. The adapter reads the titles list
 * for order and count and looks each page up in the pages map by its title, so the two collections
 * must stay in step.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.collection.ArrayMap;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategoryTabsFragment extends BaseFragment implements CourseSelectView {
    public List<CourseCategoryItem> categories;
    public CourseViewModel courseViewModel;
    /**
     * Page fragments keyed by tab title; titles decides the order, and this map supplies the
     * fragment for each title.
     */
    public ArrayMap<String, Fragment> pages;

    /**
     * Static, so it holds the adapter of whichever instance ran onViewCreated last, and that
     * adapter reads that instance's pages and titles.
     */
    public static CategoryPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab titles in display order; getCount and getPageTitle read this list directly, so each
     * title added here becomes a tab once the adapter is set.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public Resources resources;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.requireActivity().getResources() != null) {
            resources = Objects.requireNonNull(this.requireActivity().getResources());
        } else {
            resources = this.getResources();
        }
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        viewPager = view.findViewById(R.id.course_tabs_viewPager);
        tabLayout =  view.findViewById(R.id.course_tabs);

        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());

        // The two listeners keep tab selection and page swipes in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));


        onRetry();
        CourseHomeFragment cf = new CourseHomeFragment(this);
        pages = new ArrayMap<>();
        pages.put("Home", cf);
        // titles is final and lives as long as the fragment, so clearing it lets a recreated view
        // start again from a single Home title instead of appending to the titles left by the
        // previous view.
        titles.clear();
        titles.add("Home");
        // Results come back through the CourseSelectView callbacks; showSelectableCourses builds
        // the remaining tabs.
        courseViewModel.fetchAllCourses(this);
    }

    @Override
    public final void showCourseOptions(List<CourseModel> courses) {}

    @Override
    public final void showSelectedCourse(CourseModel course) {

    }

    @Override
    public final void showSelectableCourses(List<CourseModel> courses) {
        Fragment fragment;

        // The all-courses tab is added only when the fetched list is non-null and non-empty.
        if (!AppUtils.isNullOrEmpty(courses)) {
            fragment = new AllCoursesFragment();
            pages.put(resources.getString(R.string.all_courses), fragment);
            titles.add(resources.getString(R.string.all_courses));
        }
        categories = courseViewModel.getCourseCategoriesFromCache();
        // Categories come from the view model's cache, not from the passed list. A category gets a
        // tab only if it is not "For All" or "My Courses" (ignoring case), its name is not already
        // a title, and it has at least one course; the titles check also keeps a repeated category
        // name from making two tabs.
        for (CourseCategoryItem category : categories) {
            if (!category.getExamCategory().equalsIgnoreCase("For All") &&
                    !category.getExamCategory().equalsIgnoreCase("My Courses")
                    && !titles.contains(category.getExamCategory())) {
                List<CourseModel> tempCourseList = courseViewModel.getCategoryCourses(category.getExamCategory());
                if (!AppUtils.isNullOrEmpty(tempCourseList)) {
                    fragment = new CourseListFragment(category.getExamCategory());
                    pages.put(category.getExamCategory(), fragment);
                    titles.add(category.getExamCategory());
                }
            }
        }

        int count;
        showProgress();
        // The adapter is attached only after every page exists, so the pager sees the full count
        // from the start.
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page but the visible one alive: with 4 tabs the limit is 3, and with a
        // single tab the else branch gives 1.
        if (pagerAdapter.getCount() > 1) {
            count = pagerAdapter.getCount() - 1;
        } else {
            count = 1;
        }
        viewPager.setOffscreenPageLimit(count);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final void onPaidCoursesEmpty() {
        //do nothing
    }

    @Override
    public final void hideSelectProgress() {
        //do nothing
    }

    public final class CategoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public CategoryPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public final @NonNull Fragment getItem(final int position) {
            // Looks the page up by its title; a title with no entry in pages throws here instead
            // of returning null.
            return Objects.requireNonNull(pages.getOrDefault(titles.get(position), null));
        }

        @Override
        public final int getCount() {
            return titles.size();
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            return titles.get(position);
        }
    }
}
