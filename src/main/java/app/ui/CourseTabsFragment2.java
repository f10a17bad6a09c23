/*
 * Shows a tab strip over a ViewPager whose pages are an optional doubts page followed by an
 * all-courses page. onCreateView inflates the layout, checks the two required views and stores
 * them in a binding. onViewCreated then builds the adapter, whose constructor reads resources, the
 * course view model and the binding, so all three must be set before it runs. The context kept
 * from onAttach to onDetach supplies those resources.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.collection.ArrayMap;
import app.util.ViewFinder;
import app.ui.binding.TabPagerBinding;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Objects;

public class CourseTabsFragment2 extends BaseFragment {

    public TabPagerBinding binding;
    public CourseViewModel courseViewModel;

    public static CourseTabsAdapter pagerAdapter;
    public Context attachedContext;
    public Resources resources;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root is cast to LinearLayout below.
        View view = inflater.inflate(R.layout.fragment_course, null, false);
        // missingId is moved to each view just before its lookup, so a failed lookup reports the
        // right resource name in the exception.
        int missingId = R.id.course_tabs;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.course_tabs);
        if (tabLayout != null) {
            missingId = R.id.course_tabs_viewPager;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.course_tabs_viewPager);
            if (viewPager != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new TabPagerBinding(root, tabLayout, viewPager);
                return root;
            }
        }
        // Reached only when a required view is absent; the message names the first one missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the adapter is built below, because its constructor reads string
        // resources.
        resources = attachedContext.getResources();

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        // Without an activity the method returns early and the pager gets no adapter.
        if (getActivity() == null) {
            return;
        }

        pagerAdapter = new CourseTabsAdapter(getChildFragmentManager());

        // With two pages the limit is 1, and with one page the else branch also gives 1.
        int count;
        if (pagerAdapter.getCount() > 1) {
            count = pagerAdapter.getCount() - 1;
        } else {
            count = 1;
        }
        binding.viewPager.setOffscreenPageLimit(count);

        // The tabs fill in when setAdapter runs afterwards, since setupWithViewPager also watches
        // for the pager's adapter being set.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));

        binding.viewPager.setAdapter(pagerAdapter);
    }

    public final class CourseTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Pages keyed by title, with titles giving the order; both are filled once in the
         * constructor and not changed elsewhere in this file.
         */
        public ArrayMap<String, Fragment> pages = new ArrayMap<>();
        public ArrayList<String> titles = new ArrayList<>();

        public CourseTabsAdapter(@NonNull FragmentManager fm) {
            super(fm, 1);
            // The doubts page comes first, and is added only when the feature check passes and
            // isMyCoursePresent returns true.
            if (ViewFinder.isDoubtsEnabled() && courseViewModel.isMyCoursePresent()) {
                pages.put(resources.getString(R.string.doubts), new VideoDoubtsFragment());
                titles.add(resources.getString(R.string.doubts));
            }
            Fragment allCourses = new AllCoursesFragment();
            // The fragment's own arguments are handed on to the all-courses page.
            allCourses.setArguments(getArguments());
            pages.put(resources.getString(R.string.all_courses), allCourses);
            titles.add(resources.getString(R.string.all_courses));
            // the tab strip is only shown when there is more than one page
            binding.tabLayout.setVisibility(pages.size() < 2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public final @NonNull Fragment getItem(int position) {
            // Throws if a title has no page, instead of returning null.
            return Objects.requireNonNull(pages.getOrDefault(titles.get(position), null));
        }

        @Override
        public final int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
