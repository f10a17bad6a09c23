/*
 * Shows the subjects of the test series held as selected in TestSeriesViewModel as a three-column
 * grid, built in code inside the container layout. onCreate reads the selected series and asks the
 * view model to fetch its subjects, passing this activity as the TestSeriesSubjectView. The answer
 * arrives in showTestSeriesSubjects, which toggles the empty message and hands the list to the
 * adapter. With no selected series, the fetch is skipped and the empty message shows at once.
 * Tapping a subject opens NewTestTitleActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.adapter.SubjectAdapter;
import app.listeners.PaymentActivity;
import app.ui.callback.TestSeriesSubjectView;

/**
 * The subjects of the selected test series; a subject opens its tests. "type" is "test".
 */
public class TestSeriesSubjectActivity extends PaymentActivity implements TestSeriesSubjectView, SubjectAdapter.SubjectClickListener {

    public TestSeriesViewModel testSeriesViewModel;
    public SubjectAdapter subjectAdapter;
    public RecyclerView subjectList;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        // The provider is scoped to this activity. The selected series it holds may be null, which
        // the checks on the toolbar title and on the fetch both allow for.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestSeriesModel series = testSeriesViewModel.getSelectedTestSeriesModel();
        // With no series, the toolbar gets a null title and only the subjects string beside it.
        ScreenToolbar.setUp(this, R.id.j37_toolbar, series == null ? null : series.getTitle(), getString(R.string.j37_subjects));
        FrameLayout container = findViewById(R.id.layout);
        subjectList = new RecyclerView(this);
        subjectList.setLayoutManager(new GridLayoutManager(this, 3));
        subjectAdapter = new SubjectAdapter(this);
        subjectList.setAdapter(subjectAdapter);
        container.addView(subjectList);
        // The message is added after the grid in the FrameLayout, so it draws on top of the grid.
        // It stays hidden until the first list arrives.
        emptyText = new TextView(this);
        emptyText.setPadding(48, 48, 48, 48);
        emptyText.setText(R.string.j37_no_subjects);
        emptyText.setVisibility(android.view.View.GONE);
        container.addView(emptyText);
        if (series != null) {
            // The result comes back through showTestSeriesSubjects because this activity is the
            // callback.
            testSeriesViewModel.fetchTestSeriesSubject(this, series.getId());
        } else {
            // No series means nothing to fetch, so an empty list is shown, which reveals the
            // no-subjects message.
            showTestSeriesSubjects(new java.util.ArrayList<>());
        }
    }

    @Override
    public void showTestSeriesSubjects(List<TestSeriesSubjectDataModel> subjects) {
        // The list must be non-null. Any subject at all hides the message, and an empty list shows
        // it over the empty grid.
        emptyText.setVisibility(subjects.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        subjectAdapter.differ.submitList(subjects);
    }

    /** A subject opens the series' tests of that subject. */
    @Override
    public void onSubjectClicked(TestSeriesSubjectDataModel subject) {
        Intent intent = new Intent(this, NewTestTitleActivity.class);
        // The test id is fixed at -1 on this path; only subjectId changes with the tapped subject.
        intent.putExtra("testid", -1);
        intent.putExtra("subjectId", subject.getSubjectid());
        startActivity(intent);
    }
}
