/*
 * Lists the selected test's sections so the user can choose them before starting. onCreate reads
 * the selected title from TestViewModel, observes its testSections and fetches the list for that
 * title's id. Each list that arrives resets the choice in the view model and gets a new adapter,
 * with this screen as the callback. isSectionLocked answers for a row and showTestSection toggles
 * one, both through the view model. Start is enabled only when at least one section arrived.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSectionAdapter2;
import app.listeners.ClickDispatcher5;
import app.listeners.PaymentActivity;
import app.ui.callback.TestSectionView;

/**
 * Before a test that lets the user choose its sections: its sections, the mandatory ones chosen
 * and the optional ones toggled by a tap; Start opens the test (isComplete once the sections are
 * there). "isQuizTestSeries" marks a quiz series' test and is passed on.
 */
public class TestSectionActivity extends PaymentActivity implements TestSectionView {

    public TestViewModel viewModel;
    /** The test (title) id whose sections are shown. */
    public String courseId;
    public Context context;
    public boolean isQuizTestSeries;
    public boolean isComplete;
    public List<TestSectionServerModel> sections = new ArrayList<>();
    public TestSectionAdapter2 sectionAdapter;
    public RecyclerView sectionList;
    public SwipeRefreshLayout refreshLayout;
    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_test_sections);
        context = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        TestTitleModel title = viewModel.getSelectedTestTitle();
        // Without a selected title the id "-1" is fetched and the toolbar gets no title.
        courseId = title == null ? "-1" : title.getId();
        ScreenToolbar.setUp(this, R.id.j37_toolbar, title == null ? null : title.getTitle(), getString(R.string.j37_sections));
        sectionList = findViewById(R.id.j37_sections_list);
        sectionList.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j37_sections_refresh);
        refreshLayout.setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 8));
        startButton = findViewById(R.id.j37_sections_start);
        startButton.setOnClickListener(new ClickDispatcher5(this, 1));
        // Lists arrive through the observed testSections rather than a direct callback. Each value
        // the view model publishes while this screen is active goes through showTestSections.
        viewModel.testSections.observe(this, this::showTestSections);
        setSectionLoading(true);
        viewModel.fetchTestSectionList(courseId);
    }

    @Override
    public void setSectionLoading(boolean isLoading) {
        if (isLoading) {
            onRetry();
        } else {
            showProgress();
        }
    }

    @Override
    public void setSectionRefreshing(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showTestSections(List<TestSectionServerModel> list) {
        setSectionLoading(false);
        setSectionRefreshing(false);
        // A null list becomes empty, which leaves Start disabled. The view model's choice is reset
        // from the new list before the adapter is built.
        sections = list == null ? new ArrayList<>() : list;
        viewModel.initSectionChoice(sections);
        sectionAdapter = new TestSectionAdapter2(sections, this);
        sectionList.setAdapter(sectionAdapter);
        isComplete = !sections.isEmpty();
        startButton.setEnabled(isComplete);
    }

    /** A chosen section (mandatory ones always are) is drawn as selected. */
    @Override
    public boolean isSectionLocked(TestSectionServerModel section) {
        return viewModel.isSectionSelected(section);
    }

    /** A tap on an optional section chooses or drops it. */
    @Override
    public void showTestSection(TestSectionServerModel section) {
        // The choice changes through the view model. A tap that comes before the first list has
        // built the adapter updates the choice without a redraw.
        viewModel.toggleSection(section, sections);
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }
}
