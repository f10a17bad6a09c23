/*
 * Shows the subscription courses as tabs, one per exam category. onCreate clears the stored study
 * pass, wires a ViewPager to the tab strip, shows the courses the view model already holds and
 * then asks for a fresh list. Every answer goes through showCourseOptions, which only ever appends
 * new category names to the adapter's list, so tabs keep their positions across repeated answers
 * and duplicates never appear.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.CourseListFragment;
import app.ui.callback.CourseSelectView;

/**
 * The subscription courses: one tab per exam category of the subscription courses, each a
 * CourseListFragment of that category in subscription mode. A picked study pass is dropped here,
 * as the home screens do, since the list would otherwise show the pass's courses.
 */
public class SubscriptionCoursesActivity extends BaseCourseActivity implements CourseSelectView {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SubscriptionPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the fetch below, so the request and the lists are made with no pass
        // selected.
        preferences.edit().remove("SELECTED_STUDYPASS").apply();
        getLayoutInflater().inflate(R.layout.fragment_course, (ViewGroup) findViewById(R.id.layout), true);
        tabLayout = findViewById(R.id.course_tabs);
        viewPager = findViewById(R.id.course_tabs_viewPager);
        pagerAdapter = new SubscriptionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The view model's courses are shown at once, and the fetch then adds any further
        // categories when it answers.
        showCourseOptions(courseViewModel.getSubscriptionCourses());
        courseViewModel.fetchSubscriptionCourses(this);
    }

    /** Adds a tab for each exam category not shown yet (a course may name several, comma separated). */
    @Override
    public void showCourseOptions(List<CourseModel> courses) {
        // The size before merging tells whether any tab was added, so the pager is refreshed only
        // when needed.
        int count = pagerAdapter.categories.size();
        for (CourseModel course : courses) {
            if (course.getExamCategory() == null) {
                continue;
            }
            // For example "JEE, NEET" gives "JEE" and " NEET", trimmed to JEE and NEET; a later
            // course naming "NEET" adds nothing, and the count goes from 0 to 2.
            for (String category : course.getExamCategory().split(",")) {
                // Trimming makes " NEET" and "NEET" the same tab, and the empty pieces that come
                // from ",," or a trailing comma are skipped.
                if (!category.trim().isEmpty() && !pagerAdapter.categories.contains(category.trim())) {
                    pagerAdapter.categories.add(category.trim());
                }
            }
        }
        if (pagerAdapter.categories.size() != count) {
            pagerAdapter.notifyDataSetChanged();
            // Keeps every tab alive once created, but at least one page either side; with 3 tabs
            // the limit is 2, and with a single tab it stays 1.
            viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount() - 1));
        }
    }

    @Override
    public void showSelectableCourses(List<CourseModel> courses) {
        // Selectable courses are merged into the same tabs as the first list.
        showCourseOptions(courses);
    }

    @Override
    public void onPaidCoursesEmpty() {
    }

    @Override
    public void hideSelectProgress() {
    }

    @Override
    public void showSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    /** One CourseListFragment per category, with the "course_subscription" argument set. */
    public final class SubscriptionPagerAdapter extends FragmentPagerAdapter {
        /**
         * Only appended to, never reordered, so a position always names the same category and
         * fragments already made still match their tab.
         */
        public final ArrayList<String> categories = new ArrayList<>();

        public SubscriptionPagerAdapter(FragmentManager manager) {
            // Only the visible tab's fragment is resumed; the other kept pages stay started but
            // not resumed.
            super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when it has no fragment for the position yet, so each
            // category gets its fragment once while it is kept.
            Fragment fragment = new CourseListFragment(categories.get(position));
            Bundle args = new Bundle();
            args.putBoolean("course_subscription", true);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position);
        }
    }
}
