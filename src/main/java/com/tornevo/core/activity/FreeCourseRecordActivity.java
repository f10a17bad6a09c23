/*
 * Lists a topic's free classes. onCreate sets up the list screen, reads the exam, subject and
 * topic ids, sets a listener on the refresh layout and loads. refreshContent posts those ids with
 * "start" set to "-1" and shows the result in a PdfVideoAdapter whose callbacks are this screen. A
 * row with progressive links is selected in VideoRecordViewModel and played in StreamingActivity.
 * A YouTube row goes to YoutubePlayer2Activity with its file link as the video id.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.h_2;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.PdfVideoAdapter;
import app.api.ApiClient;
import app.ui.callback.YoutubeRecordView;

/**
 * The free classes of a topic (intent extras "examid", "subjectid", "topicid"): YouTube videos and
 * PDFs, each opened from its row.
 */
public class FreeCourseRecordActivity extends ListScreenActivity implements YoutubeRecordView {

    public String examId;
    public String subjectId;
    public String topicId;
    public VideoRecordViewModel videoRecordViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "title" extra may be null; it is passed to setUpListScreen as it is.
        setUpListScreen(getIntent().getStringExtra("title"));
        examId = getIntent().getStringExtra("examid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        refreshLayout.setOnRefreshListener(new h_2(this, 3));
        refreshContent();
    }

    /** Loads the topic's classes again. */
    public void refreshContent() {
        if (!startLoading()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        // Both dataOf and showData read the response's getData; onSessionTimeout only hides the
        // progress.
        ApiClient.getInstance().getApi().getYoutubeClassesByConcept(params).enqueue(new ListCallback<AllRecordYoutubeClassResponse>() {
            @Override
            protected List<?> dataOf(AllRecordYoutubeClassResponse body) {
                return body.getData();
            }

            @Override
            protected void showData(AllRecordYoutubeClassResponse body) {
                showList(new PdfVideoAdapter(FreeCourseRecordActivity.this, body.getData(), FreeCourseRecordActivity.this));
            }

            @Override
            protected void onSessionTimeout() {
                hideProgress();
            }
        });
    }

    /** Plays a class with its progressive links in the player. */
    @Override
    public void showYoutubeClassProgress(AllRecordYoutubeClassModel youtubeClass, List<Progressive> progressive) {
        // The record is filled from two empty strings and the class's thumbnail; the first
        // progressive link becomes its current address, so the list must hold at least one link.
        AllRecordModel record = new AllRecordModel(youtubeClass, "", "", youtubeClass.getThumbnail());
        record.setCurrentUrl(progressive.get(0).getUrl());
        // Selected before StreamingActivity starts, so the record is set in the view model by the
        // time that screen opens.
        showRecord(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    /** Plays a YouTube class in the YouTube player. */
    @Override
    public void showYoutubeClass(AllRecordYoutubeClassModel youtubeClass) {
        Intent intent = new Intent(this, YoutubePlayer2Activity.class);
        intent.putExtra("videoId", youtubeClass.getFile_link());
        intent.putExtra("title", youtubeClass.getTitle());
        startActivity(intent);
    }

    /** Selects a record for the player, which the row then starts. */
    @Override
    public void showRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }
}
