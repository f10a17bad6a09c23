package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.devmenu.h_2;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import app.adapter.TopicAdapter;
import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.StudyMaterialView;
import app.ui2.AppUtils;

/**
 * The topics of a subject of a bought course (intent extras "courseid", "subjectid",
 * "isPurchased"). A topic opens its concepts, or its classes when it has at most one concept.
 */
public class PaidCourseTopicActivity extends PaymentActivity implements StudyMaterialView, TopicAdapter.TopicListener {

    public RecordedViewModel viewModel;
    public String courseId;
    public String subjectId;
    /** The id the topic list is loaded by (the subject's). */
    public String topicId;
    /** The topic picked last. */
    public String selectedTopicId;
    public String isPurchased;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView messageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_list);
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbar.toolbarText.setText(getIntent().getStringExtra("title"));
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = subjectId;
        isPurchased = getIntent().getStringExtra("isPurchased");
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        refreshLayout.setOnRefreshListener(new h_2(this, 5));
        viewModel.getAllTopics(courseId, topicId, this);
    }

    @Override
    public void setMaterialLoading(boolean isLoading) {
        refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
        if (AppUtils.isEmptyList(topics)) {
            messageText.setText(R.string.no_data_available);
            messageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new TopicAdapter(this, topics, this));
    }

    /** The concepts of the picked topic: one or none opens its classes, more open the concept list. */
    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        Intent intent = new Intent(this, concepts != null && concepts.size() > 1 ? PaidCourseConceptActivity.class : PaidCourseRecordActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("topicid", selectedTopicId);
        intent.putExtra("isPurchased", isPurchased);
        if (concepts != null && concepts.size() == 1) {
            intent.putExtra("conceptid", concepts.get(0).getConceptid());
        }
        startActivity(intent);
    }

    @Override
    public void showError(String message) {
        refreshLayout.setRefreshing(false);
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showMyCourseStudy(List<MyCourseStudyModel> items) {
    }

    @Override
    public void showMaterialRecords(List<AllRecordModel> records) {
    }

    @Override
    public void showDownloadedRecords(List<AllRecordModel> records) {
    }
}
