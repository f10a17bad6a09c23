/*
 * Opens one folder of a folder course. It creates an activity-scoped VideoQuizViewModel. On first
 * creation it builds FolderCourseContentsFragment, sets the folder and parent folder ids from the
 * intent, and adds it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.ui.FolderCourseContentsFragment;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

/**
 * One folder inside a folder course (the currentFolderId and parentFolderId extras, handed to
 * FolderCourseContentsFragment, which shows it); the in-video quizzes are run through its quiz view model.
 */
public class FolderCoursesContentsActivity extends BaseCourseActivity {
    public VideoQuizViewModel videoQuizViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on every creation, recreations included, and always before the fragment is
        // added.
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        if (savedInstanceState == null) {
            // The folder to show and its parent ("-1": show it as it comes, no descent).
            FolderCourseContentsFragment fragment = new FolderCourseContentsFragment();
            String folderId = getIntent().getStringExtra("currentFolderId");
            // Without "currentFolderId" neither id is set and the fragment keeps its own values;
            // with it, a missing "parentFolderId" sets null.
            if (folderId != null) {
                fragment.currentFolderId = folderId;
                fragment.parentFolderId = getIntent().getStringExtra("parentFolderId");
            }
            setContentFragment(fragment, "FOLDERCOURSESCONTENTSACTIVITY");
        }
    }
}
