/*
 * Lists the topics of one subject of a bought course and sends a picked topic on to the next
 * screen. onCreate reads the course and subject ids from the intent and asks RecordedViewModel for
 * the topics, passing the activity as the listener that receives them in showTopics.
 * Pull-to-refresh is wired to this same screen. When a topic's concepts come back, showConcepts
 * starts either the concept list or the class list. It passes on the ids held in the fields,
 * including selectedTopicId as it stands at that moment.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.h_2;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import app.adapter.TopicAdapter;

/**
 * The topics of a subject of a bought course (intent extras "courseid", "subjectid",
 * "isPurchased"). A topic opens its concepts, or its classes when it has at most one concept.
 */
public class PaidCourseTopicActivity extends StudyMaterialListActivity implements TopicAdapter.TopicListener {

    public RecordedViewModel viewModel;
    public String courseId;
    public String subjectId;
    /** The id the topic list is loaded by (the subject's). */
    public String topicId;
    /** The topic picked last. */
    public String selectedTopicId;
    public String isPurchased;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpListScreen(getIntent().getStringExtra("title"));
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        // The topic list is loaded by the subject's id, so topicId starts as a copy of subjectId.
        topicId = subjectId;
        isPurchased = getIntent().getStringExtra("isPurchased");
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        refreshLayout.setOnRefreshListener(new h_2(this, 5));
        viewModel.getAllTopics(courseId, topicId, this);
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
        // A missing or empty list shows the no-data state, and no adapter is built.
        if (showNoDataIfEmpty(topics)) {
            return;
        }
        showList(new TopicAdapter(this, topics, this));
    }

    /** The concepts of the picked topic: one or none opens its classes, more open the concept list. */
    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        // Only more than one concept opens the concept list; null, an empty list or a single
        // concept go straight to the classes. For example, a size of 2 opens
        // PaidCourseConceptActivity and a size of 1 opens PaidCourseRecordActivity.
        Intent intent = new Intent(this, concepts != null && concepts.size() > 1 ? PaidCourseConceptActivity.class : PaidCourseRecordActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("topicid", selectedTopicId);
        intent.putExtra("isPurchased", isPurchased);
        // With exactly one concept, the class list is given that concept's id; with none, no
        // conceptid extra is sent.
        if (concepts != null && concepts.size() == 1) {
            intent.putExtra("conceptid", concepts.get(0).getConceptid());
        }
        startActivity(intent);
    }
}
