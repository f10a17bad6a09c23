/*
 * Ties the study material callbacks to the list screen's pull-to-refresh spinner: the loading
 * state drives the spinner, an error stops it and shows the message, and the list answers are
 * empty here so a subclass overrides only the ones it shows.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

import app.ui.callback.StudyMaterialView;

/**
 * A list screen of a bought course's study material; the answers a screen does not list are ignored.
 */
public abstract class StudyMaterialListActivity extends ListScreenActivity implements StudyMaterialView {

    @Override
    public void setMaterialLoading(boolean isLoading) {
        refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void showError(String message) {
        // The spinner is stopped first so a failed load does not leave it turning behind the
        // message.
        refreshLayout.setRefreshing(false);
        showMessage(message);
    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {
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
