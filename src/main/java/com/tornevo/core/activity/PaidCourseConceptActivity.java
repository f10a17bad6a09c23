package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;

import java.util.List;

import app.adapter.ConceptAdapter;
import app.callback.ActionDispatcher2;
import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;
import app.ui.callback.StudyMaterialView;
import app.ui2.AppUtils;

/**
 * The concepts of a topic of a bought course (intent extras "courseid", "subjectid", "topicid",
 * "isPurchased"); a concept opens its classes.
 */
public class PaidCourseConceptActivity extends PaymentActivity implements StudyMaterialView {

    public RecordedViewModel viewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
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
        topicId = getIntent().getStringExtra("topicid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        recyclerView = findViewById(R.id.j22_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.j22_refresh);
        messageText = findViewById(R.id.j22_message);
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 7));
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void setMaterialLoading(boolean isLoading) {
        refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        if (AppUtils.isEmptyList(concepts)) {
            messageText.setText(R.string.no_data_available);
            messageText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        messageText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new ConceptAdapter(this, concepts, courseId, subjectId, topicId, isPurchased));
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

    @Override
    public void showTopics(List<AllTopicModel> topics) {
    }
}
