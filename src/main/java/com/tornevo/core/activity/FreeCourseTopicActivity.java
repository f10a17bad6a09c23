/*
 * Lists the topics of one subject. onCreate reads the exam id and the "subject" extra, titles the
 * list with "title" (or the subject id without it) and loads. refreshData posts the two ids and
 * shows the result in an AllTopicAdapter that also carries them.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.model.AllTopicYoutubeResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.AllTopicAdapter;
import app.api.ApiClient;
import app.callback.ActionDispatcher2;

/**
 * The topics of a subject of the free YouTube classes of an exam (intent extras "examid",
 * "subject", "title"); a topic opens its classes.
 */
public class FreeCourseTopicActivity extends ListScreenActivity {
    public static final int DEFAULT_POSITION = 0;

    public String examId;
    public String subjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subject");
        String title = getIntent().getStringExtra("title");
        // Example: with "subject" set to "S1" and no "title", the list screen is titled "S1".
        setUpListScreen(title == null ? subjectId : title);
        refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 6));
        refreshData();
    }

    /** Loads the topics again. */
    public void refreshData() {
        if (!startLoading()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        ApiClient.getInstance().getApi().getYoutubeClassTopics(params).enqueue(new ListCallback<AllTopicYoutubeResponse>() {
            @Override
            protected List<?> dataOf(AllTopicYoutubeResponse body) {
                return body.getData();
            }

            @Override
            protected void showData(AllTopicYoutubeResponse body) {
                // The adapter gets the subject and exam ids along with the topics, so that a topic
                // row can open its classes.
                showList(new AllTopicAdapter(FreeCourseTopicActivity.this, body.getData(), subjectId, examId));
            }

            @Override
            protected void onSessionTimeout() {
                hideProgress();
            }
        });
    }
}
