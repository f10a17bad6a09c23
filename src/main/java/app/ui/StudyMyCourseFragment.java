/*
 * Shows the subjects of a course and moves toward its study material, skipping a list screen
 * whenever there is only one entry to pick. onCreateView reads the course id and purchase flag
 * from the arguments. onViewCreated shows a please-wait text and requests the course subjects, and
 * the view model answers through the StudyMaterialView methods. showMyCourseStudy fills the
 * subject list, while showTopics and showConcepts choose between the topic, concept and record
 * activities. Each of those activities is started with the course, subject, topic and purchase
 * values as extras.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.SubjectAdapter2;
import app.ui.callback.StudyMaterialView;
import app.callback.ActionDispatcher;
import app.ui2.AppUtils;

import java.util.List;

public class StudyMyCourseFragment extends BaseCourseFragment implements StudyMaterialView, SubjectAdapter2.OnSubjectClickListener {
    public RecordedViewModel viewModel;
    /**
     * Passed to the concept request and sent as the "subjectid" extra to every activity this
     * fragment starts.
     */
    public String subjectId;
    /**
     * The raw "isPurchased" argument string, forwarded unchanged as an extra.
     */
    public String purchased;
    public String courseId;
    public SubjectAdapter2 adapter;
    public RecyclerView eBookRecycler;
    public TextView noInternetText;
    public TextView noDataText;
    public TextView titleView;
    /**
     * Assigned only when showTopics sees exactly one topic; the concept and record activities then
     * receive it as "topicid".
     */
    public String topicId;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Cached in onViewCreated; the open methods start activities through it, so they need
     * onViewCreated to have run.
     */
    public FragmentActivity activity;
    /**
     * Cached so showMyCourseStudy can load the no-data string.
     */
    public Resources resources;

    public StudyMyCourseFragment() {
        super();
    }

    @Override
    public void setMaterialLoading(boolean loading) {
        // refreshLayout is assigned in onViewCreated, so a call before then throws
        // NullPointerException.
        this.refreshLayout.setRefreshing(loading);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = this.getActivity();
        this.activity = activity;
        this.resources = activity.getResources();
        this.eBookRecycler = view.findViewById(R.id.eBook_rcv);
        this.eBookRecycler.setHasFixedSize(true);
        this.noInternetText = view.findViewById(R.id.ebookNoInternet);
        this.noDataText = view.findViewById(R.id.ebookNoData);
        this.titleView = view.findViewById(com.razorpay.R.id.title);
        this.viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        this.eBookRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        this.titleView.setVisibility(0);
        this.refreshLayout = view.findViewById(R.id.ebookRefresh);
        // The starting state shows only the please-wait text, until the subjects or an error
        // arrive.
        this.noDataText.setText(this.getActivity().getResources().getString(R.string.please_wait_));
        this.titleView.setVisibility(8);
        this.eBookRecycler.setVisibility(8);
        this.noInternetText.setVisibility(8);
        this.noDataText.setVisibility(0);
        // courseId was read in onCreateView, which runs before this method.
        this.viewModel.getCourseSubjects(this.courseId, this);
        this.refreshLayout.setOnRefreshListener(new ActionDispatcher(this, 22));
    }

    @Override
    public void showMaterialRecords(List<AllRecordModel> records) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Requires arguments to be set; without them getArguments returns null and this line
        // throws.
        this.courseId = this.getArguments().getString("courseid");
        this.purchased = this.getArguments().getString("isPurchased");
        return inflater.inflate(R.layout.studymycoursefragment, container, false);
    }

    @Override
    public void showMyCourseStudy(List<MyCourseStudyModel> subjects) {
        // With subjects, builds a fresh adapter and shows the list; otherwise the please-wait text
        // is replaced with the no-data message.
        if(!AppUtils.isEmptyList(subjects)) {
            // This fragment is the subject click listener.
            SubjectAdapter2 adapter = new SubjectAdapter2(this.getActivity(), subjects, this);
            this.adapter = adapter;
            this.eBookRecycler.setAdapter(adapter);
            this.adapter.notifyDataSetChanged();
            this.noDataText.setVisibility(8);
            this.noInternetText.setVisibility(8);
            this.eBookRecycler.setVisibility(0);
        }
        else {
            this.noDataText.setText(this.resources.getString(R.string.no_data_available));
            this.noDataText.setVisibility(0);
            this.noInternetText.setVisibility(8);
            this.titleView.setVisibility(8);
            this.eBookRecycler.setVisibility(8);
        }
    }

    @Override
    public void showDownloadedRecords(List<AllRecordModel> records) {
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
        try {
            if(!AppUtils.isEmptyList(concepts)) {
                // a single concept opens its records directly
                if(concepts.size() == 1) {
                    this.openRecordActivity();
                }
                else {
                    this.openConceptActivity();
                }
            }
            else {
                // Concept count decides the screen: 0 opens records, 1 opens records, and 3 opens
                // the concept list.
                this.openRecordActivity();
            }
        }
        catch(Exception e) {
            // Any exception, including one from starting the concept activity, falls back to
            // opening the record screen.
            e.printStackTrace();
            this.openRecordActivity();
        }
    }

    /**
     * Sends course, subject, topic and purchase values; openRecordActivity sends the same extras
     * and differs only in the target activity.
     */
    public void openConceptActivity() {
        Intent intent = new Intent(this.activity, PaidCourseConceptActivity.class);
        intent.putExtra("courseid", this.courseId);
        intent.putExtra("subjectid", this.subjectId);
        intent.putExtra("topicid", this.topicId);
        intent.putExtra("isPurchased", this.purchased);
        this.activity.startActivity(intent);
    }

    public void openRecordActivity() {
        Intent intent = new Intent(this.activity, PaidCourseRecordActivity.class);
        intent.putExtra("courseid", this.courseId);
        intent.putExtra("subjectid", this.subjectId);
        intent.putExtra("topicid", this.topicId);
        intent.putExtra("isPurchased", this.purchased);
        this.activity.startActivity(intent);
    }

    @Override
    public void showError(String message) {
        // Stops the spinner and shows only the message text, hiding the list, title and no-data
        // text.
        this.refreshLayout.setRefreshing(false);
        this.noInternetText.setText(message);
        this.noDataText.setVisibility(8);
        this.noInternetText.setVisibility(0);
        this.titleView.setVisibility(8);
        this.eBookRecycler.setVisibility(8);
    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {
        try {
            if(!AppUtils.isEmptyList(topics)) {
                // a single topic skips the topic list and loads its concepts
                if(topics.size() == 1) {
                    // topicId is stored before the concept request, so whichever activity
                    // showConcepts opens carries it.
                    this.topicId = topics.get(0).getTopicid();
                    this.viewModel.getAllConcepts(this.courseId, this.subjectId, topics.get(0).getTopicid(), this);
                }
                else {
                    this.openTopicActivity();
                }
            }
            else {
                // Topic count decides the path: 0 and 4 open the topic activity, while 1 loads
                // that topic's concepts here.
                this.openTopicActivity();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            this.openTopicActivity();
        }
    }

    /**
     * No "topicid" extra is sent, because the topic is chosen on that screen.
     */
    public void openTopicActivity() {
        Intent intent = new Intent(this.activity, PaidCourseTopicActivity.class);
        intent.putExtra("courseid", this.courseId);
        intent.putExtra("subjectid", this.subjectId);
        intent.putExtra("isPurchased", this.purchased);
        this.activity.startActivity(intent);
    }
}
