/*
 * Lists the exams that have free YouTube classes. onCreate sets up the shared list screen with the
 * "title" extra or the free classes title, and turns off pull-to-refresh. With a network available
 * it requests the exams list, leaving the response to YoutubeExamListCallback; without one it only
 * shows a toast and loads nothing. logout hides the progress indicator.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.YoutubeClassExamListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.listeners.YoutubeExamListCallback;
import app.ui2.AppUtils;

/**
 * Free YouTube classes (intent extra "title"): the exams that have classes, grouped by category;
 * an exam opens its classes.
 */
public class YoutubeClassActivity2 extends ListScreenActivity {

    public List<YoutubeClassExamListModel> examList = new ArrayList<>();
    public RecyclerView examRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpListScreen(title == null ? getString(R.string.free_classes) : title);
        examRecyclerView = recyclerView;
        // Pull-to-refresh is off, so the list is requested only once per creation.
        refreshLayout.setEnabled(false);
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // enqueue sends the request asynchronously; the callback receives this activity and a new
        // empty map.
        ApiClient.getInstance().getApi().getExamsList().enqueue(new YoutubeExamListCallback(this, new HashMap()));
    }

    /** The session was refused by the server: the user is signed out. */
    public void logout() {
        hideProgress();
    }
}
