/*
 * Reads the course, subject and topic ids and the purchase flag from the intent, then asks
 * RecordedViewModel for the topic's concepts. The answer arrives in showConcepts, which shows the
 * no-data state for an empty list. Otherwise it builds a ConceptAdapter carrying the same ids and
 * flag, so each concept row can open its classes. Pull-to-refresh goes to an ActionDispatcher2
 * listener built with this activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import app.adapter.ConceptAdapter;
import app.callback.ActionDispatcher2;

/**
 * The concepts of a topic of a bought course (intent extras "courseid", "subjectid", "topicid",
 * "isPurchased"); a concept opens its classes.
 */
public class PaidCourseConceptActivity extends StudyMaterialListActivity {

    public RecordedViewModel viewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
    public String isPurchased;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpListScreen(getIntent().getStringExtra("title"));
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 7));
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        // showNoDataIfEmpty returns true when it has already shown the empty state, and then no
        // adapter is built.
        if (showNoDataIfEmpty(concepts)) {
            return;
        }
        showList(new ConceptAdapter(this, concepts, courseId, subjectId, topicId, isPurchased));
    }
}
