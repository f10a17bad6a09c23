/*
 * Shows a test series' objective and subjective tests in two tabs. The series comes either from
 * the "testid" extra, fetched through TestSeriesViewModel and observed, or from the series already
 * selected in the view model. Once a series is known, showSeries fetches its test titles, and the
 * testTitlesKept signal builds the tabs through showTabs. When no series is available, showFailed
 * offers a retry. Each fetch is preceded by onRetry, and each outcome, tabs or failure, calls
 * showProgress.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.ui.TestSubjectiveFragment;
import app.ui.TestListFragment;

/**
 * The tests of a test series: the objective tests and the subjective tests, in two tabs. The
 * series is the selected one, or the one "testid" names (a purchase); "subjectId" limits the tests
 * to a subject, "isPurchased" is "1" for a bought series ("courseid" is its exam). When the series
 * can't be loaded, failedDialog offers to try again.
 */
public class NewTestTitleActivity extends TestTabsActivity {

    public TestSeriesViewModel testSeriesViewModel;
    public String subjectId;
    public String purchaseStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_tabs);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The extras are read with get so that a number or a string both work; for example an int
        // 12 becomes "12".
        Object subject = getIntent().getExtras() == null ? null : getIntent().getExtras().get("subjectId");
        subjectId = subject == null ? null : String.valueOf(subject);
        purchaseStatus = getIntent().getStringExtra("isPurchased");
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("testid");
        // "-1" stands for "no testid given" and routes to the series already selected in the view
        // model.
        String testSeriesId = id == null ? "-1" : String.valueOf(id);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, null, getString(R.string.j37_tests));
        if (!"-1".equals(testSeriesId)) {
            // A null emission means the fetch failed; anything else is the loaded series.
            testSeriesViewModel.loadedTestSeries.observe(this, series -> {
                if (series == null) {
                    showFailed();
                } else {
                    showSeries(series, savedInstanceState);
                }
            });
            // The observer is attached and onRetry called before the fetch, so the result cannot
            // arrive unobserved.
            onRetry();
            testSeriesViewModel.fetchTestSeriesById(testSeriesId);
        } else {
            TestSeriesModel series = testSeriesViewModel.getSelectedTestSeriesModel();
            if (series == null) {
                showFailed();
            } else {
                showSeries(series, savedInstanceState);
            }
        }
    }

    /** The series' tests are fetched and kept first: the tabs show the kept tests when they open. */
    private void showSeries(TestSeriesModel series, Bundle savedInstanceState) {
        if (purchaseStatus == null) {
            // Without an "isPurchased" extra, the series' own paid flag becomes the purchase
            // status passed to both tabs.
            purchaseStatus = series.getIsPaid();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(series.getTitle());
        }
        // The tabs are built only after the titles are kept, because the tab fragments read the
        // kept tests when they open.
        testSeriesViewModel.testTitlesKept.observe(this, kept -> showTabs());
        onRetry();
        int subject;
        try {
            // The subject extra must be an integer string. For example "7" gives 7, while null or
            // "abc" gives -1.
            subject = subjectId == null ? -1 : Integer.parseInt(subjectId);
        } catch (NumberFormatException e) {
            subject = -1;
        }
        testSeriesViewModel.fetchTestTitles(series, subject);
    }

    private void showTabs() {
        showProgress();
        ViewPager pager = findViewById(R.id.j37_pager);
        // An adapter already present means the tabs exist, so repeated keep signals do not rebuild
        // the pager.
        if (pager.getAdapter() != null) {
            return;
        }
        TabLayout tabs = findViewById(R.id.j37_tabs);
        // The two titles, objective first, match positions 0 and 1 in getItem.
        pager.setAdapter(new TestTabsAdapter(getSupportFragmentManager(), subjectId, purchaseStatus,
                getString(R.string.j37_objective_tests), getString(R.string.j37_subjective_tests)));
        tabs.setupWithViewPager(pager);
    }

    /** The series could not be loaded: try again or leave. */
    private void showFailed() {
        showProgress();
        // The retry action is built with this activity and a fixed selector number.
        showFailedMessage(R.string.j37_tests_not_loaded, new androidx.activity.c_2(this, 12));
    }

    @Override
    public void showFeedbackError(String isPaid) {
        // The paid flag received from the tests tab is forwarded to TestSeriesScreens.openTests
        // with this activity.
        TestSeriesScreens.openTests(this, isPaid);
    }

    /** The objective and subjective tests of the series. */
    static final class TestTabsAdapter extends TitledTabsAdapter {
        private final String subjectId;
        private final String purchaseStatus;

        TestTabsAdapter(FragmentManager fm, String subjectId, String purchaseStatus, String... titles) {
            super(fm, titles);
            this.subjectId = subjectId;
            this.purchaseStatus = purchaseStatus;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the objective list; any other position gets a subjective fragment.
            if (position == 0) {
                return new TestListFragment(subjectId, purchaseStatus);
            }
            TestSubjectiveFragment subjective = new TestSubjectiveFragment();
            subjective.purchaseStatus = purchaseStatus;
            // The subject id goes into the fragment's fallbackStatus field.
            subjective.fallbackStatus = subjectId;
            return subjective;
        }
    }
}
