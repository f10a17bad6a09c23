/*
 * Shows a paged set of test series tabs under a heading taken from the fragment arguments.
 * onCreateView chooses the tab titles from the view model's live and my-series flags, from config
 * values and from ViewFinder's my-series switch. onViewCreated then attaches
 * TestSeriesPagerAdapter, which maps each title back to a page fragment by comparing it with the
 * same resource strings. It also starts four view-model fetches with this fragment passed in. The
 * adapter reads tabTitles and resources, so onCreateView must run before onViewCreated.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.callback.QuizSeriesView;

import app.util.ViewFinder;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment3 extends BaseCourseFragment implements QuizSeriesView {

    public TestSeriesViewModel viewModel;
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;
    public Resources resources;
    /**
     * A self reference set in onCreateView. It is passed to the view-model fetches and to
     * MyTestSeriesFragment.
     */
    public TestSeriesFragment3 fragment;
    public String heading;


    public TestSeriesFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series2, container, false);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        fragment = this;
        tabTitles = new ArrayList<>();
        resources = getActivity().getResources();

        // Titles follow this order: live, then my test series when the switch is on, then all. For
        // example, with both present but the switch off, the list is [live, all]. My test series
        // is added at most once in total, because the block further below requires the my-series
        // flag to be false.
        if (viewModel.isLiveTestSeriesPresent() && viewModel.isMyTestSeriesPresent()) {
            tabTitles.add(resources.getString(R.string.live_test_series));
            if (ViewFinder.isMyTestSeriesEnabled()) {
                tabTitles.add(resources.getString(R.string.my_test_series));
            }
            tabTitles.add(resources.getString(R.string.all_test_series));
        } else if (viewModel.isLiveTestSeriesPresent()) {
            tabTitles.add(resources.getString(R.string.live_test_series));
            tabTitles.add(resources.getString(R.string.all_test_series));
        } else if (viewModel.isMyTestSeriesPresent()) {
            if (ViewFinder.isMyTestSeriesEnabled()) {
                tabTitles.add(resources.getString(R.string.my_test_series));
            }
            tabTitles.add(resources.getString(R.string.all_test_series));
        } else {
            tabTitles.add(resources.getString(R.string.all_test_series));
        }

        // A config value counts only when it equals the string "1". These optional tabs come after
        // the base tabs.
        if (ViewFinder.isConfigAvailable() && "1".equals(ViewFinder.getConfig().getTest().getPREVIOUS_YEAR_IN_TEST_SERIES()))
            tabTitles.add(resources.getString(R.string.previous_year_papers));

        if (ViewFinder.isConfigAvailable() && "1".equals(ViewFinder.getConfig().getTest().getTELEGRAM_IN_TEST_SERIES()))
            tabTitles.add(resources.getString(R.string.telegram));

        // With no my-series data but the switch on, the tab still appears, here as the last tab.
        if (!viewModel.isMyTestSeriesPresent() && ViewFinder.isMyTestSeriesEnabled()) {
            tabTitles.add(resources.getString(R.string.my_test_series));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = view.findViewById(R.id.test_series_tabs);
        viewPager = view.findViewById(R.id.test_series_tabs_viewPager);
        TextView toolbarText = view.findViewById(R.id.test_series_heading);
        // requireArguments throws when no arguments were set, so a fragment built with the no-arg
        // constructor and no bundle fails here.
        this.heading = requireArguments().getString("heading");
        toolbarText.setText(this.heading);

        TestSeriesPagerAdapter adapter = new TestSeriesPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);

        // With 4 tabs the limit is 3, which keeps every page created. A single tab falls back to
        // 1.
        int currentItem = adapter.getCount() > 1 ? adapter.getCount() - 1 : 1;
        viewPager.setOffscreenPageLimit(currentItem);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The fetches start after the pager is attached, and each one receives this fragment as
        // its QuizSeriesView.
        viewModel.fetchAllTestSeries(fragment);
        viewModel.fetchFreeTestSeries(fragment);
        viewModel.fetchMyTestSeries(fragment);
        viewModel.fetchLiveTestSeries(fragment);

        // The strip is hidden when there is only one title, for example when all test series is
        // the only tab.
        if (tabTitles.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTestSeriesList(List<TestSeriesModel> testSeries) {

    }

    @Override
    public void showTestSeries(TestSeriesModel testSeries) {

    }

    @Override
    public void showQuizSeriesList(List<QuizTestSeriesDataModel> testSeries) {

    }

    @Override
    public void showQuizSeries(QuizTestSeriesDataModel testSeries) {

    }

    @Override
    public void onPaidCoursesEmpty() {

    }

    @Override
    public void onQuizSeriesError() {

    }

    /**
     * heading feeds the toolbar text. It is kept in the arguments too, so a fragment recreated
     * through the no-arg constructor shows it again.
     */
    public TestSeriesFragment3(String heading) {
        this.heading = heading;
        Bundle args = new Bundle();
        args.putString("heading", heading);
        setArguments(args);
    }

    /**
     * As an inner class, the adapter reads the outer tabTitles and resources directly, so the
     * titles must be complete before the pager asks for pages.
     */
    public final class TestSeriesPagerAdapter extends FragmentPagerAdapter {

        public TestSeriesPagerAdapter(FragmentManager fm) {
            // Only the visible page reaches the resumed state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Titles are matched exactly against the current resource strings. A title that
            // matches none of them gives TestSeriesFragment, the same page as all test series.
            String title = tabTitles.get(position);
            if (title.equals(resources.getString(R.string.live_test_series)))
                return new LiveTestSeriesFragment();
            else if (title.equals(resources.getString(R.string.my_test_series)))
                return new MyTestSeriesFragment(fragment);
            else if (title.equals(resources.getString(R.string.all_test_series)))
                return new TestSeriesFragment();
            else if (title.equals(resources.getString(R.string.previous_year_papers)))
                return new PreviousYearPapersFragment();
            else if (title.equals(resources.getString(R.string.telegram)))
                return new TelegramFragment();
            else
                return new TestSeriesFragment();
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
